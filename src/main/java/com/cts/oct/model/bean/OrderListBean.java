/*
 * Holds a list of orders, each an observable, parcelable record of one order's payment, delivery
 * and mailing fields. The outer class is a plain wrapper that stores and returns its list as the
 * same reference. Each OrderBean setter stores its value and then raises a data-binding change for
 * that property. The parcel methods flatten and rebuild every field in one fixed sequence, so an
 * order can be passed between Android components.
 */
package com.cts.oct.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.cts.oct.BR;

import java.util.List;

/**
 * Wrapper for the orders list. No constructor is declared, so orders stays null until it is set.
 */
public class OrderListBean {

    /**
     * getOrders returns this same reference, so changes made through the returned list change this
     * bean's contents.
     */
    private List<OrderBean> orders;

    public List<OrderBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderBean> orders) {
        this.orders = orders;
    }

    /**
     * One order. Extending BaseObservable lets bound views watch single properties, and
     * implementing Parcelable lets it go into an Intent or Bundle. The only declared constructor
     * reads from a Parcel, so outside this package and its subclasses there is no way to build an
     * empty instance.
     */
    public static class OrderBean extends BaseObservable implements Parcelable {

        private int order_id;

        private String test_id;

        private String level_name;

        private String level_group;

        /**
         * order_pay_time and sent_date are kept as raw ints; this class neither converts nor
         * checks them.
         */
        private int order_pay_time;

        /**
         * order_price, order_fee and order_amount are stored independently. Nothing here derives
         * one from the others, so whoever sets them must keep them consistent.
         */
        private double order_price;

        private double order_fee;

        private double order_amount;

        private String pay_status;

        private String pay_method;

        private String delivery_firstname;

        private String delivery_lastname;

        private String delivery_country;

        private String delivery_phone_area;

        private String delivery_phone;

        private String delivery_addr;

        private String delivery_post;

        private String mailing_status;

        private int sent_date;

        private String offer_code;

        private double deduction;

        public double getDeduction() {
            return deduction;
        }

        /**
         * Every setter in this class takes the same two steps: assign the field, then call
         * notifyPropertyChanged with the matching BR id. Because the assignment comes first, a
         * callback that reads the getter during notification already sees the new value. No
         * equality check is made, so setting an unchanged value still notifies.
         */
        public void setDeduction(double deduction) {
            this.deduction = deduction;
            notifyPropertyChanged(BR.deduction);
        }

        public String getDelivery_addr() {
            return delivery_addr;
        }

        public void setDelivery_addr(String delivery_addr) {
            this.delivery_addr = delivery_addr;
            notifyPropertyChanged(BR.delivery_addr);
        }

        public String getDelivery_country() {
            return delivery_country;
        }

        public void setDelivery_country(String delivery_country) {
            this.delivery_country = delivery_country;
            notifyPropertyChanged(BR.delivery_country);
        }

        public String getDelivery_firstname() {
            return delivery_firstname;
        }

        public void setDelivery_firstname(String delivery_firstname) {
            this.delivery_firstname = delivery_firstname;
            notifyPropertyChanged(BR.delivery_firstname);
        }

        public String getDelivery_lastname() {
            return delivery_lastname;
        }

        public void setDelivery_lastname(String delivery_lastname) {
            this.delivery_lastname = delivery_lastname;
            notifyPropertyChanged(BR.delivery_lastname);
        }

        public String getDelivery_phone() {
            return delivery_phone;
        }

        public void setDelivery_phone(String delivery_phone) {
            this.delivery_phone = delivery_phone;
            notifyPropertyChanged(BR.delivery_phone);
        }

        public String getDelivery_phone_area() {
            return delivery_phone_area;
        }

        public void setDelivery_phone_area(String delivery_phone_area) {
            this.delivery_phone_area = delivery_phone_area;
            notifyPropertyChanged(BR.delivery_phone_area);
        }

        public String getDelivery_post() {
            return delivery_post;
        }

        public void setDelivery_post(String delivery_post) {
            this.delivery_post = delivery_post;
            notifyPropertyChanged(BR.delivery_post);
        }

        public String getLevel_group() {
            return level_group;
        }

        public void setLevel_group(String level_group) {
            this.level_group = level_group;
            notifyPropertyChanged(BR.level_group);
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
            notifyPropertyChanged(BR.level_name);
        }

        public String getMailing_status() {
            return mailing_status;
        }

        public void setMailing_status(String mailing_status) {
            this.mailing_status = mailing_status;
            notifyPropertyChanged(BR.mailing_status);
        }

        public String getOffer_code() {
            return offer_code;
        }

        public void setOffer_code(String offer_code) {
            this.offer_code = offer_code;
            notifyPropertyChanged(BR.offer_code);
        }

        public double getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(double order_amount) {
            this.order_amount = order_amount;
            notifyPropertyChanged(BR.order_amount);
        }

        public double getOrder_fee() {
            return order_fee;
        }

        public void setOrder_fee(double order_fee) {
            this.order_fee = order_fee;
            notifyPropertyChanged(BR.order_fee);
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
            notifyPropertyChanged(BR.order_id);
        }

        public int getOrder_pay_time() {
            return order_pay_time;
        }

        public void setOrder_pay_time(int order_pay_time) {
            this.order_pay_time = order_pay_time;
            notifyPropertyChanged(BR.order_pay_time);
        }

        public double getOrder_price() {
            return order_price;
        }

        public void setOrder_price(double order_price) {
            this.order_price = order_price;
            notifyPropertyChanged(BR.order_price);
        }

        public String getPay_method() {
            return pay_method;
        }

        public void setPay_method(String pay_method) {
            this.pay_method = pay_method;
            notifyPropertyChanged(BR.pay_method);
        }

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
            notifyPropertyChanged(BR.pay_status);
        }

        public int getSent_date() {
            return sent_date;
        }

        public void setSent_date(int sent_date) {
            this.sent_date = sent_date;
            notifyPropertyChanged(BR.sent_date);
        }

        public String getTest_id() {
            return test_id;
        }

        public void setTest_id(String test_id) {
            this.test_id = test_id;
            notifyPropertyChanged(BR.test_id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.order_id);
            dest.writeString(this.test_id);
            dest.writeString(this.level_name);
            dest.writeString(this.level_group);
            dest.writeInt(this.order_pay_time);
            dest.writeDouble(this.order_price);
            dest.writeDouble(this.order_fee);
            dest.writeDouble(this.order_amount);
            dest.writeString(this.pay_status);
            dest.writeString(this.pay_method);
            dest.writeString(this.delivery_firstname);
            dest.writeString(this.delivery_lastname);
            dest.writeString(this.delivery_country);
            dest.writeString(this.delivery_phone_area);
            dest.writeString(this.delivery_phone);
            dest.writeString(this.delivery_addr);
            dest.writeString(this.delivery_post);
            dest.writeString(this.mailing_status);
            dest.writeInt(this.sent_date);
            dest.writeString(this.offer_code);
            dest.writeDouble(this.deduction);
        }

        /**
         * Rebuilds an order by reading each value in exactly the order writeToParcel wrote it. A
         * string written as null reads back as null.
         */
        protected OrderBean(Parcel in) {
            this.order_id = in.readInt();
            this.test_id = in.readString();
            this.level_name = in.readString();
            this.level_group = in.readString();
            this.order_pay_time = in.readInt();
            this.order_price = in.readDouble();
            this.order_fee = in.readDouble();
            this.order_amount = in.readDouble();
            this.pay_status = in.readString();
            this.pay_method = in.readString();
            this.delivery_firstname = in.readString();
            this.delivery_lastname = in.readString();
            this.delivery_country = in.readString();
            this.delivery_phone_area = in.readString();
            this.delivery_phone = in.readString();
            this.delivery_addr = in.readString();
            this.delivery_post = in.readString();
            this.mailing_status = in.readString();
            this.sent_date = in.readInt();
            this.offer_code = in.readString();
            this.deduction = in.readDouble();
        }

        /**
         * Android looks up this public static CREATOR field by name to recreate OrderBean values
         * from a Parcel, for example from an Intent extra. Renaming or removing it breaks
         * unparcelling.
         */
        public static final Parcelable.Creator<OrderBean> CREATOR = new Parcelable.Creator<OrderBean>() {
            @Override
            public OrderBean createFromParcel(Parcel source) {
                return new OrderBean(source);
            }

            @Override
            public OrderBean[] newArray(int size) {
                return new OrderBean[size];
            }
        };
    }

}
