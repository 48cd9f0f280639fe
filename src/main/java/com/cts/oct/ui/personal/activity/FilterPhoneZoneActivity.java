/*
 * Searches the phone zone list by prefix and returns the chosen code to the caller. initViews
 * parses every entry of the phoneZone string array into allPhoneZones off the main thread, while
 * the shown list starts empty. Each text change disposes the previous filter and runs a new
 * case-insensitive prefix match over allPhoneZones, delivering the result on the main thread.
 * Tapping a row hides the keyboard, drops everything up to the first "+" and returns the rest as
 * the "phoneZone" extra with RESULT_OK.
 */
package com.cts.oct.ui.personal.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.SearchBaseBinding;
import com.cts.oct.model.bean.PhoneZoneBean;
import com.cts.oct.ui.report.adapter.PhoneZoneAdapter;
import com.cts.oct.util.KeyboardUtils;

import io.reactivex.Flowable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class FilterPhoneZoneActivity extends BaseBindingActivity<SearchBaseBinding> {

    private PhoneZoneAdapter phoneZoneAdapter;
    /**
     * Replaced by the parsed list once loading finishes; text typed before then filters this empty
     * list and shows nothing.
     */
    private List<PhoneZoneBean> allPhoneZones = new ArrayList<>();
    /**
     * The latest filter subscription, kept so the next keystroke can dispose it before starting
     * another.
     */
    private io.reactivex.disposables.Disposable filter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter_phone_zone;
    }

    @Override
    protected void initViews() {
        binding.setClickListener(this::onClick);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        phoneZoneAdapter = new PhoneZoneAdapter(R.layout.item_rv_phone_zone);
        phoneZoneAdapter.setOnItemClickListener((adapter, view, position) -> {
            KeyboardUtils.hideKeyboard(binding.clearEditText);
            String phoneZone = ((PhoneZoneBean) adapter.getItem(position)).getPhoneZone();
            if (!TextUtils.isEmpty(phoneZone)) {
                // With no "+", indexOf gives -1 and substring(0) keeps the whole string; "Abc +12"
                // gives "12". An empty zone string leaves the activity open with no result.
                int indexOfPlus = phoneZone.indexOf("+");
                phoneZone = phoneZone.substring(indexOfPlus + 1);
                Intent intent = new Intent();
                intent.putExtra("phoneZone", phoneZone);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        binding.recyclerView.setAdapter(phoneZoneAdapter);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        addDisposable(Flowable.fromArray(getResources().getStringArray(R.array.phoneZone))
                .map(PhoneZoneBean::new)
                .toList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(phoneZoneBeans -> allPhoneZones = phoneZoneBeans));

        binding.clearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A newer text drops the filter still running for the older one. Clearing the
                // field empties the list, as it was before any text was typed.
                if (filter != null) {
                    filter.dispose();
                }
                if (TextUtils.isEmpty(editable)) {
                    phoneZoneAdapter.setData(new ArrayList<>());
                    return;
                }
                addDisposable(filter = Flowable.fromIterable(allPhoneZones)
                        .filter(bean -> bean.getPhoneZone().toLowerCase().startsWith(editable.toString().toLowerCase()))
                        .toList()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(phoneZoneBeans -> phoneZoneAdapter.setData(phoneZoneBeans)));
            }
        });
    }

    /**
     * Any bound view closes the screen without setting a result, so the caller receives
     * RESULT_CANCELED.
     */
    public void onClick(View view) {
        finish();
    }
}
