/*
 * Shows one order, passed as the "orderBean" parcelable extra, by binding it to the layout, and
 * closes on any bound click.
 */
package com.cts.oct.ui.personal.activity;

import android.view.View;

import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.OrderItemBinding;
import com.cts.oct.model.bean.OrderListBean;

public class OrderDetailActivity extends BaseBindingActivity<OrderItemBinding> {

    private OrderListBean.OrderBean orderBean;

    private void onClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initViews() {
        // Null when the extra is absent; the layout is then bound with null.
        orderBean = getIntent().getParcelableExtra("orderBean");
        binding.setClickListener(this::onClick);
        binding.setOrder(orderBean);
    }
}
