/*
 * Wraps a list of promotions, each an observable, parcelable entry holding an image string, a link
 * string and an is_new flag.
 */
package com.cts.oct.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.cts.oct.BR;

import java.util.List;

public class PromotionListBean {


    /**
     * Returned by reference and null until set.
     */
    private List<PromotionsBean> promotions;

    public List<PromotionsBean> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<PromotionsBean> promotions) {
        this.promotions = promotions;
    }

    /**
     * Each setter assigns its field and then notifies its BR id. The only declared constructor
     * reads from a Parcel, so instances come from unparcelling or from code that can reach the
     * protected constructor.
     */
    public static class PromotionsBean extends BaseObservable implements Parcelable {


        private String image;

        private String link;

        private boolean is_new;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
            notifyPropertyChanged(BR.image);
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
            notifyPropertyChanged(BR.link);
        }

        public boolean isIs_new() {
            return is_new;
        }

        public void setIs_new(boolean is_new) {
            this.is_new = is_new;
            notifyPropertyChanged(BR.is_new);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.image);
            dest.writeString(this.link);
            dest.writeByte(this.is_new ? (byte) 1 : (byte) 0);
        }

        protected PromotionsBean(Parcel in) {
            this.image = in.readString();
            this.link = in.readString();
            this.is_new = in.readByte() != 0;
        }

        /**
         * The Parcelable mechanism looks this field up by name when reading promotions back.
         */
        public static final Parcelable.Creator<PromotionsBean> CREATOR = new Parcelable.Creator<PromotionsBean>() {
            @Override
            public PromotionsBean createFromParcel(Parcel source) {
                return new PromotionsBean(source);
            }

            @Override
            public PromotionsBean[] newArray(int size) {
                return new PromotionsBean[size];
            }
        };
    }

}
