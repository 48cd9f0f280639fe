/*
 * Lists promotions with pull-to-refresh. A refresh calls loadPromotions, and the promotions
 * observer stops the spinner and replaces the adapter's data. Tapping a row with a non-empty link
 * opens it in a web-view activity.
 */
package com.cts.oct.i.b.fragment;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cts.oct.R;
import com.cts.oct.base.SingleLayoutAdapter;
import com.cts.oct.base.BaseListFragment;
import com.cts.oct.databinding.RefreshListBinding;
import com.cts.oct.model.bean.PromotionListBean;
import com.cts.oct.viewmodel.MessageViewModel;
import com.cts.oct.util.IntentUtils;

public class PromotionsFragment extends BaseListFragment<RefreshListBinding> {

    private MessageViewModel viewModel;
    private SingleLayoutAdapter<PromotionListBean.PromotionsBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_promotions;
    }

    @Override
    protected void initViews() {
        // Scoped to this fragment rather than the activity, so its state is not shared with
        // SystemMessageFragment.
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        binding.setListViewModel(viewModel);
        binding.emptyView.emptyTv.setText(getStringById(R.string.no_message));

        initSwipeRefresh(binding.refreshLayout);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SingleLayoutAdapter<>(R.layout.item_rv_promotion);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // this.adapter is the field; the lambda's own adapter parameter shadows that name.
            PromotionListBean.PromotionsBean bean = this.adapter.getItem(position);
            // Rows with a null or empty link ignore taps.
            if (!TextUtils.isEmpty(bean.getLink())) {
                IntentUtils.startNormalWVActivity(getActivity(), bean.getLink());
            }
        });
        binding.recyclerView.setAdapter(adapter);

        // Each delivery ends the refresh spinner whether the list is full or empty.
        viewModel.getPromotions().observe(this, rec -> {
            stopRefresh();
            adapter.setData(rec);
        });

        // Starts the first refresh so the list loads as soon as the views are set up.
        startRefresh();
    }

    @Override
    public void onRefresh() {
        viewModel.loadPromotions();
    }
}
