/*
 * Shows each phone zone bean's zone text in the row's zone_tv, after the base SingleLayoutAdapter
 * has done its own binding for the row.
 */
package com.cts.oct.ui.report.adapter;

import android.widget.TextView;

import com.cts.oct.R;
import com.cts.oct.base.SingleLayoutAdapter;
import com.cts.oct.base.BindingViewHolder;
import com.cts.oct.model.bean.PhoneZoneBean;

public class PhoneZoneAdapter extends SingleLayoutAdapter<PhoneZoneBean> {
    public PhoneZoneAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        PhoneZoneBean bean = getItem(position);
        TextView zoneTv = holder.itemView.findViewById(R.id.zone_tv);
        zoneTv.setText(bean.getPhoneZone());
    }
}
