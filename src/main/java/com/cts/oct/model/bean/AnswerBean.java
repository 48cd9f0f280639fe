/*
 * Holds one answer as a question id, a test id, a chosen index and an audio data string, and can
 * move between Android components as a Parcel. The Parcel constructor must read the fields in
 * exactly the order writeToParcel writes them: int, string, int, string. The other constructor
 * sets all four fields at once, and plain getters and setters follow.
 */
package com.cts.oct.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerBean implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild a bean from a Parcel, and newArray for typed
     * arrays, whose slots start as null.
     */
    public static final Creator<AnswerBean> CREATOR = new Creator<AnswerBean>() {
        public AnswerBean createFromParcel(Parcel source) {
            return new AnswerBean(source);
        }

        public AnswerBean[] newArray(int size) {
            return new AnswerBean[size];
        }
    };

    private int questionID;
    private String testid;
    private int answerIndex;
    private String audioData;

    public AnswerBean(int questionID, String testid, int answerIndex, String audioData) {
        this.questionID = questionID;
        this.testid = testid;
        this.answerIndex = answerIndex;
        this.audioData = audioData;
    }

    /**
     * A change here must match writeToParcel, or every later field is read from the wrong
     * position.
     */
    protected AnswerBean(Parcel in) {
        this.questionID = in.readInt();
        this.testid = in.readString();
        this.answerIndex = in.readInt();
        this.audioData = in.readString();
    }

    public int getAnswerIndex() {
        return answerIndex;
    }

    public String getAudioData() {
        return audioData;
    }

    public int getQuestionID() {
        return questionID;
    }

    public String getTestid() {
        return testid;
    }

    public void setAnswerIndex(int answerIndex) {
        this.answerIndex = answerIndex;
    }

    public void setAudioData(String audioData) {
        this.audioData = audioData;
    }

    public void setQuestionID(int questionID) {
        this.questionID = questionID;
    }

    public void setTestid(String testid) {
        this.testid = testid;
    }

    @Override
    public String toString() {
        return "AnswerBean{" +
            "questionID=" + questionID +
            ", testid='" + testid + '\'' +
            ", answerIndex='" + answerIndex + '\'' +
            ", audioData='" + audioData + '\'' +
            '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.questionID);
        dest.writeString(this.testid);
        dest.writeInt(this.answerIndex);
        dest.writeString(this.audioData);
    }
}
