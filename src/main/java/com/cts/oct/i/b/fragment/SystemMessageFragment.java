/*
 * Lists system messages with pull-to-refresh through a fragment-scoped MessageViewModel, in the
 * same pattern as the promotions list. Tapping a message with HTML content opens that content in a
 * web view. If the message is unread, it is first marked read through the view model and updated
 * locally, so the row redraws as read.
 */
package com.cts.oct.i.b.fragment;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cts.oct.R;
import com.cts.oct.base.SingleLayoutAdapter;
import com.cts.oct.base.BaseListFragment;
import com.cts.oct.databinding.RefreshListBase;
import com.cts.oct.model.bean.SystemMessageBean;
import com.cts.oct.viewmodel.MessageViewModel;
import com.cts.oct.util.IntentUtils;
import com.cts.oct.util.PreferenceUtils;

public class SystemMessageFragment extends BaseListFragment<RefreshListBase> {

    private MessageViewModel viewModel;
    private SingleLayoutAdapter<SystemMessageBean> adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_system_meesage;
    }

    @Override
    protected void initViews() {
        // Scoped to this fragment, so it is a separate instance from the one PromotionsFragment
        // uses.
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        binding.setViewModel(viewModel);
        binding.emptyView.emptyTv.setText(getStringById(R.string.no_message));

        initSwipeRefresh(binding.refreshLayout);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SingleLayoutAdapter<>(R.layout.item_rv_system_message);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            SystemMessageBean bean = this.adapter.getItem(position);
            // Messages with null or empty html ignore taps and stay unread.
            if (!TextUtils.isEmpty(bean.getHtml())) {
                if (!bean.isIs_read()) {
                    // The read request uses the studentId stored in preferences together with the
                    // message id.
                    viewModel.markMessageRead(PreferenceUtils.getInt(getContext(), "studentId"), bean.getId());
                    // The local flag is set right away so the row shows as read without waiting
                    // for a reload; refreshItem redraws only this position.
                    bean.setIs_read(true);
                    this.adapter.refreshItem(position);
                }
                IntentUtils.startNormalWVActivity(getActivity(), bean.getHtml());
            }
        });
        binding.recyclerView.setAdapter(adapter);

        // Each new list stops the spinner and replaces the adapter data, which drops local read
        // flags in favour of the newly loaded ones.
        viewModel.getSystemMessages().observe(this, rec -> {
            stopRefresh();
            adapter.setData(rec);
        });

        // Starts the first refresh so messages load as soon as the views are set up.
        startRefresh();
    }

    @Override
    public void onRefresh() {
        viewModel.loadSystemMessages();
    }
}
