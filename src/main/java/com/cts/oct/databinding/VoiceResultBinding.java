/*
 * Resolves the speaking layout's six views in one pass over the root and hands the five named ones
 * to VoiceBaseBinding. Since nothing is bound, the rebind cycle only sets the single dirty bit in
 * invalidateAll and clears it in executeBindings, and setVariable rejects every id.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cts.oct.R;
import com.cts.oct.widget.CircleProgressView;
import com.cts.oct.widget.LineWaveVoiceView;

/**
 * No variables: every view is found by id and only exposed. Bit 0x1 is a full rebind.
 */
public class VoiceResultBinding extends VoiceBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cpv, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.speak_tv, 3);
        sViewsWithIds.put(R.id.question_tv, 4);
        // Slots: 1 cpv, 2 title_tv, 3 speak_tv, 4 question_tv, 5 wav; slot 0 is the root, so the
        // array has six entries.
        sViewsWithIds.put(R.id.wav, 5);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public VoiceResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VoiceResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order decides the fields: title_tv becomes textView1, speak_tv textView2 and
        // question_tv textView3.
        super(bindingComponent, root, 0
                , (CircleProgressView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (LineWaveVoiceView) bindings[5]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind; the field's -1 start value is
        // overwritten here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // False once executeBindings has cleared the flags.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
