/*
 * Holds an item with a title, a description, an availability flag, an open flag and an int
 * version. It is observable for data binding and parcelable. Its only constructor reads a Parcel,
 * and writeToParcel writes the two flags as bytes, then ver, then title and description.
 */
package com.cts.oct.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.cts.oct.BR;

public class IndustryBean extends BaseObservable implements Parcelable {
    private String title;
    private String description;

    protected IndustryBean(Parcel in) {
        // The read order is not the declaration order, and it must stay in step with
        // writeToParcel. Each flag takes one byte, and any nonzero byte reads as true.
        is_available = in.readByte() != 0;
        isOpen = in.readByte() != 0;
        ver = in.readInt();
        title = in.readString();
        description = in.readString();
    }

    public static final Creator<IndustryBean> CREATOR = new Creator<IndustryBean>() {
        @Override
        public IndustryBean createFromParcel(Parcel in) {
            return new IndustryBean(in);
        }

        @Override
        public IndustryBean[] newArray(int size) {
            return new IndustryBean[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIs_available() {
        return is_available;
    }

    /**
     * Data binding exposes this getter as the property open, which is the id setOpen notifies.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public int getVer() {
        return ver;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(BR.description);
    }

    public void setIs_available(boolean is_available) {
        this.is_available = is_available;
        notifyPropertyChanged(BR.is_available);
    }

    public void setOpen(boolean open) {
        isOpen = open;
        notifyPropertyChanged(BR.open);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public void setVer(int ver) {
        this.ver = ver;
        notifyPropertyChanged(BR.ver);
    }

    /**
     * Declared after the methods but ordinary instance fields, defaulting to false and 0 until set
     * or parcelled.
     */
    private boolean is_available;

    private boolean isOpen;
    private int ver;

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (is_available ? 1 : 0));
        dest.writeByte((byte) (isOpen ? 1 : 0));
        dest.writeInt(ver);
        dest.writeString(title);
        dest.writeString(description);
    }
}
