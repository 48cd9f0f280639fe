/*
 * Binds a profile screen to five variables: a profile bean, a test record, enrolment information,
 * a view model and a click listener. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. The profile bean, test record, enrolment bean and three ObservableField flags
 * of the view model also sit in six observer slots, and their property changes come back through
 * onFieldChange as finer bits. executeBindings takes and clears the bits under the object lock,
 * computes only the values whose bits are set, then writes them into the views.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cts.oct.BR;
import com.cts.oct.R;
import com.cts.oct.image.ImageUtils;
import com.cts.oct.model.bean.EnrolmentInformationBean;
import com.cts.oct.model.bean.ProfileInfoBean;
import com.cts.oct.model.bean.TestRecordBean;
import com.cts.oct.util.NumberFormatUtils;
import com.cts.oct.viewmodel.ProfileViewModel;
import com.cts.oct.widget.CircleProgressView;

public class ProfileDetailBinding extends ProfileBinding  {

    /**
     * No included layouts, so mapBindings creates no nested bindings for this one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression are found by resource id instead of by
     * binding tag; each value is the view's slot in the 27-entry bindings array, so ranking_ll
     * lands in bindings[26].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.expired_time_tv, 24);
        sViewsWithIds.put(R.id.flag_best_tv, 25);
        sViewsWithIds.put(R.id.ranking_ll, 26);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Progress view for the test score; it gets the integer percentage and a two-decimal label
     * whenever testscore or the whole record changes.
     */
    @NonNull
    private final CircleProgressView mboundView11;
    /**
     * Shows the above_person string formatted with the highest score percentage.
     */
    @NonNull
    private final TextView mboundView13;
    /**
     * Carries no data; it only receives the shared click delegate along with eleven named views.
     */
    @NonNull
    private final TextView mboundView22;
    /**
     * Visible only while viewModel.showEnrolmentEntry is true, otherwise GONE.
     */
    @NonNull
    private final LinearLayout mboundView4;
    /**
     * Visible only while viewModel.enrolledNotStarted is true, otherwise GONE.
     */
    @NonNull
    private final RelativeLayout mboundView6;
    /**
     * Shows enrolment group and name through the group_and_level string.
     */
    @NonNull
    private final TextView mboundView7;
    /**
     * Visible only while viewModel.isTested is true, otherwise GONE.
     */
    @NonNull
    private final RelativeLayout mboundView9;
    // variables
    @Nullable
    private ClickDelegate mClickListenerDelegate;

    /**
     * Collects the views of the inflated root into a 27-slot array, indices 0 to 26, and hands it
     * to the private constructor, which casts each slot to its view type.
     */
    public ProfileDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed up is the number of observer slots, matching localFieldId values 0 to 5 used by
     * updateRegistration and onFieldChange. The casts follow the parent constructor's parameter
     * order, so these indices must stay in step with the layout; a wrong index throws
     * ClassCastException or binds the wrong view of the same type.
     */
    private ProfileDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (ImageView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[17]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[24]
            , (TextView) bindings[18]
            , (TextView) bindings[25]
            , (TextView) bindings[20]
            , (TextView) bindings[16]
            , (TextView) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[21]
            , (LinearLayout) bindings[26]
            , (TextView) bindings[14]
            , (CircleProgressView) bindings[12]
            , (TextView) bindings[19]
            , (TextView) bindings[8]
            , (TextView) bindings[23]
            );
        // The binding tags were only needed by mapBindings to find the views; they are cleared
        // once each view is held in a field.
        this.avatar.setTag(null);
        this.recordLevelText.setTag(null);
        this.faqText.setTag(null);
        this.emailText.setTag(null);
        this.enrollNowText.setTag(null);
        this.changePasswordText.setTag(null);
        this.paymentHistoryText.setTag(null);
        this.privacyPolicyText.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (CircleProgressView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.nameText.setTag(null);
        this.settingsText.setTag(null);
        this.termsAndConditionsText.setTag(null);
        this.startEnrolledText.setTag(null);
        this.rankProgress.setTag(null);
        this.reportText.setTag(null);
        this.logOutText.setTag(null);
        this.managerProfileText.setTag(null);
        // Marks the root with this binding so the library can hand back this instance for that
        // root later.
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, no view holds bound data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including a full invalidation that has not run yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id and casts to the setter's type, so a value of the wrong type throws
     * ClassCastException. BR.bean reaches setProfileInfo. Returns false for an id this layout does
     * not declare, telling the caller the value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setProfileInfo((ProfileInfoBean) variable);
        }
        else if (BR.testRecord == variableId) {
            setTestRecord((TestRecordBean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ProfileViewModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.enrolmentInfo == variableId) {
            setEnrolmentInfo((EnrolmentInformationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in the avatar, email and name masks, so replacing the bean refreshes all three.
     */
    @Override
    public void setProfileInfo(@Nullable ProfileInfoBean ProfileInfo) {
        // Moves observer slot 0 to the new bean so its property changes arrive as onFieldChange
        // case 0; the previous bean stops being observed.
        updateRegistration(0, ProfileInfo);
        this.mProfileInfo = ProfileInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in the level, score and rank masks, so a new record refreshes all of those views;
     * slot 1 then observes its properties.
     */
    @Override
    public void setTestRecord(@Nullable TestRecordBean TestRecord) {
        updateRegistration(1, TestRecord);
        this.mTestRecord = TestRecord;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.testRecord);
        super.requestRebind();
    }
    /**
     * The view model itself is not observed; bit 0x40 makes executeBindings re-read its three
     * ObservableFields and register them in slots 2, 3 and 5, so later changes to each field are
     * seen on their own.
     */
    @Override
    public void setViewModel(@Nullable ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Not observed; bit 0x80 makes the next bind rewrap the listener in the shared ClickDelegate
     * and reattach it to every clickable view.
     */
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    /**
     * Slot 4 observes the enrolment bean; bit 0x10 refreshes the enrolment group and name text.
     */
    @Override
    public void setEnrolmentInfo(@Nullable EnrolmentInformationBean EnrolmentInfo) {
        updateRegistration(4, EnrolmentInfo);
        this.mEnrolmentInfo = EnrolmentInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.enrolmentInfo);
        super.requestRebind();
    }

    /**
     * Routes a property change by the observer slot fixed by the updateRegistration calls: 0
     * profile, 1 test record, 2 enrolledNotStarted, 3 showEnrolmentEntry, 4 enrolment, 5 isTested.
     * True asks the library to rebind; false ignores the change.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileInfo((ProfileInfoBean) object, fieldId);
            case 1 :
                return onChangeTestRecord((TestRecordBean) object, fieldId);
            case 2 :
                return onChangeViewModelEnrolledNotStarted((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowEnrolmentEntry((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeEnrolmentInfo((EnrolmentInformationBean) object, fieldId);
            case 5 :
                return onChangeViewModelIsTested((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all means the whole bean changed and maps to the same bit as a new bean; each named
     * property maps to its own bit so only its views refresh. For example a userphoto change sets
     * only 0x100, which only the avatar mask 0x40101 contains. Other properties return false and
     * cause no rebind.
     */
    private boolean onChangeProfileInfo(ProfileInfoBean ProfileInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.userphoto) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.firstName) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.lastName) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.userEmail) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * best_level_group and level feed the level text (mask 0x43002), testscore the score progress
     * (0x44002), and highest_score_percentage the rank text and progress (0x48002).
     */
    private boolean onChangeTestRecord(TestRecordBean TestRecord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.best_level_group) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.level) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.testscore) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.highest_score_percentage) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Group and name bits both refresh the enrolment text through mask 0x70010.
     */
    private boolean onChangeEnrolmentInfo(EnrolmentInformationBean EnrolmentInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.group) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * An ObservableField reports its changes as BR._all, so that is the only id handled; the bit
     * refreshes the visibility tied to this flag.
     */
    private boolean onChangeViewModelEnrolledNotStarted(ObservableField<Boolean> ViewModelEnrolledNotStarted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern; bit 0x8 drives the enrolment entry visibility.
     */
    private boolean onChangeViewModelShowEnrolmentEntry(ObservableField<Boolean> ViewModelShowEnrolmentEntry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern; bit 0x20 drives the tested section's visibility.
     */
    private boolean onChangeViewModelIsTested(ObservableField<Boolean> ViewModelIsTested, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes first, then applies: each view write is guarded by the same mask as its
     * computation, so a view whose inputs did not change is left untouched even though its local
     * still holds a default.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter running during the bind
        // sets fresh bits and schedules another pass instead of having its change wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once, so every view in this pass uses the same objects even if a
        // setter replaces one meanwhile.
        ProfileInfoBean profileInfo = mProfileInfo;
        TestRecordBean testRecord = mTestRecord;
        ProfileViewModel viewModel = mViewModel;
        View.OnClickListener clickListener = mClickListener;
        EnrolmentInformationBean enrolmentInfo = mEnrolmentInfo;
        String profileInfoUserphoto = null;
        String profileInfoUserEmail = null;
        boolean profileInfoJavaLangObjectNull = false;
        int testRecordScorePercentage = 0;
        String testRecordScoreText = null;
        String testRecordAbovePerson = null;
        String testRecordHighestScorePercentageText = null;
        int testRecordHighestScorePercentage = 0;
        String testRecordGroupAndLevel = null;
        int viewModelEnrolledNotStartedVisibility = 0;
        int viewModelShowEnrolmentEntryVisibility = 0;
        int viewModelIsTestedVisibility = 0;
        ClickDelegate clickListenerDelegate = null;
        String enrolmentInfoGroupAndName = null;
        String profileInfoFullName = null;

        // 0x40f01 covers full invalidation, the new-bean bit and the four profile property bits;
        // the inner checks narrow it to photo, email and name.
        if ((dirtyFlags & 0x40f01L) != 0) {
            if ((dirtyFlags & 0x40101L) != 0 && profileInfo != null) {
                // read profileInfo.getUserphoto()
                profileInfoUserphoto = profileInfo.getUserphoto();
            }
            if ((dirtyFlags & 0x40801L) != 0 && profileInfo != null) {
                // read profileInfo.getUserEmail()
                profileInfoUserEmail = profileInfo.getUserEmail();
            }
            // Chooses how the name is built; the high bits set here exist only in this local copy
            // and are never stored in mDirtyFlags. Example: non-null bean and a lastName change
            // give dirtyFlags 0x400, which hits 0x40601, so 0x800000 is set and the name is
            // formatted below.
            if ((dirtyFlags & 0x40601L) != 0) {
                // read profileInfo == null
                profileInfoJavaLangObjectNull = profileInfo == null;
                if (profileInfoJavaLangObjectNull) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        }
        if ((dirtyFlags & 0x4f002L) != 0) {
            if ((dirtyFlags & 0x44002L) != 0) {
                // With no record the score stays 0.0 and both the percentage and the label are
                // derived from that.
                double testRecordTestscore = 0.0;
                if (testRecord != null) {
                    // read testRecord.getTestscore()
                    testRecordTestscore = testRecord.getTestscore();
                }
                testRecordScorePercentage = NumberFormatUtils.toInteger(Double.valueOf(testRecordTestscore));
                testRecordScoreText = NumberFormatUtils.formatTwoDecimals(testRecordTestscore);
            }
            // Without a record the percentage stays 0; for 85 the rank progress gets percentage 85
            // and label "85", and above_person is formatted with 85.
            if ((dirtyFlags & 0x48002L) != 0) {
                if (testRecord != null) {
                    // read testRecord.getHighest_score_percentage()
                    testRecordHighestScorePercentage = testRecord.getHighest_score_percentage();
                }
                testRecordAbovePerson = mboundView13.getResources().getString(R.string.above_person, Integer.valueOf(testRecordHighestScorePercentage));
                testRecordHighestScorePercentageText = String.valueOf(testRecordHighestScorePercentage);
            }
            // Both parts stay null when there is no record and are still passed to
            // group_and_level.
            if ((dirtyFlags & 0x43002L) != 0) {
                String testRecordBestLevelGroup = null;
                String testRecordLevel = null;
                if (testRecord != null) {
                    // read testRecord.getBest_level_group()
                    testRecordBestLevelGroup = testRecord.getBest_level_group();
                    // read testRecord.getLevel()
                    testRecordLevel = testRecord.getLevel();
                }
                testRecordGroupAndLevel = recordLevelText.getResources().getString(R.string.group_and_level, testRecordBestLevelGroup, testRecordLevel);
            }
        }
        // 0x4006c covers full invalidation, a new view model and the three flag bits.
        if ((dirtyFlags & 0x4006cL) != 0) {
            if ((dirtyFlags & 0x40044L) != 0) {
                ObservableField<Boolean> viewModelEnrolledNotStarted = null;
                if (viewModel != null) {
                    viewModelEnrolledNotStarted = viewModel.enrolledNotStarted;
                }
                // Re-registering on each pass keeps slot 2 on whichever field the current view
                // model holds; with no view model, null is registered and the old field stops
                // being observed.
                updateRegistration(2, viewModelEnrolledNotStarted);
                // safeUnbox turns a null Boolean or a missing field into false, so the view is
                // GONE until the flag is true.
                boolean enrolledNotStarted = ViewDataBinding.safeUnbox(viewModelEnrolledNotStarted != null ? viewModelEnrolledNotStarted.get() : null);
                if (enrolledNotStarted) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
                viewModelEnrolledNotStartedVisibility = enrolledNotStarted ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x40048L) != 0) {
                ObservableField<Boolean> viewModelShowEnrolmentEntry = null;
                if (viewModel != null) {
                    viewModelShowEnrolmentEntry = viewModel.showEnrolmentEntry;
                }
                updateRegistration(3, viewModelShowEnrolmentEntry);
                boolean showEnrolmentEntry = ViewDataBinding.safeUnbox(viewModelShowEnrolmentEntry != null ? viewModelShowEnrolmentEntry.get() : null);
                if (showEnrolmentEntry) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
                viewModelShowEnrolmentEntryVisibility = showEnrolmentEntry ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x40060L) != 0) {
                ObservableField<Boolean> viewModelIsTested = null;
                if (viewModel != null) {
                    viewModelIsTested = viewModel.isTested;
                }
                // Same pattern for slot 5; isTested.set(true) sets 0x20, which hits 0x40060, and
                // mboundView9 becomes VISIBLE.
                updateRegistration(5, viewModelIsTested);
                boolean isTested = ViewDataBinding.safeUnbox(viewModelIsTested != null ? viewModelIsTested.get() : null);
                if (isTested) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
                viewModelIsTestedVisibility = isTested ? View.VISIBLE : View.GONE;
            }
        }
        // A null listener skips this, leaving clickListenerDelegate null so the views below lose
        // their handlers; otherwise one delegate is created once and reused across passes.
        if ((dirtyFlags & 0x40080L) != 0 && clickListener != null) {
            ClickDelegate delegate = mClickListenerDelegate;
            if (delegate == null) {
                delegate = new ClickDelegate();
                mClickListenerDelegate = delegate;
            }
            // setValue returns the delegate itself here, since the listener is non-null.
            clickListenerDelegate = delegate.setValue(clickListener);
        }
        // Runs for full invalidation, a new enrolment bean, or a group or name change; with no
        // bean both parts are null.
        if ((dirtyFlags & 0x70010L) != 0) {
            String enrolmentInfoName = null;
            String enrolmentInfoGroup = null;
            if (enrolmentInfo != null) {
                // read enrolmentInfo.getName()
                enrolmentInfoName = enrolmentInfo.getName();
                // read enrolmentInfo.getGroup()
                enrolmentInfoGroup = enrolmentInfo.getGroup();
            }
            // group_and_level receives the group first and the name second, the same string used
            // for the test record's level text.
            enrolmentInfoGroupAndName = mboundView7.getResources().getString(R.string.group_and_level, enrolmentInfoGroup, enrolmentInfoName);
        }
        // Set only by the null check above when a bean is present, so the name is formatted only
        // when it needs refreshing and there is a bean to read.
        if ((dirtyFlags & 0x800000L) != 0) {
            String profileInfoFirstName = null;
            String profileInfoLastName = null;
            if (profileInfo != null) {
                // read profileInfo.getFirstName()
                profileInfoFirstName = profileInfo.getFirstName();
                // read profileInfo.getLastName()
                profileInfoLastName = profileInfo.getLastName();
            }
            profileInfoFullName = nameText.getResources().getString(R.string.name_value, profileInfoFirstName, profileInfoLastName);
        }
        if ((dirtyFlags & 0x40601L) != 0) {
            // no profile shows an empty name
            if (profileInfoJavaLangObjectNull) {
                profileInfoFullName = "";
            }
        } else {
            // Outside the name mask nameText is not written, so this null never reaches the view.
            profileInfoFullName = null;
        }
        // batch finished
        if ((dirtyFlags & 0x40101L) != 0) {
            // Only a photo change, a new bean or full invalidation reaches the image loader, so
            // edits to other profile fields do not reload the avatar.
            ImageUtils.loadAvatar(this.avatar, profileInfoUserphoto, true);
        }
        if ((dirtyFlags & 0x43002L) != 0) {
            TextViewBindingAdapter.setText(this.recordLevelText, testRecordGroupAndLevel);
        }
        // Writes the delegate, or null, to twelve views at once; all share the same instance.
        if ((dirtyFlags & 0x40080L) != 0) {
            this.faqText.setOnClickListener(clickListenerDelegate);
            this.enrollNowText.setOnClickListener(clickListenerDelegate);
            this.changePasswordText.setOnClickListener(clickListenerDelegate);
            this.paymentHistoryText.setOnClickListener(clickListenerDelegate);
            this.privacyPolicyText.setOnClickListener(clickListenerDelegate);
            this.mboundView22.setOnClickListener(clickListenerDelegate);
            this.settingsText.setOnClickListener(clickListenerDelegate);
            this.termsAndConditionsText.setOnClickListener(clickListenerDelegate);
            this.startEnrolledText.setOnClickListener(clickListenerDelegate);
            this.reportText.setOnClickListener(clickListenerDelegate);
            this.logOutText.setOnClickListener(clickListenerDelegate);
            this.managerProfileText.setOnClickListener(clickListenerDelegate);
        }
        if ((dirtyFlags & 0x40801L) != 0) {
            TextViewBindingAdapter.setText(this.emailText, profileInfoUserEmail);
        }
        if ((dirtyFlags & 0x44002L) != 0) {
            // The numeric percentage and the label both come from the same testscore read.
            this.mboundView11.setPercentage(testRecordScorePercentage);
            ImageUtils.bindProgressView(this.mboundView11, testRecordScoreText, null, 0.0F, 0.0F);
        }
        if ((dirtyFlags & 0x48002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, testRecordAbovePerson);
            // rankProgress and mboundView13 refresh together because both derive from
            // highest_score_percentage.
            this.rankProgress.setPercentage(testRecordHighestScorePercentage);
            ImageUtils.bindProgressView(this.rankProgress, testRecordHighestScorePercentageText, null, 0.0F, 0.0F);
        }
        if ((dirtyFlags & 0x40048L) != 0) {
            this.mboundView4.setVisibility(viewModelShowEnrolmentEntryVisibility);
        }
        if ((dirtyFlags & 0x40044L) != 0) {
            this.mboundView6.setVisibility(viewModelEnrolledNotStartedVisibility);
        }
        if ((dirtyFlags & 0x70010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, enrolmentInfoGroupAndName);
        }
        if ((dirtyFlags & 0x40060L) != 0) {
            this.mboundView9.setVisibility(viewModelIsTestedVisibility);
        }
        // Receives the formatted name, or empty text when there is no profile bean.
        if ((dirtyFlags & 0x40601L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, profileInfoFullName);
        }
    }
    // Listener Stub Implementations
    public static class ClickDelegate implements View.OnClickListener {
        /**
         * Current target, replaced in place so the instance attached to the views stays the same
         * across rebinds.
         */
        private View.OnClickListener value;
        /**
         * Returns null for a null listener so a view gets no listener rather than a delegate with
         * nothing to call.
         */
        public ClickDelegate setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
             // Forwards without a null check; the binding attaches the delegate only after a
             // non-null value was set.
             value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): profileInfo
        flag 1 (0x2L): testRecord
        flag 2 (0x4L): viewModel.enrolledNotStarted
        flag 3 (0x8L): viewModel.showEnrolmentEntry
        flag 4 (0x10L): enrolmentInfo
        flag 5 (0x20L): viewModel.isTested
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): clickListener
        flag 8 (0x100L): profileInfo.userphoto
        flag 9 (0x200L), flag 10 (0x400L): profileInfo first and last name
        flag 11 (0x800L): profileInfo.userEmail
        flag 12 (0x1000L), flag 13 (0x2000L): testRecord best level group and level
        flag 14 (0x4000L): testRecord.testscore
        flag 15 (0x8000L): testRecord.highest_score_percentage
        flag 16 (0x10000L), flag 17 (0x20000L): enrolmentInfo group and name
        flag 18 (0x40000L): null
        flag 19 (0x80000L), flag 20 (0x100000L): viewModel.isTested ? View.VISIBLE : View.GONE
        flag 21 (0x200000L), flag 22 (0x400000L): viewModel.enrolledNotStarted ? View.VISIBLE : View.GONE
        flag 23 (0x800000L), flag 24 (0x1000000L): profileInfo == null ? "" : name_value
        flag 25 (0x2000000L), flag 26 (0x4000000L): viewModel.showEnrolmentEntry ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
