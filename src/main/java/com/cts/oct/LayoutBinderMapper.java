/*
 * Maps Android layout resource ids to data-binding classes, so the data-binding framework can
 * build a ViewDataBinding for an inflated view. A static SparseIntArray first turns each R.layout
 * id into a compact local number from 1 to 65. getDataBinder then reads the root view's tag and
 * picks one of two switch methods by that number, in blocks of 50. Each switch case constructs the
 * matching binding only when the tag equals the expected string. Unknown layout ids yield null, a
 * known layout with no tag throws RuntimeException, and a wrong tag throws
 * IllegalArgumentException; collectDependencies adds one further mapper from the base adapters
 * library.
 */
package com.cts.oct;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cts.oct.databinding.DeviceCheckBindingImpl;
import com.cts.oct.databinding.CameraItemBindingImpl;
import com.cts.oct.databinding.EditFormBindingImpl;
import com.cts.oct.databinding.ImageButtonBindingImpl;
import com.cts.oct.databinding.HistoryReportBinding;
import com.cts.oct.databinding.ProfileDetailBinding;
import com.cts.oct.databinding.PromotionItemBindingImpl;
import com.cts.oct.databinding.ProfileEditBindingImpl;
import com.cts.oct.databinding.StagePagerBinding;
import com.cts.oct.databinding.RefreshListBindingImpl;
import com.cts.oct.databinding.IndustryItemBindingImpl;
import com.cts.oct.databinding.RecordBindingImpl;
import com.cts.oct.databinding.TextItemBindingImpl;
import com.cts.oct.databinding.SystemMessageListBinding;
import com.cts.oct.databinding.SystemMessageItemBinding;
import com.cts.oct.databinding.InputFormBinding;
import com.cts.oct.databinding.ProfileInfoBindingImpl;
import com.cts.oct.databinding.QuestionBinding;
import com.cts.oct.databinding.HistoryReportItemBinding;
import com.cts.oct.databinding.ChangePasswordBinding;
import com.cts.oct.databinding.EnterTipBinding;
import com.cts.oct.databinding.RemainBinding;
import com.cts.oct.databinding.SpeakBinding;
import com.cts.oct.databinding.HistoryItemBinding;
import com.cts.oct.databinding.FeedbackBinding;
import com.cts.oct.databinding.RecyclerBinding;
import com.cts.oct.databinding.WebPageBinding;
import com.cts.oct.databinding.VoiceResultBinding;
import com.cts.oct.databinding.ImageButtonAltBindingImpl;
import com.cts.oct.databinding.SearchListBindingImpl;
import com.cts.oct.databinding.MainPagerBindingImpl;
import com.cts.oct.databinding.NotificationSettingsBindingImpl;
import com.cts.oct.databinding.WebViewBindingImpl;
import com.cts.oct.databinding.CircleProgressBindingImpl;
import com.cts.oct.databinding.ViewPagerTabBinding;
import com.cts.oct.databinding.PasswordCodeBinding;
import com.cts.oct.databinding.ImageViewerBindingImpl;
import com.cts.oct.databinding.AnswerResultBinding;
import com.cts.oct.databinding.SubjectOptionBinding;
import com.cts.oct.databinding.ResultActionBinding;
import com.cts.oct.databinding.PasswordSettingBinding;
import com.cts.oct.databinding.ReminderBinding;
import com.cts.oct.databinding.RecordingBinding;
import com.cts.oct.databinding.QuestionItemBinding;
import com.cts.oct.databinding.ButtonsBinding;
import com.cts.oct.databinding.FaceTestBinding;
import com.cts.oct.databinding.QuitTestBinding;
import com.cts.oct.databinding.TestSubjectThreeBinding;
import com.cts.oct.databinding.CameraFragmentBinding;
import com.cts.oct.databinding.ActivitySignUpBinding;
import com.cts.oct.databinding.IconItemBinding;
import com.cts.oct.databinding.ExamInfoBinding;
import com.cts.oct.databinding.ImageItemBinding;
import com.cts.oct.databinding.LoadingBinding;
import com.cts.oct.databinding.OrderItemBindingImpl;
import com.cts.oct.databinding.CameraActivityBindingImpl;
import com.cts.oct.databinding.ImageButtonsBinding;
import com.cts.oct.databinding.OrderNumberBinding;
import com.cts.oct.databinding.EmptyBinding;
import com.cts.oct.databinding.FragmentListBinding;
import com.cts.oct.databinding.FragmentHistoryReportBinding;
import com.cts.oct.databinding.ItemTestRecordBinding;
import com.cts.oct.databinding.ItemZoneBinding;
import com.cts.oct.databinding.ViewListEmptyBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * All state is static and filled once in the static initializer, so every instance reads the same
 * shared table and carries no fields of its own.
 */
public class LayoutBinderMapper extends DataBinderMapper {

  /**
   * Local numbers run from 1 through 65 with no gaps or repeats. Zero is never used, because
   * SparseIntArray.get returns 0 for an absent key and getDataBinder treats that as a layout it
   * does not handle. Numbers 1 to 50 are served by bindFirstLayouts and 51 to 65 by
   * bindSecondLayouts, so renumbering can move a layout from one method to the other.
   */
  private static final int LAYOUT_ACTIVITYACCESSREQUESTS = 1;

  private static final int LAYOUT_ACTIVITYAUTHENTICATION = 2;

  private static final int LAYOUT_ACTIVITYBASEINFORMATION = 3;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYENDTEST = 5;

  private static final int LAYOUT_ACTIVITYFILTERPHONEZONE = 6;

  private static final int LAYOUT_ACTIVITYIMPORTANTNOTES = 7;

  private static final int LAYOUT_ACTIVITYINBOX = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYLOGINOPTIONS = 10;

  private static final int LAYOUT_ACTIVITYLOGINWITHEMAIL = 11;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 12;

  private static final int LAYOUT_ACTIVITYPAYMENTHISTORY = 13;

  private static final int LAYOUT_ACTIVITYPLACEMENTTEST = 14;

  private static final int LAYOUT_ACTIVITYPROFILE = 15;

  private static final int LAYOUT_ACTIVITYRECORDAUDIO = 16;

  private static final int LAYOUT_ACTIVITYRESETPASSWORDSTEPONE = 17;

  private static final int LAYOUT_ACTIVITYRESETPASSWORDSTEPTWO = 18;

  private static final int LAYOUT_ACTIVITYSELECTYOURTEST = 19;

  private static final int LAYOUT_ACTIVITYSETTINGS = 20;

  private static final int LAYOUT_ACTIVITYSIGNUPFILLCODE = 21;

  private static final int LAYOUT_ACTIVITYSIGNUPWITHEMAIL = 22;

  private static final int LAYOUT_ACTIVITYTEST = 23;

  private static final int LAYOUT_ACTIVITYTESTCANCELLED = 24;

  private static final int LAYOUT_ACTIVITYTESTFACEFAIL = 25;

  private static final int LAYOUT_ACTIVITYTESTHISTORYREPORT = 26;

  private static final int LAYOUT_ACTIVITYTESTHISTORYREPORTDETAIL = 27;

  private static final int LAYOUT_ACTIVITYTESTLIST = 28;

  private static final int LAYOUT_ACTIVITYTESTNONETWORK = 29;

  private static final int LAYOUT_ACTIVITYTESTPROFILE = 30;

  private static final int LAYOUT_ACTIVITYTESTQUITAPPTIP = 31;

  private static final int LAYOUT_ACTIVITYWV = 32;

  private static final int LAYOUT_ACTIVITYWVNORMAL = 33;

  /**
   * Numbers 34 to 37 are the dialog layouts. Like every number up to 50, they are resolved in
   * bindFirstLayouts.
   */
  private static final int LAYOUT_DIALOGDRAGZOOMPHOTO = 34;

  private static final int LAYOUT_DIALOGEXAMREMINDER = 35;

  private static final int LAYOUT_DIALOGQUITTEST = 36;

  private static final int LAYOUT_DIALOGTESTDETAIL = 37;

  /**
   * Numbers 38 to 42 are fragment layouts, followed by the numbered test subject fragments 43 to
   * 49.
   */
  private static final int LAYOUT_FRAGMENTABOUT = 38;

  private static final int LAYOUT_FRAGMENTHOME = 39;

  private static final int LAYOUT_FRAGMENTPROFILE = 40;

  private static final int LAYOUT_FRAGMENTPROMOTIONS = 41;

  private static final int LAYOUT_FRAGMENTSYSTEMMEESAGE = 42;

  private static final int LAYOUT_FRAGMENTTESTSUBJECTEIGHT = 43;

  private static final int LAYOUT_FRAGMENTTESTSUBJECTFIVE = 44;

  private static final int LAYOUT_FRAGMENTTESTSUBJECTFOUR = 45;

  private static final int LAYOUT_FRAGMENTTESTSUBJECTONE = 46;

  private static final int LAYOUT_FRAGMENTTESTSUBJECTSEVEN = 47;

  private static final int LAYOUT_FRAGMENTTESTSUBJECTSIX = 48;

  private static final int LAYOUT_FRAGMENTTESTSUBJECTTHREE = 49;

  /**
   * 50 is the highest number handled by bindFirstLayouts: (50 - 1) / 50 = 0, so its case is the
   * last one in the first switch.
   */
  private static final int LAYOUT_ITEMRVHOMEIMAGE = 50;

  /**
   * 51 is the first number routed to bindSecondLayouts: (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMRVPAYMENTHISTORY = 51;

  private static final int LAYOUT_ITEMRVPHONEZONE = 52;

  private static final int LAYOUT_ITEMRVPROMOTION = 53;

  private static final int LAYOUT_ITEMRVSELECTTEST = 54;

  private static final int LAYOUT_ITEMRVSYSTEMMESSAGE = 55;

  private static final int LAYOUT_ITEMRVTESTHISTORYREPORT = 56;

  private static final int LAYOUT_ITEMRVTESTHISTORYREPORTGROUP = 57;

  /**
   * This constant and the next one get separate numbers, even though both cases construct the same
   * binding class.
   */
  private static final int LAYOUT_ITEMRVTESTSUBJECTIMAGE1 = 58;

  private static final int LAYOUT_ITEMRVTESTSUBJECTIMAGE2 = 59;

  private static final int LAYOUT_ITEMRVTESTSUBJECTONE = 60;

  private static final int LAYOUT_ITEMRVTESTSUBJECTTHREE = 61;

  private static final int LAYOUT_POPUPTESTFACE = 62;

  private static final int LAYOUT_VIEWENDTESTUPLOADANSWER = 63;

  private static final int LAYOUT_VIEWHISTORYREPORTEMPTY = 64;

  /**
   * 65 is the highest number and equals the SparseIntArray capacity below; (65 - 1) / 50 = 1 keeps
   * it in the second block. A number above 100 would give block 2, which the switch in
   * getDataBinder does not route, so that call would return null.
   */
  private static final int LAYOUT_VIEWLISTEMPTY = 65;

  /**
   * Keyed by R.layout resource id and valued by local number. The initial capacity of 65 matches
   * the 65 puts in the static block, so the array does not need to grow while it is filled.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(65);

  static {
    // Runs once when the class initialises, before any getDataBinder call can read the table. Each
    // put pairs one resource id with its constant; a second put for the same resource id would
    // overwrite the first.
    layoutIds.put(R.layout.activity_access_requests, LAYOUT_ACTIVITYACCESSREQUESTS);
    layoutIds.put(R.layout.activity_authentication, LAYOUT_ACTIVITYAUTHENTICATION);
    layoutIds.put(R.layout.activity_base_information, LAYOUT_ACTIVITYBASEINFORMATION);
    layoutIds.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    layoutIds.put(R.layout.activity_end_test, LAYOUT_ACTIVITYENDTEST);
    layoutIds.put(R.layout.activity_filter_phone_zone, LAYOUT_ACTIVITYFILTERPHONEZONE);
    layoutIds.put(R.layout.activity_important_notes, LAYOUT_ACTIVITYIMPORTANTNOTES);
    layoutIds.put(R.layout.activity_inbox, LAYOUT_ACTIVITYINBOX);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_login_options, LAYOUT_ACTIVITYLOGINOPTIONS);
    layoutIds.put(R.layout.activity_login_with_email, LAYOUT_ACTIVITYLOGINWITHEMAIL);
    layoutIds.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    layoutIds.put(R.layout.activity_payment_history, LAYOUT_ACTIVITYPAYMENTHISTORY);
    layoutIds.put(R.layout.activity_placement_test, LAYOUT_ACTIVITYPLACEMENTTEST);
    layoutIds.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    layoutIds.put(R.layout.activity_record_audio, LAYOUT_ACTIVITYRECORDAUDIO);
    layoutIds.put(R.layout.activity_reset_password_step_one, LAYOUT_ACTIVITYRESETPASSWORDSTEPONE);
    layoutIds.put(R.layout.activity_reset_password_step_two, LAYOUT_ACTIVITYRESETPASSWORDSTEPTWO);
    layoutIds.put(R.layout.activity_select_your_test, LAYOUT_ACTIVITYSELECTYOURTEST);
    layoutIds.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    layoutIds.put(R.layout.activity_sign_up_fill_code, LAYOUT_ACTIVITYSIGNUPFILLCODE);
    layoutIds.put(R.layout.activity_sign_up_with_email, LAYOUT_ACTIVITYSIGNUPWITHEMAIL);
    layoutIds.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    layoutIds.put(R.layout.activity_test_cancelled, LAYOUT_ACTIVITYTESTCANCELLED);
    layoutIds.put(R.layout.activity_test_face_fail, LAYOUT_ACTIVITYTESTFACEFAIL);
    layoutIds.put(R.layout.activity_test_history_report, LAYOUT_ACTIVITYTESTHISTORYREPORT);
    layoutIds.put(R.layout.activity_test_history_report_detail, LAYOUT_ACTIVITYTESTHISTORYREPORTDETAIL);
    layoutIds.put(R.layout.activity_test_list, LAYOUT_ACTIVITYTESTLIST);
    layoutIds.put(R.layout.activity_test_no_network, LAYOUT_ACTIVITYTESTNONETWORK);
    layoutIds.put(R.layout.activity_test_profile, LAYOUT_ACTIVITYTESTPROFILE);
    layoutIds.put(R.layout.activity_test_quit_app_tip, LAYOUT_ACTIVITYTESTQUITAPPTIP);
    layoutIds.put(R.layout.activity_wv, LAYOUT_ACTIVITYWV);
    layoutIds.put(R.layout.activity_wv_normal, LAYOUT_ACTIVITYWVNORMAL);
    layoutIds.put(R.layout.dialog_drag_zoom_photo, LAYOUT_DIALOGDRAGZOOMPHOTO);
    layoutIds.put(R.layout.dialog_exam_reminder, LAYOUT_DIALOGEXAMREMINDER);
    layoutIds.put(R.layout.dialog_quit_test, LAYOUT_DIALOGQUITTEST);
    layoutIds.put(R.layout.dialog_test_detail, LAYOUT_DIALOGTESTDETAIL);
    layoutIds.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    layoutIds.put(R.layout.fragment_promotions, LAYOUT_FRAGMENTPROMOTIONS);
    layoutIds.put(R.layout.fragment_system_meesage, LAYOUT_FRAGMENTSYSTEMMEESAGE);
    layoutIds.put(R.layout.fragment_test_subject_eight, LAYOUT_FRAGMENTTESTSUBJECTEIGHT);
    layoutIds.put(R.layout.fragment_test_subject_five, LAYOUT_FRAGMENTTESTSUBJECTFIVE);
    layoutIds.put(R.layout.fragment_test_subject_four, LAYOUT_FRAGMENTTESTSUBJECTFOUR);
    layoutIds.put(R.layout.fragment_test_subject_one, LAYOUT_FRAGMENTTESTSUBJECTONE);
    layoutIds.put(R.layout.fragment_test_subject_seven, LAYOUT_FRAGMENTTESTSUBJECTSEVEN);
    layoutIds.put(R.layout.fragment_test_subject_six, LAYOUT_FRAGMENTTESTSUBJECTSIX);
    layoutIds.put(R.layout.fragment_test_subject_three, LAYOUT_FRAGMENTTESTSUBJECTTHREE);
    layoutIds.put(R.layout.item_rv_home_image, LAYOUT_ITEMRVHOMEIMAGE);
    layoutIds.put(R.layout.item_rv_payment_history, LAYOUT_ITEMRVPAYMENTHISTORY);
    layoutIds.put(R.layout.item_rv_phone_zone, LAYOUT_ITEMRVPHONEZONE);
    layoutIds.put(R.layout.item_rv_promotion, LAYOUT_ITEMRVPROMOTION);
    layoutIds.put(R.layout.item_rv_select_test, LAYOUT_ITEMRVSELECTTEST);
    layoutIds.put(R.layout.item_rv_system_message, LAYOUT_ITEMRVSYSTEMMESSAGE);
    layoutIds.put(R.layout.item_rv_test_history_report, LAYOUT_ITEMRVTESTHISTORYREPORT);
    layoutIds.put(R.layout.item_rv_test_history_report_group, LAYOUT_ITEMRVTESTHISTORYREPORTGROUP);
    layoutIds.put(R.layout.item_rv_test_subject_image_1, LAYOUT_ITEMRVTESTSUBJECTIMAGE1);
    layoutIds.put(R.layout.item_rv_test_subject_image_2, LAYOUT_ITEMRVTESTSUBJECTIMAGE2);
    layoutIds.put(R.layout.item_rv_test_subject_one, LAYOUT_ITEMRVTESTSUBJECTONE);
    layoutIds.put(R.layout.item_rv_test_subject_three, LAYOUT_ITEMRVTESTSUBJECTTHREE);
    layoutIds.put(R.layout.popup_test_face, LAYOUT_POPUPTESTFACE);
    layoutIds.put(R.layout.view_end_test_upload_answer, LAYOUT_VIEWENDTESTUPLOADANSWER);
    layoutIds.put(R.layout.view_history_report_empty, LAYOUT_VIEWHISTORYREPORTEMPTY);
    layoutIds.put(R.layout.view_list_empty, LAYOUT_VIEWLISTEMPTY);
  }

  /**
   * Resolves a binding for a single root view in three steps: look up the local number, require a
   * tag, then delegate by block of 50. Example: R.layout.item_rv_promotion maps to 53, and (53 -
   * 1) / 50 = 1, so bindSecondLayouts builds PromotionItemBindingImpl if the tag matches.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get yields 0 when the resource id is absent. That is how layouts outside this
    // table are recognised.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only known layouts have their tag checked. For an unknown id the view is never read and the
    // method falls through to null.
    if(localizedLayoutId > 0) {
      // getTag reads the tag of the root view only; the bind methods compare it against a fixed
      // String per layout.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched to a binding class, so the
      // call fails with an exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per binder method
      switch((localizedLayoutId - 1) / 50) {
        // Numbers 1 to 50 give (n - 1) / 50 = 0; for example, 39 gives 38 / 50 = 0 in integer
        // division.
        case 0: {
          return bindFirstLayouts(bindingComponent, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 65 give 1; for example, 65 gives 64 / 50 = 1.
        case 1: {
          return bindSecondLayouts(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only for unknown layout ids. With the present numbering, every known id lands in
    // case 0 or 1, where it either returns a binding or throws.
    return null;
  }

  /**
   * Overload for a layout whose content is several root views. It performs the same lookup and tag
   * check on the first view, and every path through it then returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index exception can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. A missing tag on it still throws for a known layout, matching
      // the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Covers local numbers 1 to 50. Each case builds one binding class from the component and view
   * when the tag equals the expected string, and otherwise throws IllegalArgumentException naming
   * the layout and the tag received.
   */
  private final ViewDataBinding bindFirstLayouts(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // layoutId here is the local number, not the R.layout id. Passing a resource id would match no
    // case and return null.
    switch(layoutId) {
      case  LAYOUT_ACTIVITYACCESSREQUESTS: {
        // The literal is the receiver of equals, so a tag of any type is compared without a cast;
        // a tag that is not a String is simply unequal and reaches the throw.
        if ("layout/activity_access_requests_0".equals(tag)) {
          // The binding class name differs from the layout name. This case is the only link
          // between activity_access_requests and DeviceCheckBindingImpl, so renaming either side
          // means editing this pairing.
          return new DeviceCheckBindingImpl(bindingComponent, view);
        }
        // The message includes the received tag, so a view inflated from a different layout shows
        // which tag it actually carried.
        throw new IllegalArgumentException("The tag for activity_access_requests is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHENTICATION: {
        if ("layout/activity_authentication_0".equals(tag)) {
          return new CameraItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASEINFORMATION: {
        if ("layout/activity_base_information_0".equals(tag)) {
          return new EditFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          // Some cases construct an Impl-suffixed type and others a plain binding type. Each case
          // names exactly one class, and every constructor receives the same two arguments: the
          // component and the view.
          return new ChangePasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENDTEST: {
        if ("layout/activity_end_test_0".equals(tag)) {
          return new FeedbackBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_end_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILTERPHONEZONE: {
        if ("layout/activity_filter_phone_zone_0".equals(tag)) {
          return new SearchListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_phone_zone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMPORTANTNOTES: {
        if ("layout/activity_important_notes_0".equals(tag)) {
          return new MainPagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_important_notes is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINBOX: {
        if ("layout/activity_inbox_0".equals(tag)) {
          return new ViewPagerTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_inbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ResultActionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINOPTIONS: {
        if ("layout/activity_login_options_0".equals(tag)) {
          return new ButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_options is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINWITHEMAIL: {
        if ("layout/activity_login_with_email_0".equals(tag)) {
          return new ActivitySignUpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_with_email is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAIL: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new OrderItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTHISTORY: {
        if ("layout/activity_payment_history_0".equals(tag)) {
          return new FragmentListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLACEMENTTEST: {
        if ("layout/activity_placement_test_0".equals(tag)) {
          return new ImageButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_placement_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ProfileEditBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORDAUDIO: {
        if ("layout/activity_record_audio_0".equals(tag)) {
          return new RecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_record_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASSWORDSTEPONE: {
        if ("layout/activity_reset_password_step_one_0".equals(tag)) {
          return new InputFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password_step_one is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASSWORDSTEPTWO: {
        if ("layout/activity_reset_password_step_two_0".equals(tag)) {
          return new EnterTipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password_step_two is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTYOURTEST: {
        if ("layout/activity_select_your_test_0".equals(tag)) {
          return new RecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_your_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new NotificationSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUPFILLCODE: {
        if ("layout/activity_sign_up_fill_code_0".equals(tag)) {
          return new PasswordCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up_fill_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUPWITHEMAIL: {
        if ("layout/activity_sign_up_with_email_0".equals(tag)) {
          return new PasswordSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up_with_email is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new FaceTestBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTCANCELLED: {
        if ("layout/activity_test_cancelled_0".equals(tag)) {
          return new IconItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_cancelled is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTFACEFAIL: {
        if ("layout/activity_test_face_fail_0".equals(tag)) {
          return new CameraActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_face_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTHISTORYREPORT: {
        if ("layout/activity_test_history_report_0".equals(tag)) {
          return new FragmentHistoryReportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_history_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTHISTORYREPORTDETAIL: {
        if ("layout/activity_test_history_report_detail_0".equals(tag)) {
          return new HistoryReportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_history_report_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTLIST: {
        if ("layout/activity_test_list_0".equals(tag)) {
          return new StagePagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTNONETWORK: {
        if ("layout/activity_test_no_network_0".equals(tag)) {
          return new TextItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_no_network is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTPROFILE: {
        if ("layout/activity_test_profile_0".equals(tag)) {
          return new ProfileInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTQUITAPPTIP: {
        if ("layout/activity_test_quit_app_tip_0".equals(tag)) {
          return new RemainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_quit_app_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWV: {
        if ("layout/activity_wv_0".equals(tag)) {
          return new WebPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wv is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWVNORMAL: {
        if ("layout/activity_wv_normal_0".equals(tag)) {
          return new WebViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wv_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDRAGZOOMPHOTO: {
        if ("layout/dialog_drag_zoom_photo_0".equals(tag)) {
          return new ImageViewerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_drag_zoom_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXAMREMINDER: {
        if ("layout/dialog_exam_reminder_0".equals(tag)) {
          return new ReminderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exam_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGQUITTEST: {
        if ("layout/dialog_quit_test_0".equals(tag)) {
          return new QuitTestBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_quit_test is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTESTDETAIL: {
        if ("layout/dialog_test_detail_0".equals(tag)) {
          return new ExamInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_test_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new ImageButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new ItemTestRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new ProfileDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMOTIONS: {
        if ("layout/fragment_promotions_0".equals(tag)) {
          return new RefreshListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promotions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYSTEMMEESAGE: {
        if ("layout/fragment_system_meesage_0".equals(tag)) {
          return new SystemMessageListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_system_meesage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTESTSUBJECTEIGHT: {
        if ("layout/fragment_test_subject_eight_0".equals(tag)) {
          return new QuestionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test_subject_eight is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTESTSUBJECTFIVE: {
        if ("layout/fragment_test_subject_five_0".equals(tag)) {
          return new SpeakBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test_subject_five is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTESTSUBJECTFOUR: {
        if ("layout/fragment_test_subject_four_0".equals(tag)) {
          return new VoiceResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test_subject_four is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTESTSUBJECTONE: {
        if ("layout/fragment_test_subject_one_0".equals(tag)) {
          return new CircleProgressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test_subject_one is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTESTSUBJECTSEVEN: {
        if ("layout/fragment_test_subject_seven_0".equals(tag)) {
          return new AnswerResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test_subject_seven is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTESTSUBJECTSIX: {
        if ("layout/fragment_test_subject_six_0".equals(tag)) {
          return new RecordingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test_subject_six is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTESTSUBJECTTHREE: {
        if ("layout/fragment_test_subject_three_0".equals(tag)) {
          return new TestSubjectThreeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test_subject_three is invalid. Received: " + tag);
      }
      // Number 50 is the last case of this switch; item_rv_payment_history, at 51, is handled in
      // bindSecondLayouts.
      case  LAYOUT_ITEMRVHOMEIMAGE: {
        if ("layout/item_rv_home_image_0".equals(tag)) {
          return new ImageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_home_image is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId is outside 1 to 50. getDataBinder never passes such a value,
    // because every number from 1 to 50 has a case here that returns or throws.
    return null;
  }

  /**
   * Covers local numbers 51 to 65 with the same check-the-tag-then-construct pattern as
   * bindFirstLayouts.
   */
  private final ViewDataBinding bindSecondLayouts(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    switch(layoutId) {
      case  LAYOUT_ITEMRVPAYMENTHISTORY: {
        // The comparison is case-sensitive String equality, so the whole tag must match character
        // for character.
        if ("layout/item_rv_payment_history_0".equals(tag)) {
          return new OrderNumberBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_payment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVPHONEZONE: {
        if ("layout/item_rv_phone_zone_0".equals(tag)) {
          return new ItemZoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_phone_zone is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVPROMOTION: {
        if ("layout/item_rv_promotion_0".equals(tag)) {
          return new PromotionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_promotion is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSELECTTEST: {
        if ("layout/item_rv_select_test_0".equals(tag)) {
          return new IndustryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_select_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSYSTEMMESSAGE: {
        if ("layout/item_rv_system_message_0".equals(tag)) {
          return new SystemMessageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_system_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVTESTHISTORYREPORT: {
        if ("layout/item_rv_test_history_report_0".equals(tag)) {
          return new HistoryReportItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_test_history_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVTESTHISTORYREPORTGROUP: {
        if ("layout/item_rv_test_history_report_group_0".equals(tag)) {
          return new HistoryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_test_history_report_group is invalid. Received: " + tag);
      }
      // item_rv_test_subject_image_1 and item_rv_test_subject_image_2 both construct
      // ImageButtonAltBindingImpl. Only the expected tag differs, so each of the two layouts still
      // rejects the other's tag.
      case  LAYOUT_ITEMRVTESTSUBJECTIMAGE1: {
        if ("layout/item_rv_test_subject_image_1_0".equals(tag)) {
          return new ImageButtonAltBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_test_subject_image_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVTESTSUBJECTIMAGE2: {
        if ("layout/item_rv_test_subject_image_2_0".equals(tag)) {
          return new ImageButtonAltBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_test_subject_image_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVTESTSUBJECTONE: {
        if ("layout/item_rv_test_subject_one_0".equals(tag)) {
          return new SubjectOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_test_subject_one is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVTESTSUBJECTTHREE: {
        if ("layout/item_rv_test_subject_three_0".equals(tag)) {
          return new QuestionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_test_subject_three is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPTESTFACE: {
        if ("layout/popup_test_face_0".equals(tag)) {
          return new CameraFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_test_face is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWENDTESTUPLOADANSWER: {
        if ("layout/view_end_test_upload_answer_0".equals(tag)) {
          return new LoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_end_test_upload_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHISTORYREPORTEMPTY: {
        if ("layout/view_history_report_empty_0".equals(tag)) {
          return new EmptyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_history_report_empty is invalid. Received: " + tag);
      }
      // Number 65, the last entry of the table and the highest case this mapper handles.
      case  LAYOUT_VIEWLISTEMPTY: {
        if ("layout/view_list_empty_0".equals(tag)) {
          return new ViewListEmptyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_list_empty is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 51 to 65, which getDataBinder never sends here.
    return null;
  }

  /**
   * Returns further mappers for the framework to consult alongside this one. The list holds
   * exactly one, the DataBinderMapperImpl from the androidx data-binding base adapters library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below. Each call creates a fresh list and a fresh mapper
    // instance.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
