/*
 * Shows the user's past test reports as a pull-to-refresh list. A refresh calls
 * ReportViewModel.loadHistoryReport. The observed response is flattened into one list in which a
 * header item comes before each non-empty group of reports, and the adapter renders that list.
 * Tapping a report whose test status is 5 or 6 opens its detail screen with that report.
 */
package com.cts.oct.ui.personal.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cts.oct.R;
import com.cts.oct.base.BaseListActivity;
import com.cts.oct.databinding.EmptyListBinding;
import com.cts.oct.ui.report.adapter.HistoryReportAdapter;
import com.cts.oct.ui.report.viewmodel.ReportViewModel;
import com.cts.oct.util.IntentUtils;
import com.cts.oct.model.bean.HistoryReportBean;
import com.cts.oct.ui.test.activity.TestListActivity;

import java.util.ArrayList;
import java.util.List;

public class TestHistoryReportActivity extends BaseListActivity<EmptyListBinding> {
    private HistoryReportAdapter adapter;
    private ReportViewModel viewModel;
    /**
     * Reused for every response: it is cleared and refilled, then handed to the adapter again, so
     * a refresh replaces the rows instead of appending to them.
     */
    private List<HistoryReportBean.HistoryBean> historyItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_history_report;
    }

    @Override
    protected void initViews() {
        viewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        binding.setClickListener(this::onClick);
        // The empty view gets the same handler, so a back or start button inside it behaves like
        // the ones on the main layout.
        binding.emptyView.setClickListener(this::onClick);
        binding.setPresenter(viewModel);

        initSwipeRefresh(binding.refreshLayout);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryReportAdapter();
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            HistoryReportBean.HistoryBean item = adapter.getItem(position);
            if (item != null && (item.getTest_status() == 5 || item.getTest_status() == 6)) {
                IntentUtils.startTestHistoryReportDetailActivity(this, item);
            }
        });
        binding.recyclerView.setAdapter(adapter);

        viewModel.getHistoryReport().observe(this, listResponse -> {
            stopRefresh();
            historyItems.clear();
            for (List<HistoryReportBean.HistoryBean> list : listResponse.getHistory()) {
                // Null or empty groups are skipped so that no header appears without reports under
                // it; for example, groups [a, b], [] and [c] yield header, a, b, header, c.
                if (list == null || list.size() <= 0) {
                    continue;
                }
                HistoryReportBean.HistoryBean group = new HistoryReportBean.HistoryBean();
                group.setGroup(true);
                // The header takes its level_group from the first report of its group.
                group.setLevel_group(list.get(0).getLevel_group());
                historyItems.add(group);
                historyItems.addAll(list);
            }
            adapter.setData(historyItems);
        });

        startRefresh();
    }

    @Override
    public void onRefresh() {
        viewModel.loadHistoryReport();
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.start_tv:
                IntentUtils.startActivity(this, TestListActivity.class);
                break;
        }
    }
}
