/*
 * Binds a profile-edit screen to a ProfileInfoBean and a click listener, in both directions. The
 * static id table and the constructor resolve fifty views into a bindings array and hand most of
 * them to ProfileEditBinding. Setters and bean notifications only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later copies and clears those bits, reads just the bean
 * properties whose bits are set, and pushes them into views. Ten inverse listeners, attached on
 * the first full pass, copy edited text back into the same bean, so a bean must be set before
 * edits are kept.
 */
package com.cts.oct.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cts.oct.BR;
import com.cts.oct.R;
import com.cts.oct.model.bean.ProfileInfoBean;

/**
 * All state changes go through one long dirty mask and one observable slot. Every path sets bits
 * under this object's monitor before asking for a rebind, and executeBindings is the only place
 * that clears them.
 */
public class ProfileEditBindingImpl extends ProfileEditBinding {

    /**
     * Null because mapBindings has no included binding layouts to expand for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry tells mapBindings which array index receives the view with that id. The
        // numbers are array positions, not view ids, and they must match the casts in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_picture_tv, 26);
        sViewsWithIds.put(R.id.picture_desc_tv, 27);
        sViewsWithIds.put(R.id.divider_v, 28);
        sViewsWithIds.put(R.id.personal_tv, 29);
        sViewsWithIds.put(R.id.personal_tip_tv, 30);
        sViewsWithIds.put(R.id.first_name_tv, 31);
        sViewsWithIds.put(R.id.last_name_tv, 32);
        sViewsWithIds.put(R.id.gender_flag_tv, 33);
        sViewsWithIds.put(R.id.birth_flag_tv, 34);
        sViewsWithIds.put(R.id.divider_v2, 35);
        sViewsWithIds.put(R.id.contact_tv, 36);
        sViewsWithIds.put(R.id.email_tv, 37);
        sViewsWithIds.put(R.id.email_ll, 38);
        sViewsWithIds.put(R.id.code_pv, 39);
        sViewsWithIds.put(R.id.secondary_email_tv, 40);
        sViewsWithIds.put(R.id.phone_number_tv, 41);
        sViewsWithIds.put(R.id.divider_v3, 42);
        sViewsWithIds.put(R.id.mailing_address_tv, 43);
        sViewsWithIds.put(R.id.mailing_address_tip_tv, 44);
        sViewsWithIds.put(R.id.shipping_address_one_tv, 45);
        sViewsWithIds.put(R.id.shipping_address_two_tv, 46);
        sViewsWithIds.put(R.id.city_flag_tv, 47);
        sViewsWithIds.put(R.id.country_flag_tv, 48);
        sViewsWithIds.put(R.id.postal_code_tv, 49);
    }
    // views
    private final android.widget.LinearLayout mainLayout;
    /**
     * These views are kept in this class because the super call does not take them. They are
     * assigned once in the constructor and then touched only by executeBindings.
     */
    private final android.widget.TextView emailHintText;
    private final android.widget.LinearLayout visibilityLayout;
    private final android.widget.LinearLayout verificationLayout;
    private final android.widget.FrameLayout verificationContainer;
    private final android.widget.TextView verificationText;
    // listeners
    private ProfileEditBindingImpl.DelegatingClickListener mClickHandler;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mUserRegionChanged = new androidx.databinding.InverseBindingListener() {
        // onChange runs on each text change of cityEdit, but only after a full pass has attached
        // this listener through setTextWatcher.
        @Override
        public void onChange() {
            // Inverse of profileInfo.userRegion
            //         is profileInfo.setUserRegion((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cityEdit);
            // The field is copied to a local once, so the null check and the setter call act on
            // the same bean even if setProfileInfo runs in between.
            com.cts.oct.model.bean.ProfileInfoBean profileInfo = mProfileInfo;
            // profileInfo != null
            boolean profileInfoJavaLangObjectNull = false;



            // A text change made before any bean is set is dropped, not kept for later.
            profileInfoJavaLangObjectNull = (profileInfo) != (null);
            if (profileInfoJavaLangObjectNull) {




                // If the bean notifies on this setter, the view is rebound with the same text,
                // which the adapter ignores.
                profileInfo.setUserRegion(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the region listener. Each listener differs only in the view it reads and the
     * setter it calls, so adding an editable field needs a listener, a setTextWatcher call and a
     * dirty bit.
     */
    private androidx.databinding.InverseBindingListener mUserCountryChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileInfo.userCountry
            //         is profileInfo.setUserCountry((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(countryEdit);
            com.cts.oct.model.bean.ProfileInfoBean profileInfo = mProfileInfo;
            // profileInfo != null
            boolean profileInfoJavaLangObjectNull = false;



            profileInfoJavaLangObjectNull = (profileInfo) != (null);
            if (profileInfoJavaLangObjectNull) {




                profileInfo.setUserCountry(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * This watcher stays attached while emailEdit is disabled by verification. Disabling blocks
     * typing, but text set from code still passes back through here.
     */
    private androidx.databinding.InverseBindingListener mEmailChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileInfo.email
            //         is profileInfo.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdit);
            com.cts.oct.model.bean.ProfileInfoBean profileInfo = mProfileInfo;
            // profileInfo != null
            boolean profileInfoJavaLangObjectNull = false;



            profileInfoJavaLangObjectNull = (profileInfo) != (null);
            if (profileInfoJavaLangObjectNull) {




                profileInfo.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * firstNameEdit and lastNameEdit can be disabled once isTested is true, yet any text set from
     * code still reaches the bean through these listeners.
     */
    private androidx.databinding.InverseBindingListener mFirstNameChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileInfo.firstName
            //         is profileInfo.setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameEdit);
            com.cts.oct.model.bean.ProfileInfoBean profileInfo = mProfileInfo;
            // profileInfo != null
            boolean profileInfoJavaLangObjectNull = false;



            profileInfoJavaLangObjectNull = (profileInfo) != (null);
            if (profileInfoJavaLangObjectNull) {




                profileInfo.setFirstName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mLastNameChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileInfo.lastName
            //         is profileInfo.setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameEdit);
            com.cts.oct.model.bean.ProfileInfoBean profileInfo = mProfileInfo;
            // profileInfo != null
            boolean profileInfoJavaLangObjectNull = false;



            profileInfoJavaLangObjectNull = (profileInfo) != (null);
            if (profileInfoJavaLangObjectNull) {




                profileInfo.setLastName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Only the number is written back. The zone shown in phoneZoneText flows one way and has no
     * inverse listener.
     */
    private androidx.databinding.InverseBindingListener mUserPhoneNoChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileInfo.userPhoneNo
            //         is profileInfo.setUserPhoneNo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            com.cts.oct.model.bean.ProfileInfoBean profileInfo = mProfileInfo;
            // profileInfo != null
            boolean profileInfoJavaLangObjectNull = false;



            profileInfoJavaLangObjectNull = (profileInfo) != (null);
            if (profileInfoJavaLangObjectNull) {




                profileInfo.setUserPhoneNo(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * postcodeInput feeds zipCode. Its forward update uses mask 0xc0001, which holds the zipCode
     * bit 0x40000.
     */
    private androidx.databinding.InverseBindingListener mZipCodeChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileInfo.zipCode
            //         is profileInfo.setZipCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(postcodeInput);
            com.cts.oct.model.bean.ProfileInfoBean profileInfo = mProfileInfo;
            // profileInfo != null
            boolean profileInfoJavaLangObjectNull = false;



            profileInfoJavaLangObjectNull = (profileInfo) != (null);
            if (profileInfoJavaLangObjectNull) {




                profileInfo.setZipCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * secondaryEmailEdit writes backupEmail, not email, so the two email fields never overwrite
     * each other.
     */
    private androidx.databinding.InverseBindingListener mBackupEmailChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileInfo.backupEmail
            //         is profileInfo.setBackupEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondaryEmailEdit);
            com.cts.oct.model.bean.ProfileInfoBean profileInfo = mProfileInfo;
            // profileInfo != null
            boolean profileInfoJavaLangObjectNull = false;



            profileInfoJavaLangObjectNull = (profileInfo) != (null);
            if (profileInfoJavaLangObjectNull) {




                profileInfo.setBackupEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Address line one and line two have separate listeners and separate bits, 0x4000 and 0x8000,
     * so editing one never rereads the other.
     */
    private androidx.databinding.InverseBindingListener mShippingAddress1Changed = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileInfo.shippingAddress1
            //         is profileInfo.setShippingAddress1((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(shippingAddress1Edit);
            com.cts.oct.model.bean.ProfileInfoBean profileInfo = mProfileInfo;
            // profileInfo != null
            boolean profileInfoJavaLangObjectNull = false;



            profileInfoJavaLangObjectNull = (profileInfo) != (null);
            if (profileInfoJavaLangObjectNull) {




                profileInfo.setShippingAddress1(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mShippingAddress2Changed = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileInfo.shippingAddress2
            //         is profileInfo.setShippingAddress2((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(shippingAddress2Edit);
            com.cts.oct.model.bean.ProfileInfoBean profileInfo = mProfileInfo;
            // profileInfo != null
            boolean profileInfoJavaLangObjectNull = false;



            profileInfoJavaLangObjectNull = (profileInfo) != (null);
            if (profileInfoJavaLangObjectNull) {




                profileInfo.setShippingAddress2(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks the root view tree once and places each tagged or id-listed view at its
     * index. The private constructor then consumes that array.
     */
    public ProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 50 is the size of the bindings array: one slot for each index from 0 to 49.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Taking the filled array as a parameter lets the super call use it in its argument list,
     * before any field of this class is assigned.
     */
    private ProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives one observable slot, used by profileInfo. Each cast
        // ties an array index to a view. Indexes 0 to 25 are views found by their binding tags,
        // and 26 to 49 are found through sViewsWithIds. Both sets must change together with the
        // layout.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[22]
            , (android.widget.TextView) bindings[47]
            , (com.cts.oct.widget.PasswordView) bindings[39]
            , (android.widget.TextView) bindings[36]
            , (android.widget.EditText) bindings[23]
            , (android.widget.TextView) bindings[48]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.EditText) bindings[24]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[40]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[45]
            , (android.widget.EditText) bindings[21]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tag each view was located by, leaving the tag free for other use.
        this.avatarImage.setTag(null);
        this.closeImage.setTag(null);
        this.birthdayValue.setTag(null);
        this.studentIdValue.setTag(null);
        this.cityEdit.setTag(null);
        this.countryEdit.setTag(null);
        this.editLabel.setTag(null);
        this.emailEdit.setTag(null);
        this.firstNameEdit.setTag(null);
        this.genderValue.setTag(null);
        this.getCodeLabel.setTag(null);
        this.lastNameEdit.setTag(null);
        // Indexes 0, 9, 10, 11, 14 and 15 go to this class's own fields instead of through the
        // super call.
        this.mainLayout = (android.widget.LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.emailHintText = (android.widget.TextView) bindings[10];
        this.emailHintText.setTag(null);
        this.visibilityLayout = (android.widget.LinearLayout) bindings[11];
        this.visibilityLayout.setTag(null);
        this.verificationLayout = (android.widget.LinearLayout) bindings[15];
        this.verificationLayout.setTag(null);
        this.verificationContainer = (android.widget.FrameLayout) bindings[9];
        this.verificationContainer.setTag(null);
        this.verificationText = (android.widget.TextView) bindings[14];
        this.verificationText.setTag(null);
        this.phoneEdit.setTag(null);
        this.phoneZoneText.setTag(null);
        this.postcodeInput.setTag(null);
        this.saveLabel.setTag(null);
        this.secondaryEmailEdit.setTag(null);
        this.shippingAddress1Edit.setTag(null);
        this.shippingAddress2Edit.setTag(null);
        this.verifyLabel.setTag(null);
        // Links this binding to the root view. invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    // Marks the property of the observed profile info that changed as dirty
    private boolean onChangeProfileInfo(ProfileInfoBean profileInfo, int fieldId) {
        // Bit layout: 0x1 means the bean changed, 0x2 the click listener, 0x4 through 0x40000 one
        // property each in the order below, and 0x80000 a full rebind. Field ids not listed return
        // false and schedule nothing.
        if (fieldId == BR._all) {
            // The same monitor guards the copy-and-clear in executeBindings, so no bit set here
            // can fall between the read and the reset.
            synchronized(this) {
                // Field id 0 reports that the whole bean changed. It sets the same bit as
                // replacing the bean, and 0x1 is in every property mask, so every bound property
                // is read again.
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding that a rebind is needed for this change.
            return true;
        }
        // Each check below maps one BR field id to one bit. For example, a userPhoneNo
        // notification sets 0x2000. Only mask 0x82001 contains that bit, so only the phone number
        // is reread and phoneEdit updated.
        if (fieldId == BR.userphoto) {
            // userphoto
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // isTested drives setEnabled on four views rather than any text, so its bit 0x8 appears
        // only in mask 0x80009.
        if (fieldId == BR.isTested) {
            // isTested
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.firstName) {
            // firstName
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.lastName) {
            // lastName
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.sex) {
            // sex
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // The BR id here is birthDay while the getter is getDayOfBirth. Both lead to bit 0x80, so
        // the bean must notify with BR.birthDay for birthdayValue to refresh.
        if (fieldId == BR.birthDay) {
            // dayOfBirth
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == BR.studentId) {
            // studentId
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Bit 0x200 drives five views at once: emailEdit's enabled state and four visibilities.
        if (fieldId == BR.isverified) {
            // isverified
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == BR.email) {
            // email
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == BR.backupEmail) {
            // backupEmail
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // userPhoneZone has no inverse listener, so this bit is its only path: from the bean to
        // phoneZoneText.
        if (fieldId == BR.userPhoneZone) {
            // userPhoneZone
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == BR.userPhoneNo) {
            // userPhoneNo
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == BR.shippingAddress1) {
            // shippingAddress1
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        if (fieldId == BR.shippingAddress2) {
            // shippingAddress2
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        if (fieldId == BR.userRegion) {
            // userRegion
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        if (fieldId == BR.userCountry) {
            // userCountry
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        if (fieldId == BR.zipCode) {
            // zipCode
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        // An unlisted id, such as a property with no view on this screen, leaves every view as it
        // is.
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing drops any pending bits. Nothing is lost, because 0x80000
        // already covers all of them.
        synchronized(this) {
                // This sets only the full-rebind bit. That bit is in every mask of
                // executeBindings, so it alone forces every read, every view update and the
                // one-time text watcher setup.
                mDirtyFlags = 0x80000L;
        }
        // requestRebind schedules the pass instead of running it inline, so several changes in a
        // row merge into one executeBindings.
        requestRebind();
    }

    /**
     * This stays true while any bit remains set, including before the first pass runs.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reading under the monitor makes a bit set on another thread visible here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 14 and 46 are the only variables of this layout. Any other id returns false so the
        // caller knows it was not applied.
        if (BR.bean == variableId) {
            // A variable of the wrong type throws ClassCastException at this cast instead of
            // making the method return false.
            setProfileInfo((com.cts.oct.model.bean.ProfileInfoBean) variable);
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
    public void setProfileInfo(com.cts.oct.model.bean.ProfileInfoBean ProfileInfo) {
        // The bean is observed as local field 0, the only slot the constructor reserves. Its
        // changes reach onChangeProfileInfo through onFieldChange. A later call replaces what is
        // registered in slot 0.
        updateRegistration(0, ProfileInfo);
        // The field is assigned after registration, so any pass that finds the new bean finds it
        // already observed.
        this.mProfileInfo = ProfileInfo;
        synchronized(this) {
            // The dirty bit is set before the rebind is requested, so the scheduled pass sees the
            // new bean.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells callbacks registered on this binding that its bean variable
        // changed.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // The field is written before the bit is set, so the pass that sees 0x2 always finds the
        // new listener.
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x2 affects only the listener wrapping and the setOnClickListener calls.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, so a change reported for any other slot needs no
        // rebind.
        if (localFieldId != 0) {
            return false;
        }
        // The cast holds because only setProfileInfo registers slot 0, always with a
        // ProfileInfoBean.
        return onChangeProfileInfo((ProfileInfoBean) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change arriving while views are
        // updated sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bean and the listener are read once into locals. A setter called during the pass
        // leaves this pass on the old values, and its dirty bit triggers another pass.
        com.cts.oct.model.bean.ProfileInfoBean profileInfo = mProfileInfo;
        // Every local starts at null, 0 or false. A mask that is not set leaves its local at that
        // default, but the matching view update sits under the same mask, so a default never
        // reaches a view unless its mask is set.
        java.lang.String profileInfoDayOfBirth = null;
        java.lang.String profileInfoFirstName = null;
        java.lang.String profileInfoUserPhoneNo = null;
        java.lang.String profileInfoZipCode = null;
        java.lang.String profileInfoUserRegion = null;
        java.lang.String profileInfoEmail = null;
        java.lang.String profileInfoShippingAddress1 = null;
        int profileInfoVisibilityVERIFICATIONINGCONTAINERAndPro = 0;
        boolean profileInfoIsTestedEmailTr = false;
        int profileInfoVisibilityVERIFICATIONEDCONTAINERAndPro = 0;
        java.lang.String profileInfoUserPhoneZone = null;
        java.lang.String profileInfoShippingAddress2 = null;
        java.lang.String profileInfoLastName = null;
        java.lang.String profileInfoUserCountry = null;
        java.lang.String profileInfoUserphoto = null;
        java.lang.String stringMessageCandidateS = null;
        java.lang.String profileInfoBackupEmail = null;
        boolean profileInfoIsverifiedConfirmInputAndProfileInfoI = false;
        java.lang.String profileInfoSex = null;
        int profileInfoStudentId = 0;
        boolean profileInfoIsTested = false;
        java.lang.String androidStringPhoneZoneProfileInfoUserPhoneZone = null;
        boolean profileInfoIsverified = false;
        android.view.View.OnClickListener clickListener = mClickListener;
        android.view.View.OnClickListener androidDatabindingViewCommandsNoOpListenerEmailLabelAndroidStringPhoneZoneProfi = null;

        // 0xffffd is every bit up to 0x80000 except 0x2, the click listener. A pass that changes
        // only the listener skips all bean reads below.
        if ((dirtyFlags & 0xffffdL) != 0) {


            // Each mask combines three bits: full rebind 0x80000, bean replaced 0x1, and the
            // property's own bit. For example, 0x80081 = 0x80000 | 0x80 (dayOfBirth) | 0x1. A
            // property is read again only when one of those three bits is set.
            if ((dirtyFlags & 0x80081L) != 0) {

                    // Every getter is guarded by a null check. Without a bean, null goes to the
                    // text adapters and the fields are cleared.
                    if (profileInfo != null) {
                        // read profileInfo.dayOfBirth
                        profileInfoDayOfBirth = profileInfo.getDayOfBirth();
                    }
            }
            if ((dirtyFlags & 0x80011L) != 0) {

                    if (profileInfo != null) {
                        // read profileInfo.firstName
                        profileInfoFirstName = profileInfo.getFirstName();
                    }
            }
            if ((dirtyFlags & 0x82001L) != 0) {

                    if (profileInfo != null) {
                        // read profileInfo.userPhoneNo
                        profileInfoUserPhoneNo = profileInfo.getUserPhoneNo();
                    }
            }
            // Not every mask reads as a simple sum in order. zipCode's 0x40000 plus 0x80000 gives
            // 0xc0001, and userCountry's 0x20000 gives 0xa0001.
            if ((dirtyFlags & 0xc0001L) != 0) {

                    if (profileInfo != null) {
                        // read profileInfo.zipCode
                        profileInfoZipCode = profileInfo.getZipCode();
                    }
            }
            if ((dirtyFlags & 0x90001L) != 0) {

                    if (profileInfo != null) {
                        // read profileInfo.userRegion
                        profileInfoUserRegion = profileInfo.getUserRegion();
                    }
            }
            if ((dirtyFlags & 0x80401L) != 0) {

                    if (profileInfo != null) {
                        // read profileInfo.email
                        profileInfoEmail = profileInfo.getEmail();
                    }
            }
            if ((dirtyFlags & 0x84001L) != 0) {

                    if (profileInfo != null) {
                        // read profileInfo.shippingAddress1
                        profileInfoShippingAddress1 = profileInfo.getShippingAddress1();
                    }
            }
            // Without a bean, isverified stays false and the screen is treated as unverified.
            // emailEdit is enabled, the verifying layouts are visible and verificationContainer
            // is gone.
            if ((dirtyFlags & 0x80201L) != 0) {

                    if (profileInfo != null) {
                        // read profileInfo.isverified
                        profileInfoIsverified = profileInfo.isIsverified();
                    }
                if((dirtyFlags & 0x80201L) != 0) {
                    if(profileInfoIsverified) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read !profileInfo.isverified
                    profileInfoIsverifiedConfirmInputAndProfileInfoI = profileInfoIsverified ? false : true;


                    // read profileInfo.isverified ? View.GONE : View.VISIBLE
                    profileInfoVisibilityVERIFICATIONINGCONTAINERAndPro = profileInfoIsverified ? android.view.View.GONE : android.view.View.VISIBLE;


                    // read profileInfo.isverified ? View.VISIBLE : View.GONE
                    profileInfoVisibilityVERIFICATIONEDCONTAINERAndPro = profileInfoIsverified ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The zone is passed through the add_char string resource, so phoneZoneText shows the
            // formatted string, not the raw zone.
            if ((dirtyFlags & 0x81001L) != 0) {

                    if (profileInfo != null) {
                        // read profileInfo.userPhoneZone
                        profileInfoUserPhoneZone = profileInfo.getUserPhoneZone();
                    }


                    // read @string/add_char with profileInfo.userPhoneZone
                    androidStringPhoneZoneProfileInfoUserPhoneZone = phoneZoneText.getResources().getString(R.string.add_char, profileInfoUserPhoneZone);
            }
            if ((dirtyFlags & 0x88001L) != 0) {

                    if (profileInfo != null) {
                        // read profileInfo.shippingAddress2
                        profileInfoShippingAddress2 = profileInfo.getShippingAddress2();
                    }
            }
            if ((dirtyFlags & 0x80021L) != 0) {

                    if (profileInfo != null) {
                        // read profileInfo.lastName
                        profileInfoLastName = profileInfo.getLastName();
                    }
            }
            if ((dirtyFlags & 0xa0001L) != 0) {

                    if (profileInfo != null) {
                        // read profileInfo.userCountry
                        profileInfoUserCountry = profileInfo.getUserCountry();
                    }
            }
            if ((dirtyFlags & 0x80005L) != 0) {

                    if (profileInfo != null) {
                        // read profileInfo.userphoto
                        profileInfoUserphoto = profileInfo.getUserphoto();
                    }
            }
            // studentId is an int, so without a bean it stays 0 and candidate_id is formatted with
            // 0.
            if ((dirtyFlags & 0x80101L) != 0) {

                    if (profileInfo != null) {
                        // read profileInfo.studentId
                        profileInfoStudentId = profileInfo.getStudentId();
                    }


                    // read @string/candidate_id with profileInfo.studentId
                    stringMessageCandidateS = studentIdValue.getResources().getString(R.string.candidate_id, profileInfoStudentId);
            }
            if ((dirtyFlags & 0x80041L) != 0) {

                    if (profileInfo != null) {
                        // read profileInfo.sex
                        profileInfoSex = profileInfo.getSex();
                    }
            }
            if ((dirtyFlags & 0x80801L) != 0) {

                    if (profileInfo != null) {
                        // read profileInfo.backupEmail
                        profileInfoBackupEmail = profileInfo.getBackupEmail();
                    }
            }
            // Without a bean, isTested is false, which leaves the four views it controls enabled.
            // Once tested, they are disabled.
            if ((dirtyFlags & 0x80009L) != 0) {

                    if (profileInfo != null) {
                        // read profileInfo.isTested
                        profileInfoIsTested = profileInfo.isIsTested();
                    }


                    // read !profileInfo.isTested
                    profileInfoIsTestedEmailTr = profileInfoIsTested ? false : true;
            }
        }

        // The wrapper is created once and reused. A null clickListener leaves the local null, so
        // the views below get no listener at all.
        if ((dirtyFlags & 0x80002L) != 0) {
            // wrap clickListener in the reused delegating listener
            if (clickListener != null) {
                // The wrapper is built on the first pass that has a non-null listener and is kept
                // for the binding's lifetime.
                if (mClickHandler == null) {
                    mClickHandler = new DelegatingClickListener();
                }
                // setListener returns the same wrapper instance each time, so the views keep one
                // listener object while its target changes.
                androidDatabindingViewCommandsNoOpListenerEmailLabelAndroidStringPhoneZoneProfi = mClickHandler.setListener(clickListener);
            }
        }
        // Mask 0x80005 is the photo bit 0x4 plus the bean bit and the full rebind. The avatar is
        // reloaded only when the photo or the bean changes, not on every text edit.
        if ((dirtyFlags & 0x80005L) != 0) {

            // loadAvatar receives null for the photo when no bean is set.
            com.cts.oct.image.ImageUtils.loadAvatar(this.avatarImage, profileInfoUserphoto, true);
        }
        // This uses the same mask as the wrapping step, so all eight views always receive the
        // listener computed in this pass.
        if ((dirtyFlags & 0x80002L) != 0) {

            this.closeImage.setOnClickListener(androidDatabindingViewCommandsNoOpListenerEmailLabelAndroidStringPhoneZoneProfi);
            this.birthdayValue.setOnClickListener(androidDatabindingViewCommandsNoOpListenerEmailLabelAndroidStringPhoneZoneProfi);
            this.editLabel.setOnClickListener(androidDatabindingViewCommandsNoOpListenerEmailLabelAndroidStringPhoneZoneProfi);
            this.genderValue.setOnClickListener(androidDatabindingViewCommandsNoOpListenerEmailLabelAndroidStringPhoneZoneProfi);
            this.getCodeLabel.setOnClickListener(androidDatabindingViewCommandsNoOpListenerEmailLabelAndroidStringPhoneZoneProfi);
            this.phoneZoneText.setOnClickListener(androidDatabindingViewCommandsNoOpListenerEmailLabelAndroidStringPhoneZoneProfi);
            this.saveLabel.setOnClickListener(androidDatabindingViewCommandsNoOpListenerEmailLabelAndroidStringPhoneZoneProfi);
            this.verifyLabel.setOnClickListener(androidDatabindingViewCommandsNoOpListenerEmailLabelAndroidStringPhoneZoneProfi);
        }
        if ((dirtyFlags & 0x80009L) != 0) {

            // birthdayValue and genderValue are also click targets, so once tested their clicks
            // stop along with the name edits. A disabled view does not deliver onClick.
            this.birthdayValue.setEnabled(profileInfoIsTestedEmailTr);
            this.firstNameEdit.setEnabled(profileInfoIsTestedEmailTr);
            this.genderValue.setEnabled(profileInfoIsTestedEmailTr);
            this.lastNameEdit.setEnabled(profileInfoIsTestedEmailTr);
        }
        if ((dirtyFlags & 0x80081L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its text is unchanged. A
            // value a watcher just wrote back to the bean therefore does not move the cursor or
            // fire the watcher again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthdayValue, profileInfoDayOfBirth);
        }
        if ((dirtyFlags & 0x80101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studentIdValue, stringMessageCandidateS);
        }
        if ((dirtyFlags & 0x90001L) != 0) {

            // On the first pass cityEdit gets its text before any watcher is attached. Fields
            // updated after the watcher block have their first text passed back through their
            // inverse listeners when it differs from what the view held.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityEdit, profileInfoUserRegion);
        }
        // Watchers are attached only on a full rebind. The listener objects are fixed fields of
        // this binding, so installing them once is enough.
        if ((dirtyFlags & 0x80000L) != 0) {

            // setTextWatcher removes the watcher it attached earlier on the same view, so repeated
            // full rebinds do not stack listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityEdit, null, null, null, mUserRegionChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.countryEdit, null, null, null, mUserCountryChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, mEmailChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameEdit, null, null, null, mFirstNameChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameEdit, null, null, null, mLastNameChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, mUserPhoneNoChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postcodeInput, null, null, null, mZipCodeChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondaryEmailEdit, null, null, null, mBackupEmailChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shippingAddress1Edit, null, null, null, mShippingAddress1Changed);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shippingAddress2Edit, null, null, null, mShippingAddress2Changed);
        }
        if ((dirtyFlags & 0xa0001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryEdit, profileInfoUserCountry);
        }
        if ((dirtyFlags & 0x80201L) != 0) {

            // emailEdit is editable only while unverified. visibilityLayout, verificationLayout
            // and verificationText share one value and show only while unverified;
            // verificationContainer shows only when verified.
            this.emailEdit.setEnabled(profileInfoIsverifiedConfirmInputAndProfileInfoI);
            this.visibilityLayout.setVisibility(profileInfoVisibilityVERIFICATIONINGCONTAINERAndPro);
            this.verificationLayout.setVisibility(profileInfoVisibilityVERIFICATIONINGCONTAINERAndPro);
            this.verificationContainer.setVisibility(profileInfoVisibilityVERIFICATIONEDCONTAINERAndPro);
            this.verificationText.setVisibility(profileInfoVisibilityVERIFICATIONINGCONTAINERAndPro);
        }
        if ((dirtyFlags & 0x80401L) != 0) {

            // The email feeds both the editable emailEdit and the read-only emailHintText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, profileInfoEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailHintText, profileInfoEmail);
        }
        if ((dirtyFlags & 0x80011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameEdit, profileInfoFirstName);
        }
        if ((dirtyFlags & 0x80041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderValue, profileInfoSex);
        }
        if ((dirtyFlags & 0x80021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameEdit, profileInfoLastName);
        }
        if ((dirtyFlags & 0x82001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, profileInfoUserPhoneNo);
        }
        if ((dirtyFlags & 0x81001L) != 0) {

            // phoneZoneText gets the formatted zone string built earlier. It is also a click
            // target, so its listener and its text change under different masks.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneZoneText, androidStringPhoneZoneProfileInfoUserPhoneZone);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postcodeInput, profileInfoZipCode);
        }
        if ((dirtyFlags & 0x80801L) != 0) {

            // secondaryEmailEdit updates on bit 0x800 alone. It does not depend on the
            // verification state that controls emailEdit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryEmailEdit, profileInfoBackupEmail);
        }
        if ((dirtyFlags & 0x84001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shippingAddress1Edit, profileInfoShippingAddress1);
        }
        if ((dirtyFlags & 0x88001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shippingAddress2Edit, profileInfoShippingAddress2);
        }
    }
    // Listener Stub Implementations
    public static class DelegatingClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the current target. Views keep pointing at this one wrapper while the target is
         * swapped.
         */
        private android.view.View.OnClickListener listener;

        @Override
        public void onClick(android.view.View arg0) {
            // listener is never null while a view holds this wrapper, because setListener returns
            // the wrapper only for a non-null target. The view passed in lets the target tell
            // which of the eight views was clicked.
            this.listener.onClick(arg0);
        }

        /**
         * Returns null for a null listener, so the caller installs no listener instead of a
         * wrapper with nothing to call.
         */
        public ProfileEditBindingImpl.DelegatingClickListener setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return this.listener == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
