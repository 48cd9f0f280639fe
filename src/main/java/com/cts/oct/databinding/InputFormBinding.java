/*
 * Binds a single-input form to ForgotPasswordViewModel. The EditText shows viewModel.email and
 * writes edits back to it, the clear icon forwards clicks to the bound click listener, and the
 * submit button calls requestReset on the view model. Setters and observed-field changes OR bits
 * into mDirtyFlags and request a rebind; executeBindings then takes and clears those bits under
 * the lock and updates only the views whose bits are set. Bit 0x1 marks a change of the observed
 * email field, 0x2 a new view model, 0x4 a new click listener, and 0x8 a full invalidation.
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
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cts.oct.BR;
import com.cts.oct.R;
import com.cts.oct.adapter.listener.PositionClickListener;
import com.cts.oct.ui.account.viewmodel.ForgotPasswordViewModel;

public class InputFormBinding extends InputFormBindingBase implements PositionClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.content_tv, 4);
        VIEWS_WITH_IDS.put(R.id.enter_tip_tv, 5);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Created lazily in executeBindings and reused on later passes, rewrapping whichever listener
     * is current.
     */
    private InputClickForwarder clickForwarder;
    // writes the edited text back into viewModel.email
    private InverseBindingListener inputTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String email = TextViewBindingAdapter.getTextString(InputFormBinding.this.inputEdit);
            ForgotPasswordViewModel viewModel = InputFormBinding.this.viewModel;
            // A null view model or null email field drops the edit without error, and the text
            // then lives only in the view.
            if (viewModel != null) {

                ObservableField<String> viewModelEmail = viewModel.email;

                if (viewModelEmail != null) {

                    viewModelEmail.set(email);
                }
            }
        }
    };
    private View.OnClickListener submitClickListener;
    /**
     * Starts with all bits set, so the binding counts as pending until its first pass;
     * invalidateAll in the constructor narrows this to 0x8.
     */
    private long mDirtyFlags = -1L;

    public InputFormBinding(DataBindingComponent bindingComponent, View view) {
        // Maps six slots: indexes 4 and 5 are filled through VIEWS_WITH_IDS, and the rest are the
        // views the private constructor untags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private InputFormBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // One local field is declared because the email ObservableField is observed as local field
        // 0; slots 4 and 5 feed only the base constructor, which does not keep them.
        super(bindingComponent, view, 1, (ImageView) objects[1], (TextView) objects[4], (EditText) objects[2], (TextView) objects[5], (Button) objects[3]
        );
        this.clearIcon.setTag(null);
        this.inputEdit.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(view);
        // Position 1 is handed back to onItemClick, which does not read it.
        this.submitClickListener = new PositionClickListener(this, 1);
        // Schedules the first pass, in which bit 0x8 attaches the text watcher and the submit
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing them, leaving only 0x8; because 0x8 lies
            // inside both masks 0xb and 0xc, every branch of executeBindings runs on the next
            // pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than these two. A value of the wrong type throws
        // ClassCastException at the cast.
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
        // Bit 0x2 lies inside mask 0xb, so the next pass re-reads viewModel.email and moves the
        // local-field registration to the new field.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // Bit 0x4 lies inside mask 0xc only, so just the clear icon's listener is rebuilt.
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the email ObservableField registered in executeBindings; any
                // other id reports no change.
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelText(ObservableField<String> viewModelText, int fieldId) {
        // Only the whole-object change id marks bit 0x1; any other id returns false, so no rebind
        // is requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags together under the lock means a setter running during
            // this pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForgotPasswordViewModel viewModel = this.viewModel;

        // viewModel.email.get()
        String viewModelTextGet = null;
        // viewModel.email
        ObservableField<String> viewModelText = null;
        View.OnClickListener clickListener = this.clickListener;
        InputClickForwarder clickListenerForwarder = null;

        // Mask 0xb covers bits 0x1, 0x2 and 0x8, that is, an email change, a new view model or a
        // full invalidation.
        if ((dirtyFlags & 0xbL) != 0) {

            // read viewModel.email
            viewModelText = viewModel != null ? viewModel.email : null;

            // Re-registers local field 0 on the current email field, so changes to a previous view
            // model's field stop triggering rebinds.
            updateRegistration(0, viewModelText);

            // read viewModel.email.get()
            viewModelTextGet = viewModelText != null ? viewModelText.get() : null;
        }

        // Mask 0xc covers bits 0x4 and 0x8. A null listener leaves clickListenerForwarder null,
        // which clears the clear icon's listener.
        if ((dirtyFlags & 0xcL) != 0) {

                if (clickListener != null) {
                    // read clickListener::onClick
                    clickListenerForwarder
                        = (clickForwarder == null) ? (clickForwarder = new InputClickForwarder()) : clickForwarder;
                    // wrap returns the same forwarder instance each time, so clear-icon clicks
                    // reach whichever listener was wrapped last.
                    clickListenerForwarder = clickListenerForwarder.wrap(clickListener);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.clearIcon.setOnClickListener(clickListenerForwarder);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.inputEdit, viewModelTextGet);
        }
        // Only invalidateAll sets 0x8, so the watcher and the submit listener are attached once
        // per invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the inverse-binding slot is filled: inputTextCallback runs on each text change
            // and writes the text back to viewModel.email.
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, inputTextCallback);
            this.submitButton.setOnClickListener(submitClickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        ForgotPasswordViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.requestReset();
        }
    }

    // Reusable wrapper that hands clicks on to the bound listener
    public static class InputClickForwarder implements View.OnClickListener {
        private View.OnClickListener mClickListener;
        public InputFormBinding.InputClickForwarder wrap(View.OnClickListener valueToDelegate) {
            this.mClickListener = valueToDelegate;
            // Returns null for a null delegate, so the view ends up with no listener at all.
            return this.mClickListener == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.mClickListener.onClick(arg0);
        }
    }
}
