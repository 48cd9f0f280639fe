/*
 * Keeps the profile screen's views in step with one ProfileInfoBean and one click listener, and
 * copies ten edit fields back into the bean as the user types. Setters and bean property changes
 * OR bits into mDirtyFlags under the object lock and ask the framework for a rebind.
 * executeBindings later takes a snapshot of those bits, calls only the bean getters whose masks
 * are hit, then writes only the matching views. Bit 0x80000, set by invalidateAll, reaches every
 * mask, so the constructor's call guarantees one complete first pass, and that pass is also when
 * the inverse listeners are attached. The bean is observed through local field 0, registered in
 * setProfileInfo and routed by onFieldChange.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cts.oct.BR;
import com.cts.oct.image.ImageUtils;
import com.cts.oct.model.bean.ProfileInfoBean;
import com.cts.oct.widget.PasswordView;

/**
 * Binds ProfileInfoBean to the profile layout and writes ten edit fields back into the bean. Each
 * bit of mDirtyFlags marks one input as stale. executeBindings only touches views whose mask has a
 * set bit.
 */
public class ProfileInfoBindingImpl extends ProfileInfoBindingBase  {
    /**
     * Null because the layout has no included layouts, so mapBindings has nothing to map for
     * includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indices. It is filled once in the static block and shared by every
     * instance, so it must never be changed after class initialization.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Wraps clickListener and is created lazily inside executeBindings. Later passes reuse the
     * same object, so the nine clickable views always share one handler instance.
     */
    private ProfileClickHandler mClickHandler;
    /**
     * Writes cityEdit's text into userRegion. Like every inverse listener here, it drops the
     * edit when no bean is bound. It is attached only on a full invalidation (bit 0x80000).
     */
    private InverseBindingListener mRegionInverse = new InverseBindingListener() {

        @Override
        public void onChange() {
            // getTextString returns the view's whole current text as a String. Because the watcher
            // fires on each text change, every keystroke writes the full field into the bean, not
            // just the typed character.
            String regionValue = TextViewBindingAdapter.getTextString(cityEdit);
            // Copied into a local once, so the null check and the setter act on the same bean even
            // if setProfileInfo swaps the field between them.
            ProfileInfoBean profileInfo1 = profileInfo;
            if(profileInfo1 != null) {
                // If the bean reports this change, onChangeBean sets 0x10000, and mask 0x90001
                // pushes the same text back into cityEdit on the next pass.
                profileInfo1.setUserRegion(regionValue);
            }
        }
    };
    /**
     * Writes countryEdit's text into userCountry.
     */
    private InverseBindingListener mCountryInverse = new InverseBindingListener() {

        @Override
        public void onChange() {
            String countryValue = TextViewBindingAdapter.getTextString(countryEdit);
            ProfileInfoBean profileInfo1 = profileInfo;
            if(profileInfo1 != null) {
                // If the bean reports this change, onChangeBean sets 0x20000, and mask 0xa0001
                // refreshes countryEdit with the value just typed.
                profileInfo1.setUserCountry(countryValue);
            }
        }
    };
    /**
     * Writes emailEdit's text into email.
     */
    private InverseBindingListener mEmailInverse = new InverseBindingListener() {

        @Override
        public void onChange() {
            String emailValue = TextViewBindingAdapter.getTextString(emailEdit);
            ProfileInfoBean profileInfo1 = profileInfo;
            if(profileInfo1 != null) {
                // If the bean reports this change, onChangeBean sets 0x400, and mask 0x80401 also
                // copies the typed address into the read-only mboundView11, so both views follow
                // the typing.
                profileInfo1.setEmail(emailValue);
            }
        }
    };
    /**
     * Writes firstNameEdit's text into firstName.
     */
    private InverseBindingListener mFirstNameInverse = new InverseBindingListener() {

        @Override
        public void onChange() {
            String firstValue = TextViewBindingAdapter.getTextString(firstNameEdit);
            ProfileInfoBean profileInfo1 = profileInfo;
            if(profileInfo1 != null) {
                // A reported change sets 0x10, which only the firstName masks contain, so typing
                // here recomputes no other view.
                profileInfo1.setFirstName(firstValue);
            }
        }
    };
    /**
     * Writes lastNameEdit's text into lastName.
     */
    private InverseBindingListener mLastNameInverse = new InverseBindingListener() {

        @Override
        public void onChange() {
            String lastValue = TextViewBindingAdapter.getTextString(lastNameEdit);
            ProfileInfoBean profileInfo1 = profileInfo;
            if(profileInfo1 != null) {
                // A reported change sets 0x20, which reaches lastNameEdit through mask 0x80021 and
                // nothing else.
                profileInfo1.setLastName(lastValue);
            }
        }
    };
    /**
     * Writes phoneEdit's text into userPhoneNo.
     */
    private InverseBindingListener mPhoneInverse = new InverseBindingListener() {

        @Override
        public void onChange() {
            String phoneValue = TextViewBindingAdapter.getTextString(phoneEdit);
            ProfileInfoBean profileInfo1 = profileInfo;
            if(profileInfo1 != null) {
                // A reported change sets 0x2000, which refreshes phoneEdit but not phoneZoneValue,
                // whose bit is 0x1000.
                profileInfo1.setUserPhoneNo(phoneValue);
            }
        }
    };
    /**
     * Writes postalCodeEdit's text into zipCode.
     */
    private InverseBindingListener mZipCodeInverse = new InverseBindingListener() {

        @Override
        public void onChange() {
            String valueInfo = TextViewBindingAdapter.getTextString(postalCodeEdit);
            ProfileInfoBean profileInfo1 = profileInfo;
            if(profileInfo1 != null) {
                // A reported change sets 0x40000, which reaches postalCodeEdit through mask
                // 0xc0001.
                profileInfo1.setZipCode(valueInfo);
            }
        }
    };
    /**
     * Writes secondaryEmailEdit's text into backupEmail.
     */
    private InverseBindingListener mBackupEmailInverse = new InverseBindingListener() {

        @Override
        public void onChange() {
            String idValue = TextViewBindingAdapter.getTextString(secondaryEmailEdit);
            ProfileInfoBean profileInfo1 = profileInfo;
            if(profileInfo1 != null) {
                // A reported change sets 0x800, which refreshes secondaryEmailEdit through mask
                // 0x80801, separately from the primary email.
                profileInfo1.setBackupEmail(idValue);
            }
        }
    };
    /**
     * Writes shippingAddress1Edit's text into shippingAddress1.
     */
    private InverseBindingListener mShippingAddress1Inverse = new InverseBindingListener() {

        @Override
        public void onChange() {
            String addressValue = TextViewBindingAdapter.getTextString(shippingAddress1Edit);
            ProfileInfoBean profileInfo1 = profileInfo;
            if(profileInfo1 != null) {
                // A reported change sets 0x4000, which refreshes shippingAddress1Edit through mask
                // 0x84001.
                profileInfo1.setShippingAddress1(addressValue);
            }
        }
    };
    /**
     * Writes shippingAddress2Edit's text into shippingAddress2.
     */
    private InverseBindingListener mShippingAddress2Inverse = new InverseBindingListener() {

        @Override
        public void onChange() {
            String remarkValue = TextViewBindingAdapter.getTextString(shippingAddress2Edit);
            ProfileInfoBean profileInfo1 = profileInfo;
            if(profileInfo1 != null) {
                // A reported change sets 0x8000, which refreshes shippingAddress2Edit through mask
                // 0x88001.
                profileInfo1.setShippingAddress2(remarkValue);
            }
        }
    };
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * These bound views are not passed to the base constructor, so this class keeps them itself.
     * Each is assigned from its slot and untagged in the constructor before the first pass can
     * run.
     */
    private final android.widget.FrameLayout mboundView10;
    private final TextView mboundView11;
    private final android.widget.LinearLayout mboundView12;
    private final TextView mboundView15;
    private final android.widget.LinearLayout mboundView16;
    // dirty flags
    private long mDirtyFlags = -1L;


    static {
        // These are views with an id but no binding. mapBindings puts them in slots 27 to 51, and
        // the constructor casts them by those indices.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers only need to be unique and below the 52 given to mapBindings. Slots 0 to 26
        // belong to bound views that the constructor reads directly.
        sViewsWithIds.put(com.cts.oct.R.id.divider_top_v, 27);
        sViewsWithIds.put(com.cts.oct.R.id.profile_picture_tv, 28);
        sViewsWithIds.put(com.cts.oct.R.id.picture_desc_tv, 29);
        sViewsWithIds.put(com.cts.oct.R.id.divider_v, 30);
        sViewsWithIds.put(com.cts.oct.R.id.personal_tv, 31);
        sViewsWithIds.put(com.cts.oct.R.id.personal_tip_tv, 32);
        sViewsWithIds.put(com.cts.oct.R.id.first_name_tv, 33);
        sViewsWithIds.put(com.cts.oct.R.id.last_name_tv, 34);
        sViewsWithIds.put(com.cts.oct.R.id.gender_flag_tv, 35);
        sViewsWithIds.put(com.cts.oct.R.id.birth_flag_tv, 36);
        sViewsWithIds.put(com.cts.oct.R.id.divider_v2, 37);
        sViewsWithIds.put(com.cts.oct.R.id.contact_tv, 38);
        sViewsWithIds.put(com.cts.oct.R.id.email_tv, 39);
        sViewsWithIds.put(com.cts.oct.R.id.email_ll, 40);
        // Slot 41 is the one the constructor casts to PasswordView, so the view at code_pv must be
        // that type.
        sViewsWithIds.put(com.cts.oct.R.id.code_pv, 41);
        sViewsWithIds.put(com.cts.oct.R.id.secondary_email_tv, 42);
        sViewsWithIds.put(com.cts.oct.R.id.phone_number_tv, 43);
        sViewsWithIds.put(com.cts.oct.R.id.divider_v3, 44);
        sViewsWithIds.put(com.cts.oct.R.id.mailing_address_tv, 45);
        sViewsWithIds.put(com.cts.oct.R.id.mailing_address_tip_tv, 46);
        sViewsWithIds.put(com.cts.oct.R.id.shipping_address_one_tv, 47);
        sViewsWithIds.put(com.cts.oct.R.id.shipping_address_two_tv, 48);
        sViewsWithIds.put(com.cts.oct.R.id.city_flag_tv, 49);
        sViewsWithIds.put(com.cts.oct.R.id.country_flag_tv, 50);
        sViewsWithIds.put(com.cts.oct.R.id.postal_code_tv, 51);
    }


    /**
     * The public entry point. mapBindings walks the inflated root once and returns an array
     * indexed by slot, which the private constructor unpacks.
     */
    public ProfileInfoBindingImpl(DataBindingComponent bindingComponent,
                               View root) {
        // 52 slots: the highest index used is 51, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private ProfileInfoBindingImpl(DataBindingComponent bindingComponent,
                                View root, Object[] binding) {
        // The 1 reserves one observed-field slot, which profileInfo uses as local field 0. Each
        // cast must match the view type at that index in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1, (android.widget.ImageView) binding[3],
                (android.widget.ImageView) binding[1],
                (TextView) binding[36],
                (TextView) binding[8],
                (TextView) binding[9],
                (android.widget.EditText) binding[23],
                (TextView) binding[49],
                (PasswordView) binding[41],
                (TextView) binding[38],
                (android.widget.EditText) binding[24],
                (TextView) binding[50],
                (android.widget.ImageView) binding[27],
                (android.widget.ImageView) binding[30],
                (android.widget.ImageView) binding[37],
                (android.widget.ImageView) binding[44],
                (TextView) binding[4],
                (android.widget.EditText) binding[13],
                (android.widget.LinearLayout) binding[40],
                (TextView) binding[39],
                (android.widget.EditText) binding[5],
                (TextView) binding[33],
                (TextView) binding[35],
                (TextView) binding[7],
                (TextView) binding[14],
                (TextView) binding[2],
                (android.widget.EditText) binding[6],
                (TextView) binding[34],
                (TextView) binding[46],
                (TextView) binding[45],
                (TextView) binding[32],
                (TextView) binding[31],
                (android.widget.EditText) binding[20],
                (TextView) binding[43],
                (TextView) binding[19],
                (TextView) binding[29],
                (android.widget.EditText) binding[25],
                (TextView) binding[51],
                (TextView) binding[28],
                (TextView) binding[26],
                (android.widget.EditText) binding[18],
                (TextView) binding[42],
                (android.widget.EditText) binding[21],
                (TextView) binding[47],
                (android.widget.EditText) binding[22],
                (TextView) binding[48],
                (TextView) binding[17]);
        // Bound views carry layout tags that are used only to find them. Clearing them leaves each
        // view's tag null, so it is free for other code to use.
        this.avatarImage.setTag(null);
        this.arrowImage.setTag(null);
        this.birthdayValue.setTag(null);
        this.studentIdValue.setTag(null);
        this.cityEdit.setTag(null);
        this.countryEdit.setTag(null);
        this.editLabel.setTag(null);
        this.emailEdit.setTag(null);
        this.firstNameEdit.setTag(null);
        this.genderValue.setTag(null);
        this.getCodeLabel.setTag(null);
        this.helpLabel.setTag(null);
        this.lastNameEdit.setTag(null);
        // The six mboundView fields are assigned here, between the untagging calls, so all are
        // non-null before invalidateAll schedules the first pass.
        this.mboundView0 = (android.widget.LinearLayout) binding[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) binding[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) binding[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) binding[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (TextView) binding[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) binding[16];
        this.mboundView16.setTag(null);
        this.phoneEdit.setTag(null);
        this.phoneZoneValue.setTag(null);
        this.postalCodeEdit.setTag(null);
        this.saveLabel.setTag(null);
        this.secondaryEmailEdit.setTag(null);
        this.shippingAddress1Edit.setTag(null);
        this.shippingAddress2Edit.setTag(null);
        this.verifyLabel.setTag(null);
        // setRootTag stores this binding on the root view, so the framework can find the binding
        // again from that view.
        setRootTag(root);
        // This only schedules the first pass. The views stay empty until executeBindings runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The assignment below drops any pending bits. Nothing is lost, because 0x80000 is part of
        // every mask and recomputes what those bits would have.
        synchronized(this) {
                // Only bit 0x80000 is set here. Every mask in executeBindings contains it, so this
                // alone refreshes every view. It is also the only bit that attaches the text
                // watchers. Example: 0x80011 = 0x80000 | 0x10 (firstName) | 0x1 (profileInfo).
                mDirtyFlags = 0x80000L;
        }
        // Called outside the lock, because requestRebind only schedules the pass. executeBindings
        // reads the flags under the same lock later.
        requestRebind();
    }

    /**
     * Works in two phases. It first computes a value for each hit mask, then writes those values
     * to views, so every view write in one pass comes from the same bean snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter that runs during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default unless its mask is hit. When the mask is not hit, the write
        // phase skips that view too, so an unfilled default is never shown by mistake.
        String peopleStudentId = null;
        String userPhone = null;
        String userEmail = null;
        // profileInfo is read once, so the whole pass uses one bean even if it is swapped
        // meanwhile. With no bean, every value below keeps its null, false or 0 default.
        ProfileInfoBean profileInfo1 = profileInfo;
        // The listener is also copied once, so all nine views get the same listener even if
        // setClickListener runs during the pass.
        android.view.View.OnClickListener clickListener1 = clickListener;
        boolean verifyEnableVOfProfileInfo = false;
        boolean verifyEnableV = false;
        String firstName = null;
        String gender = null;
        String dayOfBirth = null;
        String backupEmail = null;

        String userPhotoUri = null;
        android.view.View.OnClickListener androidDatabindingViewDataBindingSafeUnboxClickListener = null;
        ProfileClickHandler androidDatabindingViewDataBindingSafeUnboxClickListenerSetListener = null;
        boolean verifyEnableVOfProfileInfoNot = false;
        int verifyContainerVVisibility = 0;
        int verifyFrameVVisibility = 0;
        String userRegion = null;
        String lastName = null;
        String userCountry = null;
        String phoneZoneText = null;
        String cityStr = null;
        String disContryStr = null;
        String provinceStr = null;

        // 0xffffd is every bit from 0x1 to 0x80000 except 0x2 (click listener), so any change that
        // needs the bean read.
        if ((dirtyFlags & 0xffffdL) != 0) {

            // Every mask below is the property's own bit plus 0x1 for a bean swap and 0x80000 for
            // a full pass. Here 0x80 is birthDay, so 0x80081 rereads the birthday.
            if ((dirtyFlags & 0x80081L) != 0) {

                    if (profileInfo1 != null) {
                        dayOfBirth = profileInfo1.getDayOfBirth();
                    }
            }
            if ((dirtyFlags & 0x80011L) != 0) {

                    if (profileInfo1 != null) {
                        firstName = profileInfo1.getFirstName();
                    }
            }
            if ((dirtyFlags & 0x82001L) != 0) {

                    if (profileInfo1 != null) {
                        userPhone = profileInfo1.getUserPhoneNo();
                    }
            }
            // disContryStr holds the zip code. Bit 0x40000 is zipCode, and the same mask later
            // writes it into postalCodeEdit.
            if ((dirtyFlags & 0xc0001L) != 0) {

                    if (profileInfo1 != null) {
                        disContryStr = profileInfo1.getZipCode();
                    }
            }
            // Bit 0x10000 is userRegion. Its value goes to cityEdit, which is also the field
            // mRegionInverse reads back.
            if ((dirtyFlags & 0x90001L) != 0) {

                    if (profileInfo1 != null) {
                        userRegion = profileInfo1.getUserRegion();
                    }
            }
            if ((dirtyFlags & 0x80401L) != 0) {

                    if (profileInfo1 != null) {
                        userEmail = profileInfo1.getEmail();
                    }
            }
            // provinceStr holds shippingAddress1 and goes to shippingAddress1Edit under the same
            // mask 0x84001.
            if ((dirtyFlags & 0x84001L) != 0) {

                    if (profileInfo1 != null) {
                        provinceStr = profileInfo1.getShippingAddress1();
                    }
            }
            // Bit 0x1000 is userPhoneZone. Only the formatted add_char string reaches
            // phoneZoneValue, never the raw zone.
            if ((dirtyFlags & 0x81001L) != 0) {
                    String userPhoneZone = null;

                    if (profileInfo1 != null) {
                        userPhoneZone = profileInfo1.getUserPhoneZone();
                    }
                    // This is formatted even with no bean, passing a null zone to add_char.
                    phoneZoneText = this.phoneZoneValue.getResources().getString(com.cts.oct.R.string.add_char, userPhoneZone);
            }
            // cityStr holds shippingAddress2 and goes to shippingAddress2Edit under mask 0x88001.
            if ((dirtyFlags & 0x88001L) != 0) {

                    if (profileInfo1 != null) {
                        cityStr = profileInfo1.getShippingAddress2();
                    }
            }
            if ((dirtyFlags & 0x80021L) != 0) {

                    if (profileInfo1 != null) {
                        lastName = profileInfo1.getLastName();
                    }
            }
            // Bit 0x20000 is userCountry, which ends up in countryEdit.
            if ((dirtyFlags & 0xa0001L) != 0) {

                    if (profileInfo1 != null) {
                        userCountry = profileInfo1.getUserCountry();
                    }
            }
            // 0x80005 combines 0x4 (userphoto) with 0x1 and the full-pass bit. The same mask
            // guards the avatar load, so the photo URI is read only when it will be used.
            if ((dirtyFlags & 0x80005L) != 0) {

                    if (profileInfo1 != null) {
                        userPhotoUri = profileInfo1.getUserphoto();
                    }
            }
            // Bit 0x100 is studentId. The int is turned into text through the candidate_id
            // resource, not shown raw.
            if ((dirtyFlags & 0x80101L) != 0) {
                    int peopleInfoStudentId = 0;

                    if (profileInfo1 != null) {
                        peopleInfoStudentId = profileInfo1.getStudentId();
                    }
                    // With no bean the id stays 0, and the label still shows candidate_id
                    // formatted with 0.
                    peopleStudentId = this.studentIdValue.getResources().getString(com.cts.oct.R.string.candidate_id, peopleInfoStudentId);
            }
            // Bit 0x40 is sex. getSex supplies the text for genderValue.
            if ((dirtyFlags & 0x80041L) != 0) {

                    if (profileInfo1 != null) {
                        gender = profileInfo1.getSex();
                    }
            }
            // Bit 0x800 is backupEmail, which feeds secondaryEmailEdit.
            if ((dirtyFlags & 0x80801L) != 0) {

                    if (profileInfo1 != null) {
                        backupEmail = profileInfo1.getBackupEmail();
                    }
            }
            // With no bean, isTested stays false, so the four guarded views end up enabled.
            if ((dirtyFlags & 0x80009L) != 0) {
                    boolean isTested = false;

                    if (profileInfo1 != null) {
                        isTested = profileInfo1.isIsTested();
                    }
                    // fields stay editable until the test has been taken
                    verifyEnableVOfProfileInfoNot = !isTested;
            }
            // isverified drives three outputs together. Verified shows mboundView10, hides
            // mboundView12, 15 and 16, and disables emailEdit. Unverified does the reverse, and
            // no bean counts as unverified.
            if ((dirtyFlags & 0x80201L) != 0) {

                    if (profileInfo1 != null) {
                        verifyEnableVOfProfileInfo = profileInfo1.isIsverified();
                    }
                if((dirtyFlags & 0x80201L) != 0) {
                        if(verifyEnableVOfProfileInfo) {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x400000L;
                        }
                }

                    // Example: isverified true gives VISIBLE here, GONE for the other three views
                    // and false for verifyEnableV. false gives the opposite of each.
                    verifyFrameVVisibility = (verifyEnableVOfProfileInfo) ? android.view.View.VISIBLE : android.view.View.GONE;
                    verifyEnableV = !verifyEnableVOfProfileInfo;
                    verifyContainerVVisibility = (verifyEnableVOfProfileInfo) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // 0x2 is left out of 0xffffd, so a change to the listener alone skips every bean read
        // above and runs only this block and the click block below.
        if ((dirtyFlags & 0x80002L) != 0) {
            if (clickListener1 != null) {
                androidDatabindingViewDataBindingSafeUnboxClickListener = clickListener1;
                // One ProfileClickHandler is created on first use and reused across passes. With
                // no listener set, the local stays null and the nine views below lose their
                // listener.
                androidDatabindingViewDataBindingSafeUnboxClickListenerSetListener = (mClickHandler == null) ? (mClickHandler = new ProfileClickHandler()) : mClickHandler;
                // setListener returns null only for a null listener, which the check above rules
                // out, so this always keeps the shared handler.
                androidDatabindingViewDataBindingSafeUnboxClickListenerSetListener = androidDatabindingViewDataBindingSafeUnboxClickListenerSetListener.setListener(androidDatabindingViewDataBindingSafeUnboxClickListener);
            }
        }
        if ((dirtyFlags & 0x80005L) != 0) {
            // Reloads only on a photo change (0x4), a bean swap (0x1) or a full invalidation. With
            // no bean, a null URI is passed.
            ImageUtils.loadAvatar(this.avatarImage, userPhotoUri, true);
        }
        if ((dirtyFlags & 0x80002L) != 0) {

            // All nine views share one handler, so every click reaches the same listener along
            // with the clicked view.
            this.arrowImage.setOnClickListener(androidDatabindingViewDataBindingSafeUnboxClickListenerSetListener);
            this.birthdayValue.setOnClickListener(androidDatabindingViewDataBindingSafeUnboxClickListenerSetListener);
            this.editLabel.setOnClickListener(androidDatabindingViewDataBindingSafeUnboxClickListenerSetListener);
            this.genderValue.setOnClickListener(androidDatabindingViewDataBindingSafeUnboxClickListenerSetListener);
            this.getCodeLabel.setOnClickListener(androidDatabindingViewDataBindingSafeUnboxClickListenerSetListener);
            this.helpLabel.setOnClickListener(androidDatabindingViewDataBindingSafeUnboxClickListenerSetListener);
            this.phoneZoneValue.setOnClickListener(androidDatabindingViewDataBindingSafeUnboxClickListenerSetListener);
            this.saveLabel.setOnClickListener(androidDatabindingViewDataBindingSafeUnboxClickListenerSetListener);
            this.verifyLabel.setOnClickListener(androidDatabindingViewDataBindingSafeUnboxClickListenerSetListener);
        }
        if ((dirtyFlags & 0x80009L) != 0) {

            // These four views are enabled or disabled as a group.
            this.birthdayValue.setEnabled(verifyEnableVOfProfileInfoNot);
            this.firstNameEdit.setEnabled(verifyEnableVOfProfileInfoNot);
            this.genderValue.setEnabled(verifyEnableVOfProfileInfoNot);
            this.lastNameEdit.setEnabled(verifyEnableVOfProfileInfoNot);
        }
        if ((dirtyFlags & 0x80081L) != 0) {

            TextViewBindingAdapter.setText(this.birthdayValue, dayOfBirth);
        }
        // peopleStudentId is the formatted candidate_id string built above, never the bare number.
        if ((dirtyFlags & 0x80101L) != 0) {

            TextViewBindingAdapter.setText(this.studentIdValue, peopleStudentId);
        }
        // cityEdit shows userRegion, the same property that mRegionInverse writes back.
        if ((dirtyFlags & 0x90001L) != 0) {

            TextViewBindingAdapter.setText(this.cityEdit, userRegion);
        }
        if ((dirtyFlags & 0x80000L) != 0) {

            // Watchers are attached only on a full invalidation, not on each bean swap. setText
            // leaves a view alone when its text is unchanged, so a write-back that causes a rebind
            // does not overwrite what was typed.
            TextViewBindingAdapter.setTextWatcher(this.cityEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mRegionInverse);
            TextViewBindingAdapter.setTextWatcher(this.countryEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mCountryInverse);
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mEmailInverse);
            TextViewBindingAdapter.setTextWatcher(this.firstNameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mFirstNameInverse);
            TextViewBindingAdapter.setTextWatcher(this.lastNameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mLastNameInverse);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mPhoneInverse);
            TextViewBindingAdapter.setTextWatcher(this.postalCodeEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mZipCodeInverse);
            TextViewBindingAdapter.setTextWatcher(this.secondaryEmailEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mBackupEmailInverse);
            TextViewBindingAdapter.setTextWatcher(this.shippingAddress1Edit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mShippingAddress1Inverse);
            TextViewBindingAdapter.setTextWatcher(this.shippingAddress2Edit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mShippingAddress2Inverse);
        }
        // countryEdit is filled from userCountry, which mCountryInverse writes back.
        if ((dirtyFlags & 0xa0001L) != 0) {

            TextViewBindingAdapter.setText(this.countryEdit, userCountry);
        }
        if ((dirtyFlags & 0x80201L) != 0) {

            // Uses the values computed in the isverified block; both are guarded by the same mask.
            this.emailEdit.setEnabled(verifyEnableV);
            this.mboundView10.setVisibility(verifyFrameVVisibility);
            this.mboundView12.setVisibility(verifyContainerVVisibility);
            this.mboundView15.setVisibility(verifyContainerVVisibility);
            this.mboundView16.setVisibility(verifyContainerVVisibility);
        }
        if ((dirtyFlags & 0x80401L) != 0) {

            // The email appears twice: editable in emailEdit and as plain text in mboundView11.
            TextViewBindingAdapter.setText(this.emailEdit, userEmail);
            TextViewBindingAdapter.setText(this.mboundView11, userEmail);
        }
        if ((dirtyFlags & 0x80011L) != 0) {

            TextViewBindingAdapter.setText(this.firstNameEdit, firstName);
        }
        if ((dirtyFlags & 0x80041L) != 0) {

            TextViewBindingAdapter.setText(this.genderValue, gender);
        }
        if ((dirtyFlags & 0x80021L) != 0) {

            TextViewBindingAdapter.setText(this.lastNameEdit, lastName);
        }
        // phoneEdit and phoneZoneValue refresh independently, since 0x2000 and 0x1000 are separate
        // bits.
        if ((dirtyFlags & 0x82001L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, userPhone);
        }
        if ((dirtyFlags & 0x81001L) != 0) {

            TextViewBindingAdapter.setText(this.phoneZoneValue, phoneZoneText);
        }
        // postalCodeEdit gets the zip code held in disContryStr.
        if ((dirtyFlags & 0xc0001L) != 0) {

            TextViewBindingAdapter.setText(this.postalCodeEdit, disContryStr);
        }
        if ((dirtyFlags & 0x80801L) != 0) {

            TextViewBindingAdapter.setText(this.secondaryEmailEdit, backupEmail);
        }
        // shippingAddress1Edit gets provinceStr, which holds shippingAddress1.
        if ((dirtyFlags & 0x84001L) != 0) {
            TextViewBindingAdapter.setText(this.shippingAddress1Edit, provinceStr);
        }
        // shippingAddress2Edit gets cityStr, which holds shippingAddress2.
        if ((dirtyFlags & 0x88001L) != 0) {

            TextViewBindingAdapter.setText(this.shippingAddress2Edit, cityStr);
        }
    }
    /**
     * onClick has no null check. In this binding an instance is only attached after setListener
     * received a non-null listener.
     */
    public static class ProfileClickHandler implements android.view.View.OnClickListener {
        /**
         * The listener every click is forwarded to. The handler object is shared, so replacing
         * this value switches all views that already have the handler attached.
         */
        private View.OnClickListener value;
        @Override
        public void onClick(View view) {
                this.value.onClick(view);
        }

        /**
         * Returns null for a null listener, so the caller attaches nothing rather than a handler
         * whose onClick would hit a null value.
         */
        public ProfileClickHandler setListener(View.OnClickListener value) {
            // The field is assigned before the null test, so even a call with null clears the
            // previous listener from the shared handler.
            this.value = value;
                if(value == null) {
                        return null;
                }
                else
                        return this;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // True before the first pass completes: the field starts at -1L (all bits set),
                // and the constructor's invalidateAll leaves 0x80000.
                if(mDirtyFlags == 0) {
                        return false;
                }
                else
                        return true;
        }
    }
    // 14 is the binding id of profileInfo, 46 the one of clickListener
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout.
        if(BR.bean == variableId) {
                // The cast throws ClassCastException for a value of another type under this id. A
                // null value passes through and unbinds the bean.
                setProfileInfo((ProfileInfoBean)variable);
        }
        else if(BR.clickListener == variableId) {
                setClickListener((View.OnClickListener)variable);
        }
        else
                variableSet = false;
        return variableSet;
    }
    @Override
    public void setClickListener(View.OnClickListener listener) {
        // The field is written before the flag is set under the lock, so a pass that sees bit 0x2
        // also sees the new listener.
        this.clickListener = listener;
        synchronized(this) {
                // Bit 0x2 only reaches the click blocks; bean-backed views are not recomputed.
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        // notifyPropertyChanged informs observers of this binding; requestRebind schedules the
        // pass.
        super.requestRebind();
    }

    @Override
    public void setProfileInfo(ProfileInfoBean profileInfo) {
        // Points observed field 0 at the new bean, so changes on the previous bean stop marking
        // this binding dirty. A null bean just drops the observer. Bit 0x1 is in every bean mask,
        // so a swap refreshes all bean-backed views but not the watchers.
        updateRegistration(0, profileInfo);
        this.profileInfo = profileInfo;
        synchronized(this) {
                // Example: with a null bean, every bean-backed text view is cleared, the
                // unverified layout is shown, emailEdit is enabled and the four guarded fields
                // become editable.
                mDirtyFlags |= 0x1L;
        }
        // BR.bean is the id that setVariable routes to this setter.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (profileInfo) is observed. Returning true makes the framework
        // schedule a rebind.
        if(localFieldId != 0) {
            return false;
        }
        // The cast holds because slot 0 is only ever registered, in setProfileInfo, with a
        // ProfileInfoBean.
        return onChangeBean((ProfileInfoBean) object, fieldId);
    }

    // marks the bean property with the given binding id as dirty
    private boolean onChangeBean(ProfileInfoBean bean, int fieldId) {
        // Id 0 means all properties changed and sets 0x1, which every bean mask contains. Every
        // other id sets one bit used by one mask value: id 68 sets 0x10, which through 0x80011
        // refreshes firstNameEdit with firstName. Unknown ids return false and cause no rebind.
        if(fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if(fieldId == BR.userphoto) {
            // 0x4 appears only in 0x80005, so a new photo reloads the avatar without touching any
            // text.
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if(fieldId == BR.isTested) {
            // 0x8 appears only in 0x80009, which switches the enabled state of the four guarded
            // views.
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if(fieldId == BR.firstName) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if(fieldId == BR.lastName) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if(fieldId == BR.sex) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if(fieldId == BR.birthDay) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if(fieldId == BR.studentId) {
            // 0x100 makes the next pass format candidate_id again with the new id.
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if(fieldId == BR.isverified) {
            // 0x200 reaches 0x80201, which recomputes the four visibilities and emailEdit's
            // enabled state together.
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if(fieldId == BR.email) {
            // 0x400 refreshes both emailEdit and mboundView11.
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if(fieldId == BR.backupEmail) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if(fieldId == BR.userPhoneZone) {
            // 0x1000 makes the next pass format the zone text again through add_char.
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if(fieldId == BR.userPhoneNo) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if(fieldId == BR.shippingAddress1) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if(fieldId == BR.shippingAddress2) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if(fieldId == BR.userRegion) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if(fieldId == BR.userCountry) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if(fieldId == BR.zipCode) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        // Each known id maps to exactly one bit. A new observed property needs its own bit here
        // and a mask in executeBindings that contains it together with 0x1 and 0x80000.
        return false;
    }


}
