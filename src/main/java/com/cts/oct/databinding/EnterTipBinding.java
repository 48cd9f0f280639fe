/*
 * Binds the forgot-password tip layout to two variables, a ForgotPasswordViewModel and a click
 * listener. The constructor maps four views, passes them to ViewModelActionBinding, creates one
 * PositionClickListener that calls back into onItemClick, and requests a full rebind. Setters
 * store their value, set their dirty bit and request a rebind. executeBindings later takes the
 * bits under the lock and rewires the button or the subtitle text. The view model is read at click
 * time rather than at bind time, so changing it needs no rewiring.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cts.oct.BR;
import com.cts.oct.R;
import com.cts.oct.adapter.listener.PositionClickListener;
import com.cts.oct.ui.account.viewmodel.ForgotPasswordViewModel;

/**
 * Binds the click listener onto the close button, and the try-again text (subtitleText) calls
 * viewModel.requestReset() to send the reset mail again. Dirty bits: 0x1 means the view model
 * changed, 0x2 the listener, 0x4 a full rebind.
 */
public class EnterTipBinding extends ViewModelActionBinding implements PositionClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 1 (button) and slot 2 (subtitleText) are found by tag, titleText (slot 3) by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 3);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Fixed for the life of the binding and set on the subtitle text only on a full rebind. It
     * reaches the view model through onItemClick, with 1 as the position.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Wrapper for the close button, made on first use and reused for later listeners.
     */
    private EnterTipBinding.OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    public EnterTipBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 4 slots that the casts in the next constructor read.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EnterTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two texts the base does not keep are not in the layout and are passed as null.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (TextView) null
                , (TextView) bindings[3]
                , (TextView) null
                , (TextView) bindings[2]
        );
        this.button.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Its clicks arrive in onItemClick, whatever view model is set at the time.
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough, because the 0x6 mask includes it, so the button is rewired too.
            mDirtyFlags = 0x4L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids are checked in turn, and an unknown id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((ForgotPasswordViewModel) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ForgotPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // The bit is set, but executeBindings reads only 0x2 and 0x4, so a new view model
            // causes no rewiring. onItemClick reads mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // OR keeps other pending bits, so after construction 0x4 becomes 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        EnterTipBinding.OnClickListenerImpl clickListenerOnClick = null;

        // 0x6 covers a listener change (0x2) and a full rebind (0x4), so a view model change alone
        // (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
            if (clickListener != null) {
                if (mClickListenerOnClickAndroidViewViewOnClickListener == null) {
                    mClickListenerOnClickAndroidViewViewOnClickListener = new EnterTipBinding.OnClickListenerImpl();
                }
                clickListenerOnClick = mClickListenerOnClickAndroidViewViewOnClickListener.setValue(clickListener);
            }
            // Set even when null, which removes the button's click handling.
            this.button.setOnClickListener(clickListenerOnClick);
        }
        // Only a full rebind sets the subtitle listener, since mCallback1 never changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.subtitleText.setOnClickListener(mCallback1);
        }
    }

    /**
     * position is not read. A null viewModel makes the click do nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // Read once into a local, so the null check and the call use the same object even if
        // setViewModel runs in between.
        ForgotPasswordViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.requestReset();
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;
        public EnterTipBinding.OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // A null value returns null, so a cleared listener leaves the button with none.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls whatever listener setValue stored last.
            this.value.onClick(arg0);
        }
    }
}
