/*
 * A dialog whose content is one padded, vertical RecyclerView. The caller builds the dialog, then
 * passes in the options adapter with setAdapter; taps on rows are handled by that adapter.
 */
package com.cts.oct.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cts.oct.base.SingleLayoutAdapter;
import com.cts.oct.model.bean.SelectSubjectBean;
import com.cts.oct.util.DensityUtils;

/**
 * Dialog listing the options of one sub-question; the adapter handles the taps.
 */
public class SubjectListDialog extends Dialog {
    private RecyclerView recyclerView;

    public SubjectListDialog(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // dp2px turns 16dp into pixels, applied equally on all four sides.
        int padding = DensityUtils.dp2px(16);
        recyclerView.setPadding(padding, padding, padding, padding);
        setContentView(recyclerView);
    }

    /**
     * Until this is called the list has no adapter and shows nothing.
     */
    public void setAdapter(SingleLayoutAdapter<SelectSubjectBean> adapter) {
        recyclerView.setAdapter(adapter);
    }
}
