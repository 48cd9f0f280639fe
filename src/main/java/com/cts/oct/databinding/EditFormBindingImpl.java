/*
 * Binds the profile edit form so its icon and submit button share the current click listener. The
 * constructor maps eight views, hands them to EditFormBindingBase and requests a full rebind, and
 * setClickListener stores the listener, sets bit 0x1 and requests another. executeBindings takes
 * and clears the dirty bits under the lock, wraps a non-null listener in the single
 * ProfileClickForwarder and sets the result on both views. The form's text fields are only found
 * here, and nothing writes their contents.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cts.oct.BR;
import com.cts.oct.R;

/**
 * Binds the profile edit form, where only the click listener is bound. Dirty bits: 0x1 means the
 * listener was set and 0x2 means a full rebind.
 */
public class EditFormBindingImpl extends EditFormBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // These are id-only views in slots 3 to 7. Slots 1 and 2 are the icon and the submit
        // button, which the listener is bound to.
        VIEWS_WITH_IDS.put(R.id.content_tv, 3);
        VIEWS_WITH_IDS.put(R.id.first_name_et, 4);
        VIEWS_WITH_IDS.put(R.id.last_name_et, 5);
        VIEWS_WITH_IDS.put(R.id.email_et, 6);
        VIEWS_WITH_IDS.put(R.id.tip, 7);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Created on the first bind with a non-null listener and reused afterwards, so both views
     * always point at the same forwarder object.
     */
    private ProfileClickForwarder clickForwarder;
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public EditFormBindingImpl(DataBindingComponent bindingComponent, View view) {
        // There are 8 slots: 0 is the root layout, 1 and 2 are found by tag, and 3 to 7 are found
        // by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private EditFormBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The casts follow the base's parameter order, not slot order, so slot 6 comes before slot
        // 4 and the button is fifth.
        super(bindingComponent, view, 0, (ImageView) objects[1], (TextView) objects[3], (EditText) objects[6], (EditText) objects[4], (Button) objects[2], (EditText) objects[5], (TextView) objects[7]
        );
        // Only the two views the listener is bound to had binding tags to clear.
        this.iconIv.setTag(null);
        this.submitBtn.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            // The return happens inside the lock, so the check sees a consistent flag value.
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this){
            // OR keeps a pending full rebind, so right after construction 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(BR.clickListener);

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields (count 0), so no field change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ProfileClickForwarder clickListenerForwarder = null;
        View.OnClickListener clickListener = this.mClickListener;


        // Either bit means the listener has to be applied again, so flags of 0x1, 0x2 or 0x3 all
        // run the same steps.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null listener leaves the forwarder null, and the views below are then set with
                // no click listener.
                if (clickListener != null) {
                    // read clickListener::onClick
                    clickListenerForwarder
                        = (clickForwarder == null) ? (clickForwarder = new ProfileClickForwarder()) : clickForwarder;
                    clickListenerForwarder = clickListenerForwarder.wrap(clickListener);
                }
        }
        // The same mask as above, so the views are updated whenever the forwarder was worked out,
        // even when it stayed null.
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views receive the same object, so a listener that must tell them apart has to
            // look at the view passed to onClick.
            this.iconIv.setOnClickListener(clickListenerForwarder);
            this.submitBtn.setOnClickListener(clickListenerForwarder);
        }
    }

    // Reusable wrapper that hands clicks on to the bound listener
    public static class ProfileClickForwarder implements View.OnClickListener {
        private View.OnClickListener delegate;
        public EditFormBindingImpl.ProfileClickForwarder wrap(View.OnClickListener valueToDelegate) {
            this.delegate = valueToDelegate;
            // Returns null for a null delegate, so the views get no listener instead of one with
            // nothing to call.
            return this.delegate == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls whatever listener wrap stored last.
            this.delegate.onClick(arg0);
        }
    }
}
