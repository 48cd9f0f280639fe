/*
 * Shows every phone zone from the phoneZone string array, with a side index bar and floating
 * section headers, and returns the chosen code to the caller. setupViews wires the list, index bar
 * and decoration, then parses the array off the main thread and hands the same list to all three.
 * A tap returns the text after the first "+" as the "phoneZone" extra. The search row opens
 * FilterPhoneZoneActivity with request 1005, and its OK result is passed on unchanged.
 */
package com.cts.oct.ui.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cts.oct.R;
import com.cts.oct.base.BaseActivity;
import com.cts.oct.model.bean.PhoneZoneBean;
import com.cts.oct.ui.report.adapter.PhoneZoneAdapter;
import com.cts.oct.util.IntentUtils;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

import io.reactivex.Flowable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class PhoneZoneActivity extends BaseActivity {

    private PhoneZoneAdapter phoneZoneAdapter;

    private LinearLayoutManager layoutManager;

    private com.mcxtzhang.indexlib.suspension.SuspensionDecoration indexDecoration;

    private IndexBar indexBar;

    private RecyclerView recyclerView;

    /**
     * The empty list given to the decoration when it is built; the parsed list later replaces it
     * through setmDatas instead of filling this one.
     */
    private List<PhoneZoneBean> phoneZones = new ArrayList<>();

    protected void setupViews() {
        findViewById(R.id.ll).setOnClickListener(view -> IntentUtils.startFilterPhoneZoneActivity(this, 1005));
        recyclerView = findViewById(R.id.rv);
        indexBar = findViewById(R.id.indexBar);
        findViewById(R.id.back_iv).setOnClickListener(view -> finish());

        // The same manager is passed to the index bar, so picking an index letter can scroll this
        // list.
        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        phoneZoneAdapter = new PhoneZoneAdapter(R.layout.item_rv_phone_zone);
        phoneZoneAdapter.setOnItemClickListener((adapter, view, position) -> {
            String phoneZone = ((PhoneZoneBean) adapter.getItem(position)).getPhoneZone();
            if (!TextUtils.isEmpty(phoneZone)) {
                int indexOfPlus = phoneZone.indexOf("+");
                phoneZone = phoneZone.substring(indexOfPlus + 1);
                Intent intent = new Intent();
                intent.putExtra("phoneZone", phoneZone);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setAdapter(phoneZoneAdapter);
        recyclerView.addItemDecoration(indexDecoration = new com.mcxtzhang.indexlib.suspension.SuspensionDecoration(PhoneZoneActivity.this, phoneZones));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        indexBar.setNeedRealIndex(true).setmLayoutManager(layoutManager);

        addDisposable(Flowable.fromArray(getResources().getStringArray(R.array.phoneZone))
                .map(PhoneZoneBean::new)
                .toList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(phoneZoneBeans -> {
                    // The index bar, adapter and decoration all receive the one parsed list, so
                    // headers and index entries line up with adapter positions.
                    indexBar.setmSourceDatas(phoneZoneBeans).invalidate();
                    phoneZoneAdapter.setData(phoneZoneBeans);
                    indexDecoration.setmDatas(phoneZoneBeans);
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1005 is passed on; a cancelled search leaves this screen
        // open.
        if(resultCode == RESULT_OK && requestCode == 1005 ){
            String phoneCode = data.getStringExtra("phoneZone");
            Intent intent = new Intent();
            intent.putExtra("phoneZone", phoneCode);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupViews, whose findViewById calls depend on it.
        setContentView(R.layout.activity_phone_zone);
        setupViews();
    }
}
