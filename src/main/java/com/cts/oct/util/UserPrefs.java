/*
 * Stores and clears the signed-in user's token, expiry, student id, names, email and photo URL
 * through PreferenceUtils, always against the OCTApplication instance. saveLoginInfo writes the
 * token keys and, when user data is present, the same profile keys that saveProfileInfo writes;
 * clearUser overwrites every one of them. Null or empty names and email are stored as "", and name
 * is firstName and lastName joined with no separator.
 */
package com.cts.oct.util;

import android.text.TextUtils;

import com.cts.oct.app.OCTApplication;
import com.cts.oct.model.bean.LoginInfoBean;
import com.cts.oct.model.bean.ProfileInfoBean;

public class UserPrefs {

    /**
     * Clearing writes "" to every key (-1 to the int studentId) rather than removing it.
     */
    public static void clearUser() {
        PreferenceUtils.putString(OCTApplication.getInstance(), "token", "");
        PreferenceUtils.putString(OCTApplication.getInstance(), "token_exp", "");
        PreferenceUtils.putInt(OCTApplication.getInstance(), "studentId", -1);
        PreferenceUtils.putString(OCTApplication.getInstance(), "name", "");
        PreferenceUtils.putString(OCTApplication.getInstance(), "firstName", "");
        PreferenceUtils.putString(OCTApplication.getInstance(), "lastName", "");
        PreferenceUtils.putString(OCTApplication.getInstance(), "email", "");
        PreferenceUtils.putString(OCTApplication.getInstance(), "imageUrl", "");
    }

    public static void saveLoginInfo(LoginInfoBean loginInfo) {
        PreferenceUtils.putString(OCTApplication.getInstance(), "token", loginInfo.getJwt());
        // The expiry is kept as the decimal text of getExp(), not as a number.
        PreferenceUtils.putString(OCTApplication.getInstance(), "token_exp", String.valueOf(loginInfo.getExp()));
        LoginInfoBean.UserDataBean userData = loginInfo.getUserData();
        // Without user data only the token keys change, and the previous student id, names, email
        // and photo stay in place.
        if (userData != null) {
            PreferenceUtils.putInt(OCTApplication.getInstance(), "studentId", userData.getStudentid());
            String firstName = TextUtils.isEmpty(userData.getFirstname()) ? "" : userData.getFirstname();
            String lastName = TextUtils.isEmpty(userData.getLastname()) ? "" : userData.getLastname();
            String email = TextUtils.isEmpty(userData.getUseremail()) ? "" : userData.getUseremail();
            // Example: "Ann" and "Lee" give "AnnLee"; with an empty last name the result is just
            // "Ann".
            PreferenceUtils.putString(OCTApplication.getInstance(), "name", firstName + lastName);
            PreferenceUtils.putString(OCTApplication.getInstance(), "firstName", firstName);
            PreferenceUtils.putString(OCTApplication.getInstance(), "lastName", lastName);
            PreferenceUtils.putString(OCTApplication.getInstance(), "email", email);
            // The photo URL is stored as returned, without the empty-string substitution applied
            // to names and email.
            PreferenceUtils.putString(OCTApplication.getInstance(), "imageUrl", userData.getUserphoto());
        }
    }

    public static void saveProfileInfo(ProfileInfoBean info) {
        // The token and token_exp keys are left as they were.
        PreferenceUtils.putInt(OCTApplication.getInstance(), "studentId", info.getStudentId());
        String firstName = TextUtils.isEmpty(info.getFirstName()) ? "" : info.getFirstName();
        String lastName = TextUtils.isEmpty(info.getLastName()) ? "" : info.getLastName();
        String email = TextUtils.isEmpty(info.getUserEmail()) ? "" : info.getUserEmail();
        PreferenceUtils.putString(OCTApplication.getInstance(), "name", firstName + lastName);
        PreferenceUtils.putString(OCTApplication.getInstance(), "firstName", firstName);
        PreferenceUtils.putString(OCTApplication.getInstance(), "lastName", lastName);
        PreferenceUtils.putString(OCTApplication.getInstance(), "email", email);
        PreferenceUtils.putString(OCTApplication.getInstance(), "imageUrl", info.getUserphoto());
    }
}
