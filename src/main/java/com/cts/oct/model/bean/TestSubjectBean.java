/*
 * Plain question model that travels between Android components as a Parcelable and feeds
 * data-binding layouts as a BaseObservable. An item can hold its own list of child questions of
 * the same type, so one object can carry a whole nested set of questions. Parceling writes and
 * reads every field in one fixed order, so the constructor and writeToParcel must be changed
 * together. Only three setters raise binding notifications, so views update only when checked,
 * title or questionNo change.
 */
package com.cts.oct.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.cts.oct.BR;

import java.util.List;

public class TestSubjectBean extends BaseObservable implements Parcelable {
    /**
     * Rebuilds items from a Parcel, and is also passed to createTypedArrayList so that nested
     * questions are rebuilt with this same creator.
     */
    public static final Creator<TestSubjectBean> CREATOR = new Creator<TestSubjectBean>() {
        @Override
        public TestSubjectBean createFromParcel(Parcel in) {
            return new TestSubjectBean(in);
        }

        @Override
        public TestSubjectBean[] newArray(int size) {
            return new TestSubjectBean[size];
        }
    };

    private int time_answering;
    private String group;
    private int questionID;
    private int time_preparing;
    private int question_no_end;
    private String title;
    private int question_no_start;
    private int type;
    private int questionNo;

    /**
     * Answer strings and child questions are null unless set or parceled; parceling a null list
     * reads back as null, not as an empty list.
     */
    private List<String> answer;
    private List<TestSubjectBean> questions;
    private boolean checked;

    private int audioplaySec;
    private int wait_timeout;
    private int layout;
    private int questionpart;
    private String intro_url;
    private String picture_url;
    private int AudioPlayTime;
    private String audio_url;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later read onto the wrong value.
     */
    protected TestSubjectBean(Parcel in) {
        type = in.readInt();
        layout = in.readInt();
        group = in.readString();
        picture_url = in.readString();
        questionpart = in.readInt();
        wait_timeout = in.readInt();
        intro_url = in.readString();
        question_no_start = in.readInt();
        question_no_end = in.readInt();
        questionID = in.readInt();
        questionNo = in.readInt();
        title = in.readString();
        time_preparing = in.readInt();
        time_answering = in.readInt();
        AudioPlayTime = in.readInt();
        audioplaySec = in.readInt();
        // A boolean is carried as one byte: 1 for true, 0 for false, and any nonzero byte reads
        // back as true.
        checked = in.readByte() != 0;
        audio_url = in.readString();
        answer = in.createStringArrayList();
        // Recurses through CREATOR, so each child question unparcels its own answers and children
        // the same way, however deep the nesting goes.
        questions = in.createTypedArrayList(CREATOR);
    }

    public static Creator<TestSubjectBean> getCREATOR() {
        return CREATOR;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Raises a binding notification, so bound views such as a checkbox refresh when selection
     * changes; most other setters raise none.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(BR.checked);
    }

    public int getTime_answering() {
        return time_answering;
    }

    public void setTime_answering(int time_answering) {
        this.time_answering = time_answering;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public int getQuestionID() {
        return questionID;
    }

    public void setQuestionID(int questionID) {
        this.questionID = questionID;
    }

    public int getTime_preparing() {
        return time_preparing;
    }

    public void setTime_preparing(int time_preparing) {
        this.time_preparing = time_preparing;
    }

    public int getQuestion_no_end() {
        return question_no_end;
    }

    public void setQuestion_no_end(int question_no_end) {
        this.question_no_end = question_no_end;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Notifies binding so any view showing the title redraws.
     */
    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public int getQuestion_no_start() {
        return question_no_start;
    }

    public void setQuestion_no_start(int question_no_start) {
        this.question_no_start = question_no_start;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getQuestionNo() {
        return questionNo;
    }

    /**
     * Notifies binding, so a displayed question number follows renumbering.
     */
    public void setQuestionNo(int questionNo) {
        this.questionNo = questionNo;
        notifyPropertyChanged(BR.questionNo);
    }

    public int getAudioplaySec() {
        return audioplaySec;
    }

    public void setAudioplaySec(int audioplaySec) {
        this.audioplaySec = audioplaySec;
    }

    public int getWait_timeout() {
        return wait_timeout;
    }

    public void setWait_timeout(int wait_timeout) {
        this.wait_timeout = wait_timeout;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public int getQuestionpart() {
        return questionpart;
    }

    public void setQuestionpart(int questionpart) {
        this.questionpart = questionpart;
    }

    public String getIntro_url() {
        return intro_url;
    }

    public void setIntro_url(String intro_url) {
        this.intro_url = intro_url;
    }

    public String getPicture_url() {
        return picture_url;
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }

    public int getAudioPlayTime() {
        return AudioPlayTime;
    }

    public void setAudioPlayTime(int audioPlayTime) {
        AudioPlayTime = audioPlayTime;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public List<TestSubjectBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<TestSubjectBean> questions) {
        this.questions = questions;
    }

    public List<String> getAnswer() {
        return answer;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    @Override
    public int describeContents() {
        // Zero flags mean that no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay identical to the reads in the Parcel constructor.
        dest.writeInt(type);
        dest.writeInt(layout);
        dest.writeString(group);
        dest.writeString(picture_url);
        dest.writeInt(questionpart);
        dest.writeInt(wait_timeout);
        dest.writeString(intro_url);
        dest.writeInt(question_no_start);
        dest.writeInt(question_no_end);
        dest.writeInt(questionID);
        dest.writeInt(questionNo);
        dest.writeString(title);
        dest.writeInt(time_preparing);
        dest.writeInt(time_answering);
        dest.writeInt(AudioPlayTime);
        dest.writeInt(audioplaySec);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeString(audio_url);
        dest.writeStringList(answer);
        // Writes each child with its own writeToParcel, so the whole question tree goes into this
        // one Parcel.
        dest.writeTypedList(questions);
    }
}
