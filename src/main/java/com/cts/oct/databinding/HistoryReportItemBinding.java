/*
 * Shows one history report row from a HistoryReportBean.HistoryBean: the test date in scoreText,
 * the level name in timeText, a percentage ring in scoreProgress, a total-score ring in
 * riskProgress, and visibilities chosen by the test status. setHistory registers the bean as
 * observable slot 0, so its property notifications reach onChangeHistory, which maps each property
 * id to one dirty bit. executeBindings takes and clears the bits and recomputes only the values
 * whose bit, or the initial bit 0x40, is set. A null history is read as zeros and a null level
 * name, so the row still binds.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cts.oct.BR;
import com.cts.oct.R;
import com.cts.oct.image.ImageUtils;
import com.cts.oct.model.bean.HistoryReportBean;
import com.cts.oct.util.NumberFormatUtils;
import com.cts.oct.util.TimeUtils;
import com.cts.oct.widget.CircleProgressView;

public class HistoryReportItemBinding extends HistoryReportBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are mapped only by id, so mapBindings fills only the root and the bound views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mRootView;
    // 0x1 = history; 0x2 = test date; 0x4 = level name
    // 0x8 = test status; 0x10 = percentage; 0x20 = total score; 0x40 = initial binding

    private long mDirtyFlags = -1L;

    public HistoryReportItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the root and nine bound views into ten slots, with the root in slot
        // 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HistoryReportItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the history bean, which is watched in slot 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[7], (TextView) bindings[4], (TextView) bindings[2]
                , (TextView) bindings[6], (TextView) bindings[3], (CircleProgressView) bindings[8]
                , (CircleProgressView) bindings[9], (TextView) bindings[1], (TextView) bindings[5]);
        this.statusIcon.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.titleText.setTag(null);
        this.detailText.setTag(null);
        this.scoreProgress.setTag(null);
        this.riskProgress.setTag(null);
        this.scoreText.setTag(null);
        this.riskText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return this.onChangeHistory((HistoryReportBean.HistoryBean) object, fieldId);
        }
        return false;
    }

    /**
     * BR._all, from a whole-bean notify, sets only 0x1, but every mask in executeBindings includes
     * 0x1, so all values are recomputed. A single-property notify, such as BR.percentage, sets
     * 0x10 and refreshes only what reads that property.
     */
    private boolean onChangeHistory(HistoryReportBean.HistoryBean history, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.test_date) { // test date
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.level_name) { // level name
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.test_status) { // test status
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.percentage) { // percentage
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.total_score) { // total score
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else {
            // Other property ids request no rebind.
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        boolean saved = false;
        boolean invalid = false;
        boolean visible = false;
        boolean valid = false;
        int savedVisibility = 0;
        int validVisibility = 0;
        int invalidVisibility = 0;
        int visibleVisibility = 0;
        int statusVisibility = 0;
        String totalScoreText = null;
        int percentage = 0;
        int scorePercentage = 0;
        String percentageText = null;
        String levelName = null;
        String date = null;
        // Reading and clearing the bits under the lock means a notify that races this pass sets
        // fresh bits for a later pass.
        synchronized(this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HistoryReportBean.HistoryBean history = this.history;
        if ((0x7fL & flags) != 0L) {
            // 0x51 is the percentage, history or initial-pass bit; with no history the ring gets 0
            // and the text "0".
            if ((flags & 0x51L) != 0L) {
                if (history != null) {
                    percentage = history.getPercentage();
                }
                percentageText = String.valueOf(percentage);
            }
            if (((flags & 0x45L) != 0L) && (history != null)) {
                levelName = history.getLevel_name();
            }
            if ((flags & 0x43L) != 0L) {
                // A null history passes 0 to TimeUtils.formatDate, and the result fills the
                // test_date string resource, read through scoreText's Resources.
                String testDate = TimeUtils.formatDate(history != null ? history.getTest_date() : 0);
                date = this.scoreText.getResources().getString(R.string.test_date, testDate);
            }
            if ((flags & 0x49L) != 0L) {
                // Status 2 shows riskText, 6 shows titleText, 3 shows dateText and 5 shows
                // detailText. Each view whose code does not match gets 8 (View.GONE), while a
                // match gets 0 (View.VISIBLE).
                int testStatus = 0;
                if (history != null) {
                    testStatus = history.getTest_status();
                }
                saved = testStatus == 2;
                valid = testStatus == 6;
                invalid = testStatus == 3;
                visible = testStatus == 5;
                if ((flags & 0x49L) != 0L) {
                    if (saved) {
                        flags |= 0x100L;
                    } else {
                        flags |= 0x80L;
                    }
                }
                if ((flags & 0x49L) != 0L) {
                    if (valid) {
                        flags |= 0x40000L;
                    } else {
                        flags |= 0x20000L;
                    }

                }
                if ((flags & 0x49L) != 0L) {
                    if (invalid) {
                        flags |= 0x1000L;
                    } else {
                        flags |= 0x800L;
                    }

                }
                if ((flags & 0x49L) != 0L) {
                    if (visible) {
                        flags |= 0x400L;

                        flags |= 0x10000L;
                    } else {
                        flags |= 0x200L;

                        flags |= 0x8000L;
                    }

                }
                savedVisibility = saved ? 0 : 8;
                validVisibility = valid ? 0 : 8;
                invalidVisibility = invalid ? 0 : 8;
                visibleVisibility = visible ? 0 : 8;
            }
            if ((flags & 0x61L) != 0L) {
                // The total score is used twice: as text formatted to two decimals, and through
                // NumberFormatUtils.toInteger as the riskProgress percentage.
                double total_score = 0;
                if (history != null) {
                    total_score = history.getTotal_score();
                }
                totalScoreText = NumberFormatUtils.formatTwoDecimals(total_score);
                scorePercentage = NumberFormatUtils.toInteger(Double.valueOf(total_score));
            }
        }
        // Status 5 is folded into valid only after the per-status visibilities are fixed. So
        // titleText still hides for status 5, while the status icon and both rings show for status
        // 5 or 6. For example, status 3 shows dateText and hides the icon and both rings.
        if ((flags & 0x49L) != 0L) {
            // status 5 is shown like status 6
            if (visible) {
                valid = true;
            }
            if ((flags & 0x49L) != 0L) {
                flags |= valid ? 0x4000L : 0x2000L;
            }
            statusVisibility = valid ? 0 : 8;
        }
        if ((flags & 0x49L) != 0L) {
            this.statusIcon.setVisibility(statusVisibility);
            this.dateText.setVisibility(invalidVisibility);
            this.titleText.setVisibility(validVisibility);
            this.detailText.setVisibility(visibleVisibility);
            this.scoreProgress.setVisibility(statusVisibility);
            this.riskProgress.setVisibility(statusVisibility);
            this.riskText.setVisibility(savedVisibility);
        }
        if ((0x45L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, levelName);
        }
        if ((flags & 0x51L) != 0L) {
            // The ring's fill comes from setPercentage, and ImageUtils.bindProgressView gets the
            // same value as text, with null and two zeros for its other arguments.
            this.scoreProgress.setPercentage(percentage);
            ImageUtils.bindProgressView(this.scoreProgress, percentageText, null, 0.0f, 0.0f);
        }
        if ((0x61L & flags) != 0L) {
            this.riskProgress.setPercentage(scorePercentage);
            ImageUtils.bindProgressView(this.riskProgress, totalScoreText, null, 0.0f, 0.0f);
        }
        if ((flags & 0x43L) != 0L) {
            TextViewBindingAdapter.setText(this.scoreText, date);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (0L != this.mDirtyFlags) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 alone is in every mask, so the next pass recomputes everything.
            this.mDirtyFlags = 0x40L;
        }
        this.requestRebind();
    }

    /**
     * Registers the new bean before storing it, so the old bean's notifications no longer arrive
     * and the new bean's property changes reach onChangeHistory; it then marks 0x1 and requests a
     * rebind.
     */
    public void setHistory(HistoryReportBean.HistoryBean history) {
        this.updateRegistration(0, history);
        this.history = history;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    /**
     * The layout variable's id is BR.bean, so that id is what selects setHistory.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setHistory((HistoryReportBean.HistoryBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
