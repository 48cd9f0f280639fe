/*
 * Holds a user profile as an observable, parcelable record that can be filled from JSON, bound to
 * views and passed between Android components. Gson annotations map alternative JSON key names
 * onto three fields. Each setter stores a value and then raises a data-binding change for one BR
 * id. writeToParcel and the Parcel constructor share one fixed field order, and the four name
 * getters return an empty string instead of null.
 */
package com.cts.oct.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.cts.oct.BR;

import com.google.gson.annotations.SerializedName;

public class ProfileInfoBean extends BaseObservable implements Parcelable {
    /**
     * With Gson's default naming, JSON keys match these field names exactly, including their
     * capital letters (IsTested, Userphoto, UserEmail and the rest), unless a SerializedName says
     * otherwise. Renaming a field therefore changes which key is read.
     */
    private boolean IsTested;
    private String Userphoto;
    private int studentId;
    /**
     * firstName and lastName start as empty strings, but a setter or the Parcel constructor can
     * still store null here; their getters cover that case.
     */
    private String firstName = "";
    private String lastName = "";
    private String lastNameCN;
    private String firstNameCN;
    /**
     * Reads the JSON key dayOfBirth, or birthDay when that key is the one present; Gson writes the
     * field back out as dayOfBirth.
     */
    @SerializedName(alternate = "birthDay", value = "dayOfBirth")
    private String dayOfBirth;
    private String sex;
    private String email;
    private boolean Isverified;
    private String backupEmail;
    private String UserEmail;
    private String UserPhoneZone;
    private String UserPhoneNo;
    private String shippingAddress1;
    private String shippingAddress2;
    private String zipCode;
    /**
     * Same mapping: UserRegion is the main key and Region is also accepted when reading.
     */
    @SerializedName(alternate = "Region", value = "UserRegion")
    private String UserRegion;
    /**
     * UserCountry is the main key and Country is also accepted when reading.
     */
    @SerializedName(alternate = "Country", value = "UserCountry")
    private String UserCountry;


    /**
     * Public no-arg constructor, so code such as a Gson parser can create an empty profile before
     * filling it. Fields keep their initial values, e.g. firstName is "" and studentId is 0.
     */
    public ProfileInfoBean() {
    }


    public boolean isIsTested() {
        return IsTested;
    }

    public void setIsTested(boolean IsTested) {
        this.IsTested = IsTested;
        notifyPropertyChanged(BR.isTested);
    }

    public String getUserphoto() {
        return Userphoto;
    }

    public void setUserphoto(String Userphoto) {
        this.Userphoto = Userphoto;
        notifyPropertyChanged(BR.userphoto);
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
        notifyPropertyChanged(BR.studentId);
    }

    public String getFirstName() {
        // TextUtils.isEmpty is true for both null and "", so this returns "" in either case and
        // the stored value otherwise. For example, after setFirstName(null) the getter gives "".
        // The lastName, lastNameCN and firstNameCN getters follow the same rule.
        return TextUtils.isEmpty(firstName) ? "" : firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        notifyPropertyChanged(BR.firstName);
    }

    public String getLastName() {
        return TextUtils.isEmpty(lastName) ? "" : lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        notifyPropertyChanged(BR.lastName);
    }

    public String getLastNameCN() {
        return TextUtils.isEmpty(lastNameCN) ? "" : lastNameCN;
    }

    public void setLastNameCN(String lastNameCN) {
        this.lastNameCN = lastNameCN;
        notifyPropertyChanged(BR.lastNameCN);
    }

    public String getFirstNameCN() {
        return TextUtils.isEmpty(firstNameCN) ? "" : firstNameCN;
    }

    public void setFirstNameCN(String firstNameCN) {
        this.firstNameCN = firstNameCN;
        notifyPropertyChanged(BR.firstNameCN);
    }

    public String getDayOfBirth() {
        return dayOfBirth;
    }

    /**
     * Stores into dayOfBirth but announces the change under BR.birthDay, so bindings watching
     * birthDay are the ones notified.
     */
    public void setBirthDay(String dayOfBirth) {
        this.dayOfBirth = dayOfBirth;
        notifyPropertyChanged(BR.birthDay);
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
        notifyPropertyChanged(BR.sex);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(BR.email);
    }

    public boolean isIsverified() {
        return Isverified;
    }

    public void setIsverified(boolean Isverified) {
        this.Isverified = Isverified;
        notifyPropertyChanged(BR.isverified);
    }

    public String getBackupEmail() {
        return backupEmail;
    }

    public void setBackupEmail(String backupEmail) {
        this.backupEmail = backupEmail;
        notifyPropertyChanged(BR.backupEmail);
    }

    public String getUserEmail() {
        return UserEmail;
    }

    public void setUserEmail(String UserEmail) {
        this.UserEmail = UserEmail;
        notifyPropertyChanged(BR.userEmail);
    }

    public String getUserPhoneZone() {
        return UserPhoneZone;
    }

    public void setUserPhoneZone(String UserPhoneZone) {
        this.UserPhoneZone = UserPhoneZone;
        notifyPropertyChanged(BR.userPhoneZone);
    }

    public String getUserPhoneNo() {
        return UserPhoneNo;
    }

    public void setUserPhoneNo(String UserPhoneNo) {
        this.UserPhoneNo = UserPhoneNo;
        notifyPropertyChanged(BR.userPhoneNo);
    }


    public String getShippingAddress1() {
        return shippingAddress1;
    }

    public void setShippingAddress1(String shippingAddress1) {
        this.shippingAddress1 = shippingAddress1;
        notifyPropertyChanged(BR.shippingAddress1);
    }

    public String getShippingAddress2() {
        return shippingAddress2;
    }

    public void setShippingAddress2(String shippingAddress2) {
        this.shippingAddress2 = shippingAddress2;
        notifyPropertyChanged(BR.shippingAddress2);
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
        notifyPropertyChanged(BR.zipCode);
    }

    public String getUserRegion() {
        return UserRegion;
    }

    public void setUserRegion(String UserRegion) {
        this.UserRegion = UserRegion;
        notifyPropertyChanged(BR.userRegion);
    }

    public String getUserCountry() {
        return UserCountry;
    }

    public void setUserCountry(String UserCountry) {
        this.UserCountry = UserCountry;
        notifyPropertyChanged(BR.userCountry);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as one byte, 1 for true and 0 for false, and the Parcel
        // constructor turns any non-zero byte back into true. This write sequence is the format
        // and must stay aligned with the constructor's reads.
        dest.writeByte(this.IsTested ? (byte) 1 : (byte) 0);
        dest.writeString(this.Userphoto);
        dest.writeInt(this.studentId);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.lastNameCN);
        dest.writeString(this.firstNameCN);
        dest.writeString(this.dayOfBirth);
        dest.writeString(this.sex);
        dest.writeString(this.email);
        dest.writeByte(this.Isverified ? (byte) 1 : (byte) 0);
        dest.writeString(this.backupEmail);
        dest.writeString(this.UserEmail);
        dest.writeString(this.UserPhoneZone);
        dest.writeString(this.UserPhoneNo);
        dest.writeString(this.shippingAddress1);
        dest.writeString(this.shippingAddress2);
        dest.writeString(this.zipCode);
        dest.writeString(this.UserRegion);
        dest.writeString(this.UserCountry);
    }

    /**
     * Reads the fields in the same order they were written. Unlike the no-arg constructor, this
     * can leave firstName and lastName null if null was written, which is why the name getters
     * guard against null.
     */
    protected ProfileInfoBean(Parcel in) {
        this.IsTested = in.readByte() != 0;
        this.Userphoto = in.readString();
        this.studentId = in.readInt();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.lastNameCN = in.readString();
        this.firstNameCN = in.readString();
        this.dayOfBirth = in.readString();
        this.sex = in.readString();
        this.email = in.readString();
        this.Isverified = in.readByte() != 0;
        this.backupEmail = in.readString();
        this.UserEmail = in.readString();
        this.UserPhoneZone = in.readString();
        this.UserPhoneNo = in.readString();
        this.shippingAddress1 = in.readString();
        this.shippingAddress2 = in.readString();
        this.zipCode = in.readString();
        this.UserRegion = in.readString();
        this.UserCountry = in.readString();
    }

    /**
     * Required by Parcelable: Android finds this static field by name to recreate profiles from a
     * Parcel.
     */
    public static final Parcelable.Creator<ProfileInfoBean> CREATOR = new Parcelable.Creator<ProfileInfoBean>() {
        @Override
        public ProfileInfoBean createFromParcel(Parcel source) {
            return new ProfileInfoBean(source);
        }

        @Override
        public ProfileInfoBean[] newArray(int size) {
            return new ProfileInfoBean[size];
        }
    };
}
