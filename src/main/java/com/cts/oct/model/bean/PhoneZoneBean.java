/*
 * Wraps one phone zone string for an index-bar list and hands that string to the base class as its
 * index target.
 */
package com.cts.oct.model.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class PhoneZoneBean extends BaseIndexPinyinBean {
    private String phoneZone;

    public PhoneZoneBean(String phoneZone) {
        this.phoneZone = phoneZone;
    }

    public String getPhoneZone() {
        return phoneZone;
    }

    public void setPhoneZone(String phoneZone) {
        this.phoneZone = phoneZone;
    }

    /**
     * Returns the same value as getPhoneZone.
     */
    @Override
    public String getTarget() {
        return phoneZone;
    }
}
