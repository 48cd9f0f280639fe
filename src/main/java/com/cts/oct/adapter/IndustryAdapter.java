/*
 * Binds industry rows so an open bean shows an up arrow on a solid gray rounded background and a
 * closed one a down arrow on a stroked outline; a row only changes after it is bound again.
 */
package com.cts.oct.adapter;

import android.widget.ImageView;

import com.cts.oct.R;
import com.cts.oct.base.SingleLayoutAdapter;
import com.cts.oct.base.BindingViewHolder;
import com.cts.oct.model.bean.IndustryBean;

public class IndustryAdapter extends SingleLayoutAdapter<IndustryBean> {
    public IndustryAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        IndustryBean bean = getItem(position);
        ImageView indicatorIv = holder.itemView.findViewById(R.id.status_iv);
        indicatorIv.setImageResource(bean.isOpen() ? R.mipmap.plc_report_arrow_up : R.mipmap.plc_report_arrow_down);
        holder.itemView.setBackgroundResource(bean.isOpen() ? R.drawable.btn_solid_gray_corner_7 : R.drawable.btn_stroke_gray_corner_7);
    }

}
