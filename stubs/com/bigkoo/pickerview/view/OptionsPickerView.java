// Stand-in for Android-PickerView (com.bigkoo.pickerview): a small working replacement, not the real library.
// show() opens a list dialog of the items; a tap calls the listener with the chosen index.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String cancelText;
    private List<T> items = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String cancelText) {
        this.context = context;
        this.listener = listener;
        this.cancelText = cancelText;
    }

    public void setPicker(List<T> optionsItems) {
        this.items = optionsItems;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        new AlertDialog.Builder(context)
                .setItems(labels, (dialog, which) -> {
                    // The view argument is always null here, where the library passes the view
                    // that was clicked.
                    if (listener != null) listener.onOptionsSelect(which, 0, 0, null);
                })
                .setNegativeButton(cancelText, null)
                .show();
    }
}
