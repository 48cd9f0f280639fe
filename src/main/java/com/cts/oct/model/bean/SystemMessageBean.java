/*
 * Holds one message with an int id, title, message and html strings, an int date_time and an
 * is_read flag. It is observable for data binding and parcelable for passing between components.
 */
package com.cts.oct.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.cts.oct.BR;

/**
 * No no-arg constructor is declared. The protected Parcel constructor is the only one, so outside
 * this package and its subclasses instances are obtained by unparcelling.
 */
public class SystemMessageBean extends BaseObservable implements Parcelable {
    private int id;
    private String title;
    private String message;
    private String html;
    private int date_time;
    private boolean is_read;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        notifyPropertyChanged(BR.id);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
        notifyPropertyChanged(BR.message);
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
        notifyPropertyChanged(BR.html);
    }

    public int getDate_time() {
        return date_time;
    }

    public void setDate_time(int date_time) {
        this.date_time = date_time;
        notifyPropertyChanged(BR.date_time);
    }

    public boolean isIs_read() {
        return is_read;
    }

    /**
     * Like every setter here, this stores the value first and then notifies, so a callback sees
     * the new is_read. There is no check for an unchanged value.
     */
    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
        notifyPropertyChanged(BR.is_read);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeString(this.html);
        dest.writeInt(this.date_time);
        dest.writeByte(this.is_read ? (byte) 1 : (byte) 0);
    }

    protected SystemMessageBean(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.message = in.readString();
        this.html = in.readString();
        this.date_time = in.readInt();
        this.is_read = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SystemMessageBean> CREATOR = new Parcelable.Creator<SystemMessageBean>() {
        @Override
        public SystemMessageBean createFromParcel(Parcel source) {
            return new SystemMessageBean(source);
        }

        @Override
        public SystemMessageBean[] newArray(int size) {
            return new SystemMessageBean[size];
        }
    };
}
