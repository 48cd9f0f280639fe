/*
 * Abstract binding for a profile layout. It keeps the avatar, the clickable and informational text
 * views and a CircleProgressView as final fields. It declares setters for profile, test-record and
 * enrolment beans, a ProfileViewModel and a click listener. The protected fields hold the value
 * given to each setter, for a subclass to bind.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cts.oct.model.bean.EnrolmentInformationBean;
import com.cts.oct.model.bean.ProfileInfoBean;
import com.cts.oct.model.bean.TestRecordBean;
import com.cts.oct.viewmodel.ProfileViewModel;
import com.cts.oct.widget.CircleProgressView;

public abstract class ProfileBinding extends ViewDataBinding {
    /**
     * The views are public final fields so callers can reach them directly, for example to load
     * the avatar with ImageUtils.loadAvatar.
     */
    public final ImageView avatar;
    public final TextView nameText;
    public final TextView faqText;
    public final TextView changePasswordText;
    public final TextView enrollNowText;
    public final TextView expiredTimeText;
    public final TextView emailText;
    public final TextView logOutText;
    public final TextView managerProfileText;
    public final TextView recordLevelText;
    public final TextView paymentHistoryText;
    public final TextView privacyPolicyText;
    public final TextView reportText;
    /**
     * This view can be filled through ImageUtils.bindProgressView, which sets its two texts, ready
     * time and remaining time.
     */
    public final CircleProgressView rankProgress;
    public final TextView settingsText;
    public final TextView startEnrolledText;
    public final TextView termsAndConditionsText;

    protected ProfileInfoBean mProfileInfo;
    protected TestRecordBean mTestRecord;
    protected EnrolmentInformationBean mEnrolmentInfo;
    protected View.OnClickListener mClickListener;
    protected ProfileViewModel mViewModel;

    /**
     * Views are stored by explicit assignment; the kept fields reuse their parameter names.
     * Parameter order must match what the generated subclass passes.
     */
    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar, TextView nameText, TextView faqText, TextView changePasswordText, TextView enrollNowText, TextView expiredTimeText, TextView emailText, TextView flagBestText, TextView logOutText, TextView managerProfileText, TextView recordLevelText, TextView paymentHistoryText, TextView privacyPolicyText, LinearLayout rankingLayout, TextView reportText, CircleProgressView rankProgress, TextView settingsText, TextView startEnrolledText, TextView termsAndConditionsText) {
        // flagBestText and rankingLayout are in the argument list but get no field. Dropping
        // either parameter would shift every later argument in the subclass call.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
        this.faqText = faqText;
        this.changePasswordText = changePasswordText;
        this.enrollNowText = enrollNowText;
        this.expiredTimeText = expiredTimeText;
        this.emailText = emailText;
        // Arguments are matched by position, and the skipped flagBestText sits before it, so
        // logOutText is the ninth view argument rather than the eighth.
        this.logOutText = logOutText;
        this.managerProfileText = managerProfileText;
        this.recordLevelText = recordLevelText;
        this.paymentHistoryText = paymentHistoryText;
        this.privacyPolicyText = privacyPolicyText;
        this.reportText = reportText;
        this.rankProgress = rankProgress;
        this.settingsText = settingsText;
        this.startEnrolledText = startEnrolledText;
        this.termsAndConditionsText = termsAndConditionsText;
    }

    public abstract void setProfileInfo(ProfileInfoBean profileInfo);

    public abstract void setTestRecord(TestRecordBean testRecord);

    public abstract void setEnrolmentInfo(EnrolmentInformationBean enrolmentInfo);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setViewModel(ProfileViewModel viewModel);
}
