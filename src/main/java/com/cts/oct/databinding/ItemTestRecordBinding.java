/*
 * Binds one test-record row. A TestRecordBean fills a group/level text and a two-decimal score,
 * the isTested field of a ProfileViewModel switches between two layouts, and one click listener is
 * placed on four views. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose masks they hit. The record is watched as local field 0 from the moment its setter
 * runs, but isTested is watched as local field 1 only after a pass that carries a presenter bit.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cts.oct.BR;
import com.cts.oct.R;
import com.cts.oct.model.bean.TestRecordBean;
import com.cts.oct.util.NumberFormatUtils;
import com.cts.oct.viewmodel.ProfileViewModel;

/**
 * Home page. The message icon, the start and coming-soon texts and the result card (detailLayout)
 * get the click listener. presenter.isTested shows the result card or the start card
 * (actionLayout), and the record fills the group, level and score. Dirty bits: 0x1 means the
 * record changed, 0x2 isTested changed, 0x4 a new presenter, 0x8 a new listener, 0x10 a full
 * rebind.
 */
public class ItemTestRecordBinding extends TestRecordItemBinding {

    /**
     * No included layouts, so mapBindings has nothing to expand.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that have no binding tag; mapBindings stores each matched
     * view at its slot.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 7 are found by tag. The views in slots 8 to 10 have ids and no bound
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_iv, 8);
        sViewsWithIds.put(R.id.rv, 9);
        sViewsWithIds.put(R.id.date_tv, 10);
    }

    /**
     * Only this class keeps these views: the root in slot 0 and slots 1 to 3, which receive the
     * click listener in executeBindings.
     */
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    /**
     * Created on the first pass that has a non-null listener and reused after that, so later
     * listener changes retarget it instead of allocating.
     */
    private ItemTestRecordBinding.OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any pass reads it.
     */
    private long mDirtyFlags = -1L;

    public ItemTestRecordBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, indices 0 to 10; 10 is the highest index the constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemTestRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 watches the record and 1 watches presenter.isTested. The views the base
        // does not keep are not in the layout and are passed as null.
        super(bindingComponent, root, 2
                , (TextView) bindings[6]
                , (TextView) null
                , (ImageView) bindings[8]
                , (CardView) null
                , (RecyclerView) bindings[9]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[4]
                , (CardView) null
                , (ImageView) null
                , (View) null
                , (TextView) bindings[10]
        );
        // These views were found through their binding tags, which are no longer needed once the
        // views are held.
        this.actionLayout.setTag(null);
        this.detailLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.nameText.setTag(null);
        this.scoreText.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single 0x10 hits all three masks in executeBindings (0x11, 0x16, 0x18), so every
            // group is recomputed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or change callback until the next pass clears the bits.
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
        if (BR.testRecord == variableId) {
            setRecord((TestRecordBean) variable);
        } else if (BR.viewModel == variableId) {
            setPresenter((ProfileViewModel) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecord(TestRecordBean Record) {
        // Watches the new record and drops the old one before the field changes; a null record
        // leaves nothing watched.
        updateRegistration(0, Record);
        this.mRecord = Record;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.testRecord);
        super.requestRebind();
    }

    /**
     * No registration happens here: the next pass sees bit 0x4 through mask 0x16 and moves the
     * isTested watch to this presenter.
     */
    @Override
    public void setPresenter(ProfileViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Bit 0x8 only hits mask 0x18, so a new listener re-attaches click handlers without touching
     * texts or visibility.
     */
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRecord((TestRecordBean) object, fieldId);
            case 1:
                return onChangePresenterIsTested((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * A whole-object change and the three shown properties (35 best_level_group, 65 level, 101
     * testscore) mark the record dirty.
     */
    private boolean onChangeRecord(TestRecordBean Record, int fieldId) {
        // Example: a level change sets 0x1, which hits mask 0x11 only, so the two texts are redone
        // while visibility and listeners stay as they are. Any other record property returns
        // false.
        if (fieldId == BR._all || fieldId == BR.best_level_group || fieldId == BR.level || fieldId == BR.testscore) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * ObservableField.set reports its change as BR._all, which is the only id accepted here.
     */
    private boolean onChangePresenterIsTested(ObservableField<Boolean> PresenterIsTested, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits in one step; a change during the pass sets new bits for the
        // next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once, so the whole pass works from one consistent snapshot.
        TestRecordBean record = mRecord;
        ProfileViewModel presenter = mPresenter;
        View.OnClickListener clickListener = mClickListener;
        String recordGroupAndLevel = null;
        String recordScoreText = null;
        int presenterIsTestedVisibility = 0;
        int presenterIsTestedNotVisibility = 0;
        ItemTestRecordBinding.OnClickListenerImpl clickListenerOnClick = null;

        if ((dirtyFlags & 0x11L) != 0) {
            String recordBestLevelGroup = null;
            String recordLevel = null;
            double recordTestscore = 0.0;
            // A null record leaves the group and level as null format arguments and the score as
            // 0.0.
            if (record != null) {
                recordBestLevelGroup = record.getBest_level_group();
                recordLevel = record.getLevel();
                recordTestscore = record.getTestscore();
            }
            recordGroupAndLevel = nameText.getResources().getString(R.string.group_and_level, recordBestLevelGroup, recordLevel);
            recordScoreText = NumberFormatUtils.formatTwoDecimals(recordTestscore);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            ObservableField<Boolean> presenterIsTested = null;
            if (presenter != null) {
                presenterIsTested = presenter.isTested;
            }
            // A new presenter moves the watch to its isTested, and a null one drops it.
            updateRegistration(1, presenterIsTested);
            // A null presenter, null field or null value unboxes to false. For example, with no
            // presenter the start card (actionLayout) is VISIBLE and detailLayout is GONE.
            boolean isTested = ViewDataBinding.safeUnbox(presenterIsTested != null ? presenterIsTested.get() : null);
            presenterIsTestedVisibility = isTested ? View.VISIBLE : View.GONE;
            presenterIsTestedNotVisibility = isTested ? View.GONE : View.VISIBLE;
        }
        // With a null listener, clickListenerOnClick stays null, so all four views lose their
        // click handler.
        if ((dirtyFlags & 0x18L) != 0) {
            if (clickListener != null) {
                if (mClickListenerOnClickAndroidViewViewOnClickListener == null) {
                    mClickListenerOnClickAndroidViewViewOnClickListener = new ItemTestRecordBinding.OnClickListenerImpl();
                }
                clickListenerOnClick = mClickListenerOnClickAndroidViewViewOnClickListener.setValue(clickListener);
            }
            this.mboundView1.setOnClickListener(clickListenerOnClick);
            this.mboundView2.setOnClickListener(clickListenerOnClick);
            this.mboundView3.setOnClickListener(clickListenerOnClick);
            this.detailLayout.setOnClickListener(clickListenerOnClick);
        }
        // Uses the same mask as the block that computed the two visibilities, so the default 0
        // values are never written.
        if ((dirtyFlags & 0x16L) != 0) {
            this.actionLayout.setVisibility(presenterIsTestedNotVisibility);
            this.detailLayout.setVisibility(presenterIsTestedVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, recordGroupAndLevel);
            TextViewBindingAdapter.setText(this.scoreText, recordScoreText);
        }
    }

    /**
     * Forwards clicks to whatever listener was last set, so one instance can serve every pass.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;
        public ItemTestRecordBinding.OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Non-null whenever the wrapper is attached, because setValue returns null instead of
            // the wrapper for a null listener.
            this.value.onClick(arg0);
        }
    }
}
