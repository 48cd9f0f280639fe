/*
 * Opens the app's screens: each helper builds an explicit Intent for one Activity and puts its
 * arguments in as extras under fixed keys, which the target screen has to read by the same names.
 * Helpers taking a requestCode use startActivityForResult, so the reply comes back to the calling
 * Activity's onActivityResult with that code; the rest expect no result. startBrowser is the one
 * implicit Intent, and startActivity is the one helper that accepts any Context rather than an
 * Activity.
 */
package com.cts.oct.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cts.oct.model.bean.EnrolmentInformationBean;
import com.cts.oct.model.bean.HistoryReportBean;
import com.cts.oct.model.bean.OrderListBean;
import com.cts.oct.model.bean.ProfileInfoBean;
import com.cts.oct.model.bean.TestSubjectBean;
import com.cts.oct.ui.login.activity.BaseInformationActivity;
import com.cts.oct.ui.login.activity.ResetPwdStepTwoActivity;
import com.cts.oct.ui.login.activity.SignUpFillCodeActivity;
import com.cts.oct.ui.main.activity.NormalWVActivity;
import com.cts.oct.ui.main.activity.WVActivity;
import com.cts.oct.ui.personal.activity.FilterPhoneZoneActivity;
import com.cts.oct.ui.personal.activity.OrderDetailActivity;
import com.cts.oct.ui.personal.activity.PhoneZoneActivity;
import com.cts.oct.ui.personal.activity.ProfileActivity;
import com.cts.oct.ui.personal.activity.TestHistoryReportDetailActivity;
import com.cts.oct.ui.test.activity.SelectYourTestActivity;
import com.cts.oct.ui.test.activity.TestActivity;
import com.cts.oct.ui.test.activity.TestFaceFailedActivity;
import com.cts.oct.ui.test.activity.TestNoNetworkActivity;
import com.cts.oct.ui.test.activity.TestQuitAppTipActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class IntentUtils {
    /**
     * No extras are passed; the picked result is returned through onActivityResult with
     * requestCode.
     */
    public static void startPhoneZoneActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PhoneZoneActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startSelectYourTestActivity(Activity activity, EnrolmentInformationBean profileSubjectBean, int requestCode) {
        Intent intent = new Intent(activity, SelectYourTestActivity.class);
        // The bean travels under the key "item", so its class has to be Parcelable or Serializable
        // for putExtra to accept it.
        intent.putExtra("item", profileSubjectBean);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startTestHistoryReportDetailActivity(Activity activity, HistoryReportBean.HistoryBean historyBean) {
        Intent intent = new Intent(activity, TestHistoryReportDetailActivity.class);
        // The bean goes under "historyBean", and the order and profile helpers below follow the
        // same one-bean pattern with their own keys.
        intent.putExtra("historyBean", historyBean);
        activity.startActivity(intent);
    }

    public static void startOrderDetailActivity(Activity activity, OrderListBean.OrderBean orderBean) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("orderBean", orderBean);
        activity.startActivity(intent);
    }

    public static void startProfileActivity(Activity activity, ProfileInfoBean profileInfoBean) {
        Intent intent = new Intent(activity, ProfileActivity.class);
        intent.putExtra("profileInfoBean", profileInfoBean);
        activity.startActivity(intent);
    }

    /**
     * ACTION_VIEW with the parsed URI lets the system pick a handler; if none exists,
     * startActivity throws ActivityNotFoundException.
     */
    public static void startBrowser(Activity activity, String url) {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        activity.startActivity(intent);
    }

    public static void startBaseInformationActivity(Activity activity, String platformName, String uid) {
        Intent intent = new Intent(activity, BaseInformationActivity.class);
        intent.putExtra("platformName", platformName);
        intent.putExtra("uid", uid);
        activity.startActivity(intent);
    }

    /**
     * bodyData goes in as a Serializable HashMap extra; the two-argument overload passes only url,
     * so bodyData is then absent.
     */
    public static void startNormalWVActivity(Activity activity, String url, HashMap<String, String> bodyData) {
        Intent intent = new Intent(activity, NormalWVActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("bodyData", bodyData);
        activity.startActivity(intent);
    }

    public static void startTestActivity(Activity activity, ArrayList<TestSubjectBean> testSubjectList) {
        Intent intent = new Intent(activity, TestActivity.class);
        // Uses a Parcelable list extra, so TestSubjectBean has to implement Parcelable.
        intent.putParcelableArrayListExtra("testSubjectList", testSubjectList);
        activity.startActivity(intent);
    }

    public static void startActivity(Context context, Class<? extends Activity> clazz) {
        Intent intent = new Intent(context, clazz);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an Activity from a non-Activity
        // context such as the Application.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startFilterPhoneZoneActivity(Activity context, int requestCode) {
        Intent intent = new Intent(context, FilterPhoneZoneActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    public static void startNormalWVActivity(Activity context, String url) {
        Intent intent = new Intent(context, NormalWVActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startSignUpFillCodeActivity(Activity context, String email, String verifyCode) {
        Intent intent = new Intent(context, SignUpFillCodeActivity.class);
        intent.putExtra("email", email);
        // verifyCode is stored under the key "activityCode", so the receiving screen has to read
        // that key, not "verifyCode".
        intent.putExtra("activityCode", verifyCode);
        context.startActivity(intent);
    }

    public static void startTestFaceFailedActivity(Activity activity, int remainCount) {
        Intent intent = new Intent(activity, TestFaceFailedActivity.class);
        // remainCount is an int extra; the no-network and quit-tip helpers pass it under the same
        // "remainCount" key.
        intent.putExtra("remainCount", remainCount);
        activity.startActivity(intent);
    }

    public static void startResetPwdStepTwoActivity(Activity activity, String email) {
        Intent intent = new Intent(activity, ResetPwdStepTwoActivity.class);
        intent.putExtra("email", email);
        activity.startActivity(intent);
    }

    public static void startTestNoNetworkActivity(Activity activity, int remainCount) {
        Intent intent = new Intent(activity, TestNoNetworkActivity.class);
        intent.putExtra("remainCount", remainCount);
        activity.startActivity(intent);
    }

    /**
     * Overload that sends only the email, so the "activityCode" extra is absent in this case.
     */
    public static void startSignUpFillCodeActivity(Activity activity, String email) {
        Intent intent = new Intent(activity, SignUpFillCodeActivity.class);
        intent.putExtra("email", email);
        activity.startActivity(intent);
    }

    public static void startTestQuitAppTipActivity(Activity activity, int remainCount) {
        Intent intent = new Intent(activity, TestQuitAppTipActivity.class);
        intent.putExtra("remainCount", remainCount);
        activity.startActivity(intent);
    }

    public static void startWVActivity(Activity context, String url) {
        Intent intent = new Intent(context, WVActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
