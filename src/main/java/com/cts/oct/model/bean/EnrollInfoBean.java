/*
 * Plain holder of enrolment details: level, test id, order id and two flags, with getters and
 * setters and no other logic.
 */
package com.cts.oct.model.bean;

public class EnrollInfoBean {

    private int level;
    private int test_id;
    private int order_id;
    private boolean is_test_user;
    private boolean new_record;

    public int getLevel() {
        return level;
    }

    public int getOrder_id() {
        return order_id;
    }

    public int getTest_id() {
        return test_id;
    }

    /**
     * Boolean getters keep the field's is prefix, which gives names such as isIs_test_user and
     * isNew_record.
     */
    public boolean isIs_test_user() {
        return is_test_user;
    }

    public boolean isNew_record() {
        return new_record;
    }

    public void setIs_test_user(boolean is_test_user) {
        this.is_test_user = is_test_user;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNew_record(boolean new_record) {
        this.new_record = new_record;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setTest_id(int test_id) {
        this.test_id = test_id;
    }
}
