/*
 * Picks each history row's layout from its item: group items get the group header layout, all
 * others the plain report row layout.
 */
package com.cts.oct.ui.report.adapter;

import com.cts.oct.R;
import com.cts.oct.base.BaseListAdapter;
import com.cts.oct.model.bean.HistoryReportBean;

public class HistoryReportAdapter extends BaseListAdapter<HistoryReportBean.HistoryBean> {

    @Override
    protected int getLayoutId(int position) {
        HistoryReportBean.HistoryBean item = getItem(position);
        return item.isGroup() ? R.layout.item_rv_test_history_report_group : R.layout.item_rv_test_history_report;
    }
}
