/*
 * Binds a screen with two image views, a title, a progress bar and two included layouts: a camera
 * preview binding and a progress binding. It stores a click listener and tracks change bits in
 * mDirtyFlags. executeBindings attaches one reusable ClickListenerWrapper to both image views,
 * then runs the pending bindings of each include. Lifecycle owner, invalidation and pending checks
 * are forwarded to the two includes, and changes inside them arrive as local fields 0 and 1.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cts.oct.BR;
import com.cts.oct.R;

public class FaceTestBinding extends BaseProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mContainer;
    private final ConstraintLayout mRoot;
    private FaceTestBinding.ClickListenerWrapper mCallback;
    /**
     * Bit 1 marks a camera include change, bit 2 a progress include change, bit 4 a new click
     * listener and bit 8 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        // Included layouts: parent index, layout name, binding index, layout id
        sIncludes.setIncludes(0, new String[]{"view_end_test_upload_answer"}, new int[]{5},
                new int[]{R.layout.view_end_test_upload_answer});
        // This include sits under the view in slot 1 and takes slot 4, which the constructor casts
        // to CameraPreviewBaseBinding. The one above sits in slot 5 under slot 0 and becomes the
        // ProgressBinding.
        sIncludes.setIncludes(1, new String[]{"popup_test_face"}, new int[]{4}, new int[]{R.layout.popup_test_face});
        // Slots 6, 7 and 8 take the title text, the progress bar and the inner frame layout by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.container_fl, 8);
    }

    public FaceTestBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FaceTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observed local fields, which are the two includes
        // handled in onFieldChange.
        super(bindingComponent, root, 2, (ImageView)bindings[2], (FrameLayout)bindings[8], (CameraPreviewBaseBinding)bindings[4], (ProgressBar)bindings[7], (ImageView)bindings[3], (TextView)bindings[6], (ProgressBinding)bindings[5]);
        this.imageView.setTag(null);
        this.mContainer = (FrameLayout)bindings[0];
        this.mContainer.setTag(null);
        this.mRoot = (ConstraintLayout)bindings[1];
        this.mRoot.setTag(null);
        this.iconView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    private boolean onChangeCameraBinding(CameraPreviewBaseBinding cameraBinding, int firedId) {
        // Only a whole-binding notification marks the include dirty; any more specific property id
        // is ignored and reported as unhandled.
        if(firedId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeProgressBinding(ProgressBinding progressBinding, int firedId) {
        if(firedId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ClickListenerWrapper clickListenerWrapper = null;
        View.OnClickListener clickListener = this.clickListener;
        // Mask 12 covers only the listener and invalidation bits, so include changes skip this
        // step. For example, flags of 2 give 2 & 12 = 0, and only the includes rebind below.
        if((dirtyFlags & 12L) != 0L && clickListener != null) {
            FaceTestBinding.ClickListenerWrapper oldCallback = this.mCallback;
            if(oldCallback == null) {
                oldCallback = new FaceTestBinding.ClickListenerWrapper();
                this.mCallback = oldCallback;
            }

            clickListenerWrapper = oldCallback.setListener(clickListener);
        }

        if((dirtyFlags & 12L) != 0L) {
            this.imageView.setOnClickListener(clickListenerWrapper);
            this.iconView.setOnClickListener(clickListenerWrapper);
        }

        // The includes run their own pending bindings after the parent's, whichever bits were set.
        executeBindingsOn(this.innerLayout);
        executeBindingsOn(this.contentLayout);
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps lifecycle-aware bindings inside both includes tied to the
        // same owner as this screen.
        this.innerLayout.setLifecycleOwner(lifecycleOwner);
        this.contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 46 is the binding variable id of the click listener
        if(BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is treated as the camera include and field 1 as the progress include; any other
        // id reports no change.
        switch(localFieldId) {
            case 0:
                return this.onChangeCameraBinding((CameraPreviewBaseBinding)object, fieldId);
            case 1:
                return this.onChangeProgressBinding((ProgressBinding)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The screen counts as pending when its own flags are set or when either include still has
        // work.
        if(this.innerLayout.hasPendingBindings()) {
            return true;
        } else if(this.contentLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        // Invalidating the includes first means the single rebind requested below refreshes their
        // views too.
        this.innerLayout.invalidateAll();
        this.contentLayout.invalidateAll();
        this.requestRebind();
    }

    public static class ClickListenerWrapper implements View.OnClickListener {
        private View.OnClickListener mListener;

        public ClickListenerWrapper() {
        }

        public FaceTestBinding.ClickListenerWrapper setListener(View.OnClickListener listener) {
            this.mListener = listener;
            // A null listener returns null, so no wrapper with an empty target is handed out.
            return this.mListener == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.mListener.onClick(arg0);
        }
    }
}
