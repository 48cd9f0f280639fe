/*
 * Binds a ConstraintLayout-rooted layout and hands its six id-mapped views to ProgressListBinding,
 * with no variables or expressions to evaluate. The public constructor maps the view tree into a
 * seven-slot array, and the private one casts each slot into the superclass. invalidateAll then
 * schedules one pass of executeBindings, which only clears the dirty flag that every synchronized
 * block here guards.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cts.oct.R;
import com.cts.oct.widget.CircleProgressView;

public class AnswerResultBinding extends ProgressListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers are indexes into the array mapBindings returns. Slot 0 is the root, so the
        // ids start at 1.
        sViewsWithIds.put(R.id.cpv, 1);
        sViewsWithIds.put(R.id.ll, 2);
        sViewsWithIds.put(R.id.content_tv, 3);
        sViewsWithIds.put(R.id.answer_tv, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.v, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public AnswerResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AnswerResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means this binding observes no fields. Arguments follow the superclass
        // parameter order, so answer_tv (slot 4) comes before content_tv (slot 3).
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (CircleProgressView) bindings[1]
                , (RelativeLayout) bindings[2]
                , (RecyclerView) bindings[5]
                , (ImageView) bindings[6]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and means everything must be rebound. Setting it makes
                // hasPendingBindings report true until executeBindings runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as set without anything being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only clears the flag, so hasPendingBindings turns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
