/*
 * Binds one history record and a click listener onto a report layout, filling the student name,
 * test and student IDs, test date, level text, a pass or fail summary, and the score and
 * percentage rings. The constructor maps the inflated view tree into a 42-slot array and hands
 * most views to the parent binding. It keeps the views this class writes itself, then schedules a
 * full bind. Setters and bean property callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits and rewrites just the views whose inputs changed,
 * with every flag access done under the binding's own lock.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cts.oct.BR;
import com.cts.oct.R;
import com.cts.oct.model.bean.HistoryReportBean;

/**
 * Extends ReportDetailBinding, which holds the shared view fields and the history and
 * clickListener variables that this class reads and assigns.
 */
@SuppressWarnings({"unchecked", "PointlessArithmeticExpression"})
public class HistoryReportBinding extends ReportDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // Maps the IDs of views that have no binding expression to their slot in the bindings array,
    // slots 19 to 41, so mapBindings can place them by ID.
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView abovePersonLabel;
    @NonNull
    private final android.widget.TextView studentNameTv;
    @NonNull
    private final android.widget.TextView testIdTv;
    @NonNull
    private final android.widget.TextView studentIdTv;
    @NonNull
    private final android.widget.TextView testDateTv;
    @NonNull
    private final com.cts.oct.widget.CircleProgressView totalScoreCircle;
    @NonNull
    private final com.cts.oct.widget.CircleProgressView percentageCircle;
    @NonNull
    private final android.widget.TextView percentageTv;
    @NonNull
    private final com.cts.oct.widget.CircleProgressView totalScoreProgress;
    // Created on the first non-null listener and then reused, so the three clickable views share
    // one wrapper instance.
    private OnClickListenerImpl clickListenerImpl;
    // Bit layout: 0x1 means the bean was replaced or all its properties changed, and 0x2 means the
    // click listener changed. 0x4 through 0x400 stand for level_group, level_name, test_date,
    // total_score, percentage, test_status, student_name, test_id and student_id in that order,
    // and 0x800 means full invalidation. It starts with all bits set until the constructor's
    // invalidateAll narrows it to 0x800.
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Slots 0 to 18 are absent here because those views carry binding expressions and are
        // found by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_rl, 19);
        sViewsWithIds.put(R.id.ranking_ll, 20);
        sViewsWithIds.put(R.id.result_rg, 21);
        sViewsWithIds.put(R.id.listening_rb, 22);
        sViewsWithIds.put(R.id.speaking_rb, 23);
        sViewsWithIds.put(R.id.chart_fl, 24);
        sViewsWithIds.put(R.id.chart1, 25);
        sViewsWithIds.put(R.id.chart2, 26);
        sViewsWithIds.put(R.id.abilities_tv, 27);
        sViewsWithIds.put(R.id.abilities_value_tv, 28);
        sViewsWithIds.put(R.id.abilities_pb, 29);
        sViewsWithIds.put(R.id.pinyin_tv, 30);
        sViewsWithIds.put(R.id.pinyin_value_tv, 31);
        sViewsWithIds.put(R.id.pinyin_pb, 32);
        sViewsWithIds.put(R.id.comprehension_tv, 33);
        sViewsWithIds.put(R.id.comprehension_value_tv, 34);
        sViewsWithIds.put(R.id.comprehension_pb, 35);
        sViewsWithIds.put(R.id.recognition_tv, 36);
        sViewsWithIds.put(R.id.recognition_value_tv, 37);
        sViewsWithIds.put(R.id.recognition_pb, 38);
        sViewsWithIds.put(R.id.total_score_tv, 39);
        sViewsWithIds.put(R.id.total_score_value_tv, 40);
        sViewsWithIds.put(R.id.total_score_pb, 41);
    }

    public HistoryReportBinding(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // mapBindings walks the root view and fills a 42-entry array, indices 0 to 41, using view
        // tags and the ID table; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private HistoryReportBinding(DataBindingComponent bindingComponent,
                                 View root, Object[] bindings) {
        // The third argument, 1, is the count of observable fields this binding tracks; only the
        // bean is registered, at local id 0, which matches the single case in onFieldChange.
        super(bindingComponent
                , root
                , 1
                , (android.widget.ProgressBar) bindings[29]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.ImageView) bindings[1]
                , (com.github.mikephil.charting.charts.RadarChart) bindings[25]
                , (com.github.mikephil.charting.charts.RadarChart) bindings[26]
                , (android.widget.FrameLayout) bindings[24]
                , (android.widget.ProgressBar) bindings[35]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RadioButton) bindings[22]
                , (android.widget.ProgressBar) bindings[32]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.ProgressBar) bindings[38]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[37]
                , (android.widget.RadioGroup) bindings[21]
                , (com.cts.oct.widget.CircleProgressView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.RadioButton) bindings[23]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.ProgressBar) bindings[41]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[40]
                , (android.widget.Button) bindings[18]
        );
        // Clears the tag each bound view carried so mapBindings could locate it; views listed only
        // in sViewsWithIds keep their tags.
        this.thumbImage.setTag(null);
        this.ageText.setTag(null);
        this.levelText.setTag(null);
        this.rankText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.abovePersonLabel = (android.widget.TextView) bindings[11];
        this.abovePersonLabel.setTag(null);
        this.studentNameTv = (android.widget.TextView) bindings[14];
        this.studentNameTv.setTag(null);
        this.testIdTv = (android.widget.TextView) bindings[15];
        this.testIdTv.setTag(null);
        this.studentIdTv = (android.widget.TextView) bindings[16];
        this.studentIdTv.setTag(null);
        this.testDateTv = (android.widget.TextView) bindings[17];
        this.testDateTv.setTag(null);
        this.totalScoreCircle = (com.cts.oct.widget.CircleProgressView) bindings[4];
        this.totalScoreCircle.setTag(null);
        this.percentageCircle = (com.cts.oct.widget.CircleProgressView) bindings[5];
        this.percentageCircle.setTag(null);
        this.percentageTv = (android.widget.TextView) bindings[6];
        this.percentageTv.setTag(null);
        this.totalScoreProgress = (com.cts.oct.widget.CircleProgressView) bindings[9];
        this.totalScoreProgress.setTag(null);
        this.progressRing.setTag(null);
        this.percentText.setTag(null);
        this.summaryText.setTag(null);
        this.tipText.setTag(null);
        this.shareButton.setTag(null);
        // Associates this binding with the root view, after which invalidateAll schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every mask executeBindings tests, so a full invalidation
                // refreshes every view; plain assignment is enough because this bit already covers
                // all the others.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter call or bean change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids so the caller can tell the variable belongs elsewhere; a
        // value of the wrong type for a known id fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setHistory((HistoryReportBean.HistoryBean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistory(@Nullable HistoryReportBean.HistoryBean History) {
        // Registers the bean as observable field 0 so its property changes reach onFieldChange.
        // Bit 0x1 then forces every bean-derived view to refresh, since every mask except the
        // listener's includes it.
        updateRegistration(0, History);
        this.history = History;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Only bit 0x2 is set, so a rebind just rewires the three click targets and leaves the
        // bean-derived text untouched.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the bean registered in setHistory; any other id is untracked and
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onBeanChanged((HistoryReportBean.HistoryBean) object, fieldId);
        }
        return false;
    }
    private boolean onBeanChanged(HistoryReportBean.HistoryBean History, int fieldId) {
        // Each recognized property sets its own bit so only the views built from it refresh. For
        // example, a level_name change sets 0x8, which hits mask 0x80d (level and rank text) but
        // not 0x841 (percentage views). Any other property returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.level_group) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.level_name) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.test_date) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.total_score) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.percentage) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.test_status) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.student_name) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.test_id) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.student_id) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes arriving during the rebind
        // set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryReportBean.HistoryBean history = this.history;
        android.view.View.OnClickListener clickListener = this.clickListener;
        // These defaults stand when history is null: numbers stay 0 and strings stay null.
        int totalScoreProgressValue = 0;
        int percentage = 0;
        java.lang.String abovePersonLabelString = null;
        java.lang.String percentageString = null;
        java.lang.String testDate = null;
        java.lang.String summaryTextString = null;
        java.lang.String ageTextString = null;
        java.lang.String percentageTvString = null;
        java.lang.String testIdString = null;
        java.lang.String rankTextString = null;
        java.lang.String levelTextString = null;
        java.lang.String studentName = null;
        java.lang.String tipTextString = null;
        java.lang.String studentIdString = null;
        java.lang.String totalScoreString = null;

        // 0xffd is every tracked bit except 0x2, so a change to only the click listener skips all
        // bean reads.
        if ((dirtyFlags & 0xffdL) != 0) {
            if ((dirtyFlags & 0x841L) != 0) {
                if (history != null) {
                    percentage = history.getPercentage();
                }
                // Example: a percentage of 73 gives percentageString "73", and both text views get
                // above_person formatted with 73; a null bean gives 0 instead.
                percentageTvString = percentageTv.getResources().getString(R.string.above_person, percentage);
                abovePersonLabelString = abovePersonLabel.getResources().getString(R.string.above_person, percentage);
                percentageString = java.lang.String.valueOf(percentage);
            }
            if ((dirtyFlags & 0x80dL) != 0) {
                java.lang.String levelName = null;
                java.lang.String levelGroup = null;
                if (history != null) {
                    levelName = history.getLevel_name();
                    levelGroup = history.getLevel_group();
                }
                // A null bean passes null for both format arguments, which the string formatter
                // renders as the text "null".
                levelTextString = levelText.getResources().getString(R.string.group_and_level, levelGroup, levelName);
                rankTextString = rankText.getResources().getString(R.string.group_and_level, levelGroup, levelName);
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                // A null bean yields the text "0" here and for the student id below.
                testIdString = java.lang.String.valueOf(history != null ? history.getTest_id() : 0);
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                studentIdString = java.lang.String.valueOf(history != null ? history.getStudent_id() : 0);
            }
            if ((dirtyFlags & 0x811L) != 0) {
                // One formatted date fills three views: the date view directly, and the tip and
                // age texts through the test_date_value format string.
                testDate = com.cts.oct.util.TimeUtils.formatDate(history != null ? history.getTest_date() : 0);
                tipTextString = tipText.getResources().getString(R.string.test_date_value, testDate);
                ageTextString = ageText.getResources().getString(R.string.test_date_value, testDate);
            }
            if ((dirtyFlags & 0x881L) != 0) {
                // a test status of 5 means the test was passed
                boolean testPassed = (history != null ? history.getTest_status() : 0) == 5;
                if((dirtyFlags & 0x881L) != 0) {
                    if(testPassed) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // A null bean counts as status 0, so it shows the not_pass text.
                summaryTextString = summaryText.getResources().getString(testPassed ? R.string.passed : R.string.not_pass);
            }
            if ((dirtyFlags & 0x821L) != 0) {
                double totalScore = 0.0;
                if (history != null) {
                    totalScore = history.getTotal_score();
                }
                // The same score is kept in two forms, a string for the ring label and an integer
                // for the ring fill, and both are applied to the two score rings below.
                totalScoreString = com.cts.oct.util.NumberFormatUtils.formatTwoDecimals(totalScore);
                totalScoreProgressValue = com.cts.oct.util.NumberFormatUtils.toInteger(totalScore);
            }
            if ((dirtyFlags & 0x901L) != 0) {
                if (history != null) {
                    // A null bean leaves the name null, and the name view is then set with null
                    // text.
                    studentName = history.getStudent_name();
                }
            }
        }

        OnClickListenerImpl onClickListenerImpl = null;
        // 0x802 covers both a new listener and a full invalidation.
        if ((dirtyFlags & 0x802L) != 0) {
                if (clickListener != null) {
                    // For a null listener the wrapper is left alone and null is installed below,
                    // which removes click handling from the three views; otherwise the cached
                    // wrapper is pointed at the new listener.
                    onClickListenerImpl = ((clickListenerImpl == null) ? (clickListenerImpl = new OnClickListenerImpl()) : clickListenerImpl).setListener(clickListener);
                }
        }
        if ((dirtyFlags & 0x802L) != 0) {
            // Each block from here on re-tests the same mask as the block that computed its
            // values, so a view is written only when its inputs were recomputed in this pass.
            this.thumbImage.setOnClickListener(onClickListenerImpl);
            this.percentText.setOnClickListener(onClickListenerImpl);
            this.shareButton.setOnClickListener(onClickListenerImpl);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            TextViewBindingAdapter.setText(this.ageText, ageTextString);
            TextViewBindingAdapter.setText(this.testDateTv, testDate);
            TextViewBindingAdapter.setText(this.tipText, tipTextString);
        }
        if ((dirtyFlags & 0x80dL) != 0) {
            TextViewBindingAdapter.setText(this.levelText, levelTextString);
            TextViewBindingAdapter.setText(this.rankText, rankTextString);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            TextViewBindingAdapter.setText(this.abovePersonLabel, abovePersonLabelString);
            // Each percentage ring gets the number for its fill and the string as its label
            // through ImageUtils.bindProgressView, with null and zeros for the remaining
            // arguments.
            this.percentageCircle.setPercentage(percentage);
            com.cts.oct.image.ImageUtils.bindProgressView(this.percentageCircle, percentageString, null, 0.0F, 0.0F);
            TextViewBindingAdapter.setText(this.percentageTv, percentageTvString);
            this.progressRing.setPercentage(percentage);
            com.cts.oct.image.ImageUtils.bindProgressView(this.progressRing, percentageString, null, 0.0F, 0.0F);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            TextViewBindingAdapter.setText(this.studentNameTv, studentName);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            TextViewBindingAdapter.setText(this.testIdTv, testIdString);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.studentIdTv, studentIdString);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            // Both score rings take the integer value for their fill and the formatted score
            // string as their label.
            this.totalScoreCircle.setPercentage(totalScoreProgressValue);
            com.cts.oct.image.ImageUtils.bindProgressView(this.totalScoreCircle, totalScoreString, null, 0.0F, 0.0F);
            this.totalScoreProgress.setPercentage(totalScoreProgressValue);
            com.cts.oct.image.ImageUtils.bindProgressView(this.totalScoreProgress, totalScoreString, null, 0.0F, 0.0F);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, summaryTextString);
        }
    }
    // Gives the views one stable listener object whose target setListener can swap without a new
    // allocation.
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private View.OnClickListener listener;
        public OnClickListenerImpl setListener(View.OnClickListener listener) {
            this.listener = listener;
            // Returns null for a null target so the caller installs no listener rather than a
            // wrapper with nothing to forward to.
            return this.listener == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view unchanged to the current target.
            this.listener.onClick(arg0);
        }
    }
}
