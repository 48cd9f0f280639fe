/*
 * Holds one enrolment record as an observable data-binding model that can also travel in a Parcel.
 * The record covers names, counts kept as text, a price, enrolment flags, ids, two time values and
 * an industry list. Each setter stores its value and then calls notifyPropertyChanged with the
 * generated BR id, so bound layouts can refresh. The only declared constructor reads from a
 * Parcel. That constructor and writeToParcel must handle the fields in the same order, which
 * differs from the declaration order.
 */
package com.cts.oct.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.cts.oct.BR;

import java.util.List;

public class EnrolmentInformationBean extends BaseObservable implements Parcelable {

  /**
   * Android calls createFromParcel to rebuild a bean from a Parcel, and newArray for typed arrays,
   * whose slots start as null.
   */
  public static final Creator<EnrolmentInformationBean> CREATOR = new Creator<EnrolmentInformationBean>() {
    public EnrolmentInformationBean createFromParcel(Parcel source) {
      return new EnrolmentInformationBean(source);
    }

    public EnrolmentInformationBean[] newArray(int size) {
      return new EnrolmentInformationBean[size];
    }
  };

  private int level;
  private String name;
  private String group;
  private String description;
  /**
   * These three counts are strings and pass through unparsed, both in the setters and across a
   * Parcel.
   */
  private String no_of_basic_vocabularies;
  private String no_of_times;
  private String no_of_questions;
  private int price;
  private boolean is_enrolled_but_not_started;
  private boolean is_current_or_higher_level_test_done_and_passed;
  private int highest_level_test_done_and_passed;
  private int test_id;
  private int ver;
  private int time_enrolment;
  private int time_expiration;
  /**
   * Declared after the time fields, but parcelled second among the three booleans, right after
   * is_enrolled_but_not_started.
   */
  private boolean is_wait_for_marks;
  /**
   * Parcelled last; IndustryBean's own CREATOR rebuilds each entry.
   */
  private List<IndustryBean> industry_list;

  /**
   * Reads the fields in exactly the order writeToParcel writes them. A mismatch shifts every later
   * value into the wrong field, for example an int read where a string was written.
   */
  protected EnrolmentInformationBean(Parcel in) {
    this.level = in.readInt();
    this.name = in.readString();
    this.group = in.readString();
    this.description = in.readString();
    this.no_of_basic_vocabularies = in.readString();
    this.no_of_times = in.readString();
    this.no_of_questions = in.readString();
    this.price = in.readInt();
    // Each boolean arrives as one byte, and any nonzero byte counts as true.
    this.is_enrolled_but_not_started = in.readByte() != 0;
    this.is_wait_for_marks = in.readByte() != 0;
    this.is_current_or_higher_level_test_done_and_passed = in.readByte() != 0;
    this.highest_level_test_done_and_passed = in.readInt();
    this.test_id = in.readInt();
    this.ver = in.readInt();
    this.time_enrolment = in.readInt();
    this.time_expiration = in.readInt();
    // A list written as null comes back as null, and an empty list comes back as a new empty list.
    this.industry_list = in.createTypedArrayList(IndustryBean.CREATOR);
  }



  public String getDescription() {
    return description;
  }

  public String getGroup() {
    return group;
  }

  public int getHighest_level_test_done_and_passed() {
    return highest_level_test_done_and_passed;
  }

  /**
   * Returns the stored list itself, so edits made through it change this bean without notifying
   * bound views.
   */
  public List<IndustryBean> getIndustry_list() {
    return industry_list;
  }


  public int getLevel() {
    return level;
  }

  public String getName() {
    return name;
  }

  public String getNo_of_basic_vocabularies() {
    return no_of_basic_vocabularies;
  }

  public String getNo_of_questions() {
    return no_of_questions;
  }

  public String getNo_of_times() {
    return no_of_times;
  }

  public int getPrice() {
    return price;
  }

  public int getTest_id() {
    return test_id;
  }

  public int getTime_enrolment() {
    return time_enrolment;
  }

  public int getTime_expiration() {
    return time_expiration;
  }

  public int getVer() {
    return ver;
  }

  public boolean isIs_current_or_higher_level_test_done_and_passed() {
    return is_current_or_higher_level_test_done_and_passed;
  }

  public boolean isIs_enrolled_but_not_started() {
    return is_enrolled_but_not_started;
  }

  public boolean isIs_wait_for_marks() {
    return is_wait_for_marks;
  }

  public void setDescription(String description) {
    this.description = description;
    // The notification follows the assignment so a listener that reads the property sees the new
    // value.
    notifyPropertyChanged(BR.description);
  }

  public void setGroup(String group) {
    this.group = group;
    notifyPropertyChanged(BR.group);
  }

  public void setHighest_level_test_done_and_passed(int highest_level_test_done_and_passed) {
    this.highest_level_test_done_and_passed = highest_level_test_done_and_passed;
    notifyPropertyChanged(BR.highest_level_test_done_and_passed);
  }

  public void setIndustry_list(List<IndustryBean> industry_list) {
    this.industry_list = industry_list;
    // Only replacing the whole list fires this notification.
    notifyPropertyChanged(BR.industry_list);
  }

  public void setIs_current_or_higher_level_test_done_and_passed(
      boolean is_current_or_higher_level_test_done_and_passed) {
    this.is_current_or_higher_level_test_done_and_passed = is_current_or_higher_level_test_done_and_passed;
    notifyPropertyChanged(BR.is_current_or_higher_level_test_done_and_passed);
  }

  public void setIs_enrolled_but_not_started(boolean is_enrolled_but_not_started) {
    this.is_enrolled_but_not_started = is_enrolled_but_not_started;
    notifyPropertyChanged(BR.is_enrolled_but_not_started);

  }

  public void setIs_wait_for_marks(boolean is_wait_for_marks) {
    this.is_wait_for_marks = is_wait_for_marks;
    notifyPropertyChanged(BR.is_wait_for_marks);
  }

  public void setLevel(int level) {
    this.level = level;
    notifyPropertyChanged(BR.level);
  }

  public void setName(String name) {
    this.name = name;
    notifyPropertyChanged(BR.name);
  }

  public void setNo_of_basic_vocabularies(String no_of_basic_vocabularies) {
    this.no_of_basic_vocabularies = no_of_basic_vocabularies;
    notifyPropertyChanged(BR.no_of_basic_vocabularies);
  }

  public void setNo_of_questions(String no_of_questions) {
    this.no_of_questions = no_of_questions;
    notifyPropertyChanged(BR.no_of_questions);
  }

  public void setNo_of_times(String no_of_times) {
    this.no_of_times = no_of_times;
    notifyPropertyChanged(BR.no_of_times);
  }

  public void setPrice(int price) {
    this.price = price;
    notifyPropertyChanged(BR.price);
  }

  public void setTest_id(int test_id) {
    this.test_id = test_id;
    notifyPropertyChanged(BR.test_id);
  }

  public void setTime_enrolment(int time_enrolment) {
    this.time_enrolment = time_enrolment;
    notifyPropertyChanged(BR.time_enrolment);
  }

  public void setTime_expiration(int time_expiration) {
    this.time_expiration = time_expiration;
    notifyPropertyChanged(BR.time_expiration);

  }

  public void setVer(int ver) {
    this.ver = ver;
    notifyPropertyChanged(BR.ver);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.level);
    dest.writeString(this.name);
    dest.writeString(this.group);
    dest.writeString(this.description);
    dest.writeString(this.no_of_basic_vocabularies);
    dest.writeString(this.no_of_times);
    dest.writeString(this.no_of_questions);
    dest.writeInt(this.price);
    // Each boolean goes out as one byte, 1 for true and 0 for false, which matches the nonzero
    // test in the reader.
    dest.writeByte(this.is_enrolled_but_not_started ? (byte) 1 : (byte) 0);
    // is_wait_for_marks is written here, second among the booleans rather than in its declaration
    // position, because the reader expects it here.
    dest.writeByte(this.is_wait_for_marks ? (byte) 1 : (byte) 0);
    dest.writeByte(this.is_current_or_higher_level_test_done_and_passed ? (byte) 1 : (byte) 0);
    dest.writeInt(this.highest_level_test_done_and_passed);
    dest.writeInt(this.test_id);
    dest.writeInt(this.ver);
    dest.writeInt(this.time_enrolment);
    dest.writeInt(this.time_expiration);
    // A null list is written as a marker that the reader turns back into null; otherwise each
    // IndustryBean writes its own fields.
    dest.writeTypedList(this.industry_list);
  }
}
