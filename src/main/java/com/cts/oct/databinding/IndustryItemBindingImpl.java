/*
 * Binds an industry list row to an IndustryBean and a click listener. setIndustry registers the
 * bean as observed field 0, so its property changes reach onChangeIndustry, which gives each
 * displayed property its own dirty bit. executeBindings snapshots and clears the bits, recomputes
 * only the values whose masks match, and writes them to the title, description, enroll text and
 * status image. A null bean gives empty title and description, the coming-soon text, disabled
 * title and enroll views, and hidden description and enroll views.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cts.oct.BR;
import com.cts.oct.R;
import com.cts.oct.model.bean.IndustryBean;

public class IndustryItemBindingImpl extends IndustryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;

    private IndustryClickDelegate clickDelegate;

    /**
     * Bit 0 means the bean was replaced, 1 the listener, 2 is_available, 3 title, 4 open, 5
     * description, and 6 a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public IndustryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With no id map, all five slots come from binding tags: 0 root, 1 title, 2 status image,
        // 3 description, 4 enroll text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IndustryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, slot 0, which setIndustry fills with the bean.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.descText.setTag(null);
        this.enrollText.setTag(null);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        this.statusImage.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String availabilityText = null;

        IndustryBean industry = this.industry;

        View.OnClickListener clickListener = this.clickListener;

        int openVisibility = 0;
        String industryTitle = null;
        String industryDescription = null;
        boolean industryIsAvailable = false;
        IndustryClickDelegate clickListenerDelegate = null;

        // 0x7d covers bits 0 and 2 to 6, every bit that feeds a bean-derived value, so a
        // listener-only change (bit 1) skips all bean reads.
        if ((dirtyFlags & 0x7dL) != 0) {
            // 0x49 is bits 0, 3 and 6: the bean was replaced, the title changed, or a full
            // invalidate.
            if ((dirtyFlags & 0x49L) != 0) {
                if (industry != null) {
                    industryTitle = industry.getTitle();
                }
            }

            // 0x45 is bits 0, 2 and 6. Example: an is_available change alone sets bit 2 (value 4).
            // 0x45 & 4 is nonzero, so the enroll text and enabled states update. 0x51 & 4 and 0x61
            // & 4 are 0, so visibility and description are left alone.
            if ((dirtyFlags & 0x45L) != 0) {
                if (industry != null) {
                    industryIsAvailable = industry.isIs_available();
                }

                if ((dirtyFlags & 0x45L) != 0) {
                    if (industryIsAvailable) {
                        dirtyFlags |= (1L << 8);
                    } else {
                        dirtyFlags |= (1L << 7);
                    }
                }

                // Resolved whenever this branch runs, so a null bean, read as unavailable, shows
                // the coming-soon string.
                availabilityText = enrollText.getResources().getString(industryIsAvailable ? R.string.enroll_now : R.string.coming_soon);

            }

            // 0x51 is bits 0, 4 and 6: the bean was replaced, open changed, or a full invalidate.
            if ((dirtyFlags & 0x51L) != 0) {
                boolean industryOpen = false;
                if (industry != null) {
                    industryOpen = industry.isOpen();
                }

                if ((dirtyFlags & 0x51L) != 0) {
                    if (industryOpen) {
                        dirtyFlags |= (1L << 10);
                    } else {
                        dirtyFlags |= (1L << 9);
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so a closed or null bean removes the
                // description and enroll views from layout.
                if (industryOpen) {
                    openVisibility = 0;
                } else {
                    openVisibility = 8;
                }
            }

            // 0x61 is bits 0, 5 and 6: the bean was replaced, the description changed, or a full
            // invalidate.
            if ((dirtyFlags & 0x61L) != 0) {
                if (industry != null) {
                    industryDescription = industry.getDescription();
                }
            }
        }

        // 0x42 is bits 1 and 6, so only a listener change or a full invalidate reattaches it.
        // Replacing the bean does not.
        if ((dirtyFlags & 0x42L) != 0) {
            // When the listener is null this block is skipped, and the null delegate then clears
            // clicks on the enroll text and status image.
            if (clickListener != null) {

                if (clickDelegate == null) {
                    clickDelegate = new IndustryClickDelegate();
                }
                clickListenerDelegate = clickDelegate.setListener(clickListener);
            }
        }

        if ((dirtyFlags & 0x51L) != 0) {
            this.descText.setVisibility(openVisibility);
            this.enrollText.setVisibility(openVisibility);
        }

        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.descText, industryDescription);
        }

        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.enrollText, availabilityText);
            // The title and enroll text share the availability flag for their enabled state.
            this.enrollText.setEnabled(industryIsAvailable);
            this.titleText.setEnabled(industryIsAvailable);
        }

        if ((dirtyFlags & 0x42L) != 0) {
            this.enrollText.setOnClickListener(clickListenerDelegate);
            this.statusImage.setOnClickListener(clickListenerDelegate);
        }

        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, industryTitle);
        }

    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= (1L << 1);
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setIndustry(IndustryBean industry) {
        // Replaces the observed object in slot 0, so later changes to a previous bean no longer
        // mark this row dirty.
        updateRegistration(0, industry);

        this.industry = industry;
        synchronized (this) {
            mDirtyFlags |= (1L << 0);
        }
        // The BR id sent is bean, the same id setVariable maps to this setter.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setIndustry((IndustryBean) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIndustry((IndustryBean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Returns true only for the properties this row displays, each mapped to its own bit so
     * executeBindings refreshes just the affected views. Any other property id returns false, and
     * no rebind is requested for it.
     */
    private boolean onChangeIndustry(IndustryBean Industry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= (1L << 0);
            }
            return true;
        } else if (fieldId == BR.is_available) {
            synchronized (this) {
                mDirtyFlags |= (1L << 2);
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                mDirtyFlags |= (1L << 3);
            }
            return true;
        } else if (fieldId == BR.open) {
            synchronized (this) {
                mDirtyFlags |= (1L << 4);
            }
            return true;
        } else if (fieldId == BR.description) {
            synchronized (this) {
                mDirtyFlags |= (1L << 5);
            }
            return true;
        }
        return false;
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
    public void invalidateAll() {
        synchronized (this) {
            // 64 is bit 6 alone, which every mask in executeBindings contains, so all bean views
            // and the listener are rebound.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    public static class IndustryClickDelegate implements View.OnClickListener {

        private View.OnClickListener clickListener;

        public IndustryClickDelegate setListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            // Null maps to null, so the caller can pass the result straight to setOnClickListener.
            return (clickListener == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.clickListener.onClick(view);
        }
    }

}
