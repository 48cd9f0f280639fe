/*
 * Lists the user's orders with pull-to-refresh and opens the detail screen for a tapped order.
 * initViews wires the view model, the adapter and an observer on the order list, then calls
 * startRefresh. onRefresh asks the view model to load, and each emitted list stops the refresh
 * indicator and replaces the adapter data.
 */
package com.cts.oct.ui.personal.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cts.oct.R;
import com.cts.oct.base.BaseListActivity;
import com.cts.oct.base.SingleLayoutAdapter;
import com.cts.oct.databinding.ListBinding;
import com.cts.oct.model.bean.OrderListBean;
import com.cts.oct.ui.report.viewmodel.ReportViewModel;
import com.cts.oct.util.IntentUtils;

public class PaymentHistoryActivity extends BaseListActivity<ListBinding> {

    private ReportViewModel viewModel;

    private SingleLayoutAdapter<OrderListBean.OrderBean> orderAdapter;

    private void onClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_history;
    }

    @Override
    protected void initViews() {
        viewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        binding.setClickListener(this::onClick);
        binding.setPresenter(viewModel);
        initSwipeRefresh(binding.refreshLayout);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new SingleLayoutAdapter<>(R.layout.item_rv_payment_history);
        // Passes the tapped OrderBean to the order detail activity.
        orderAdapter.setOnItemClickListener((adapter, view, position)
                -> IntentUtils.startOrderDetailActivity(this, orderAdapter.getItem(position)));
        binding.recyclerView.setAdapter(orderAdapter);

        // Tied to this activity's lifecycle, so emissions only reach the adapter while it is
        // active.
        viewModel.getOrderList().observe(this, orderListBean -> {
            stopRefresh();
            orderAdapter.setData(orderListBean.getOrders());
        });
        startRefresh();
    }

    @Override
    public void onRefresh() {
        viewModel.loadOrderList();
    }
}
