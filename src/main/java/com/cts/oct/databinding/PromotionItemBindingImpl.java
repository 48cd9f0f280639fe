/*
 * Binds a promotion bean to a framed list item: the bean's image goes to an RCImageView through
 * ImageUtils.loadAvatar, and its is_new flag shows or hides a badge TextView. setPromotion or
 * setVariable stores the bean and registers it in observable slot 0, so later property changes
 * arrive through onFieldChange. Each path only sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates just the views whose
 * masks match. The bean reference and the flags are the only shared state, and every access to the
 * flags is synchronized on the binding.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cts.oct.BR;
import com.cts.oct.image.ImageUtils;
import com.cts.oct.model.bean.PromotionListBean;
import com.cts.oct.widget.RCImageView;

/**
 * Binds one promotion's image and its "new" badge visibility. Dirty bits follow the same pattern
 * as the other bindings.
 */
public class PromotionItemBindingImpl extends PromotionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RCImageView photoImage;
    @NonNull
    private final TextView newBadge;

    /**
     * Public entry used when inflating; mapBindings walks the root and fills the array that the
     * private constructor casts by position.
     */
    public PromotionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // All three views carry expressions, so there is no id map, and 3 is the size of the
        // bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PromotionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the promotion bean.
        super(bindingComponent, root, 1
            );
        // The casts follow the slot order that mapBindings filled: 0 is the frame, 1 the image and
        // 2 the badge.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.photoImage = (RCImageView) bindings[1];
        this.photoImage.setTag(null);
        this.newBadge = (TextView) bindings[2];
        this.newBadge.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills both views even before a promotion is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which is inside both 0xb and 0xd, so it refreshes the image and
                // the badge.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter, a field change or invalidateAll has run since the last
            // executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 14 is the promotion in this layout.
        if (BR.bean == variableId) {
            setPromotion((PromotionListBean.PromotionsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPromotion(@Nullable PromotionListBean.PromotionsBean Promotion) {
        // Registering before storing ties slot 0 to the new bean and drops the listener on the old
        // one, so only the current bean's changes reach onFieldChange.
        updateRegistration(0, Promotion);
        this.mPromotion = Promotion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 lies inside both masks, so a new bean refreshes the image and the badge
        // together.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; a true result tells the base class that the change dirtied
        // this binding, and a rebind is then scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangePromotion((PromotionListBean.PromotionsBean) object, fieldId);
        }
        return false;
    }
    /**
     * 60 marks the image (0x2) and 63 marks is_new (0x4). fieldId 0 marks the whole bean, and
     * other ids return false.
     */
    private boolean onChangePromotion(PromotionListBean.PromotionsBean Promotion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.is_new) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so changes made during the pass trigger another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int promotionIsNewMboundView2VISIBLEMboundView2GONE=0;
        String promotionImage=null;
        PromotionListBean.PromotionsBean promotion = mPromotion;
        boolean promotionIsNew = false;

        // 0xf is the union of the four input bits; when none of them is set, the derived values
        // keep their defaults and neither view is touched, because both view masks are subsets of
        // 0xf.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xb = invalidate | image | promotion. A null promotion passes a null image to
                // loadImage.
                if ((dirtyFlags & 0xbL) != 0 && promotion != null) {
                    // read promotion.image
                    promotionImage = promotion.getImage();
                }
            // Example: an is_new change sets only 0x4. 0x4 & 0xd is 4, so the badge updates, while
            // 0x4 & 0xb is 0, so the image is not reloaded.
            if ((dirtyFlags & 0xdL) != 0) {

                    // With no promotion, isNew stays false and the badge is GONE.
                    if (promotion != null) {
                        // read promotion.is_new
                        promotionIsNew = promotion.isIs_new();
                    }
                        if(promotionIsNew) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }


                    promotionIsNewMboundView2VISIBLEMboundView2GONE = ((promotionIsNew) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            ImageUtils.loadAvatar(this.photoImage, promotionImage, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.newBadge.setVisibility(promotionIsNewMboundView2VISIBLEMboundView2GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): promotion
        flag 1 (0x2L): promotion.image
        flag 2 (0x4L): promotion.is_new
        flag 3 (0x8L): null
        flag 4 (0x10L): promotion.is_new ? View.VISIBLE : View.GONE
        flag 5 (0x20L): promotion.is_new ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
