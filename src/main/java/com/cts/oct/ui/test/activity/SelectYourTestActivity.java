/*
 * Lists the industries of an enrolment received in the "item" extra, lets rows be expanded and
 * collapsed, and returns the chosen industry to the caller. Opening one row closes the row opened
 * before it. The enroll button sets RESULT_OK with both the enrolment and the industry and closes
 * the screen, and any view routed to onClick just closes it.
 */
package com.cts.oct.ui.test.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.ListBaseBinding;
import com.cts.oct.model.bean.EnrolmentInformationBean;
import com.cts.oct.model.bean.IndustryBean;
import com.cts.oct.adapter.IndustryAdapter;

import java.util.List;

//选择你的考试
public class SelectYourTestActivity extends BaseBindingActivity<ListBaseBinding> {


    private EnrolmentInformationBean enrolmentInfo;
    private List<IndustryBean> industryList;
    private IndustryAdapter industryAdapter;

    /**
     * Stays -1 until the first status tap; after that it holds the last tapped row, even if that
     * row was toggled closed.
     */
    private int selectedPosition = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_your_test;
    }

    @Override
    protected void initViews() {
        binding.setClickListener(this::onClick);

        enrolmentInfo = getIntent().getParcelableExtra("item");
        if (enrolmentInfo != null) {
            industryList = enrolmentInfo.getIndustry_list();
        }

        industryAdapter = new IndustryAdapter(R.layout.item_rv_select_test);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(industryAdapter);

        // industryList is still null here when no enrolment extra arrived.
        industryAdapter.setData(industryList);
        industryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            IndustryBean item = (IndustryBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.status_iv:
                    // For example, with row 2 open, tapping row 4 closes row 2, opens row 4,
                    // refreshes both and sets selectedPosition to 4; tapping row 4 again only
                    // toggles it.
                    if (selectedPosition != -1 && selectedPosition != position) {
                        IndustryBean lastItem = (IndustryBean) adapter.getItem(selectedPosition);
                        lastItem.setOpen(false);
                        item.setOpen(true);
                    } else {
                        item.setOpen(!item.isOpen());
                    }
                    if (selectedPosition != -1) {
                        adapter.refreshItem(selectedPosition);
                    }
                    adapter.refreshItem(position);

                    selectedPosition = position;
                    break;
                case R.id.enroll_tv:
                    Intent intent = new Intent();
                    intent.putExtra("item", enrolmentInfo);
                    intent.putExtra("industryBean", item);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        });
    }


    /**
     * Closes the screen for every view that the binding's click listener reports.
     */
    public void onClick(View view) {
        finish();
    }
}
