/*
 * A bottom-menu style dialog built entirely in code. The constructor stacks three TextView rows
 * made by createItem in a vertical LinearLayout. The listener is set separately with setListener
 * and may still be null when a row is tapped. Cancel only closes the dialog.
 */
package com.cts.oct.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cts.oct.R;
import com.cts.oct.util.DensityUtils;

/**
 * Dialog offering to take a photo or to choose one from the library. Each choice closes the
 * dialog before the listener is told.
 */
public class PicturePickerDialog extends Dialog {
    /**
     * Null until setListener is called; each handler checks for null, so taps without a listener
     * only close the dialog.
     */
    private PickerListener listener;

    public interface PickerListener {
        void onTakePhoto();

        void onChooseFromLibrary();
    }

    public PicturePickerDialog(Activity activity) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The lambdas read the field when tapped, not when built, so setListener may come after
        // construction.
        layout.addView(createItem(activity, "Take photo", v -> {
            dismiss();
            if (listener != null) {
                listener.onTakePhoto();
            }
        }));
        layout.addView(createItem(activity, "Choose from library", v -> {
            dismiss();
            if (listener != null) {
                listener.onChooseFromLibrary();
            }
        }));
        // Cancel never reaches the listener.
        layout.addView(createItem(activity, activity.getString(R.string.cancel), v -> dismiss()));
        setContentView(layout);
    }

    public void setListener(PickerListener listener) {
        this.listener = listener;
    }

    /**
     * Builds one centred row. setTextSize(float) counts in sp, so the text is 16sp.
     * DensityUtils.dp2px turns the 14dp top and bottom padding into pixels.
     */
    private TextView createItem(Activity activity, String text, View.OnClickListener clickListener) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setTextSize(16);
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, DensityUtils.dp2px(14), 0, DensityUtils.dp2px(14));
        item.setOnClickListener(clickListener);
        return item;
    }
}
