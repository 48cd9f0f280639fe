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

/**
 * Base binding for the profile screen, with five bindable variables: profile info, test record,
 * enrolment info, click listener and view model.
 */
public abstract class ProfileBinding extends ViewDataBinding {
    public final ImageView avatar;
    public final TextView nameText;
    public final TextView groupText;
    public final TextView ageText;
    public final TextView idText;
    public final TextView phoneText;
    public final TextView emailText;
    public final TextView type;
    public final TextView moreText;
    public final TextView classText;
    public final TextView roleText;
    public final TextView statusText;
    public final TextView remarkText;
    public final CircleProgressView rankProgress;
    public final TextView scoreText;
    public final TextView rankText;
    public final TextView timeText;

    /**
     * Hold the values of the variables whose setters are declared below.
     */
    protected ProfileInfoBean mProfileInfo;
    protected TestRecordBean mTestRecord;
    protected EnrolmentInformationBean mEnrolmentInfo;
    protected View.OnClickListener mClickListener;
    protected ProfileViewModel mViewModel;

    /**
     * Views are stored by explicit assignment. remarkText receives the parameter named remark, and
     * the other kept fields reuse their parameter names. Parameter order must match what the
     * generated subclass passes.
     */
    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar, TextView nameText, TextView genderText, TextView ageText, TextView idText, TextView phoneText, TextView emailText, TextView label3, TextView addressText, TextView schoolText, TextView classText, TextView roleText, TextView statusText, LinearLayout profileLayout, TextView remark, CircleProgressView progressRing, TextView scoreText, TextView rankText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
        this.groupText = genderText;
        this.ageText = ageText;
        this.idText = idText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.type = addressText;
        this.moreText = schoolText;
        this.classText = classText;
        this.roleText = roleText;
        this.statusText = statusText;
        this.remarkText = remark;
        this.rankProgress = progressRing;
        this.scoreText = scoreText;
        this.rankText = rankText;
        this.timeText = timeText;
    }

    public abstract void setProfileInfo(ProfileInfoBean profileInfo);

    public abstract void setTestRecord(TestRecordBean testRecord);

    public abstract void setEnrolmentInfo(EnrolmentInformationBean enrolmentInfo);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setViewModel(ProfileViewModel viewModel);
}
