/*
 * Shows a short, centered toast with a custom layout, built from the Application context so any
 * caller can use it without an Activity. Each call first cancels the toast kept in the static
 * field, so new messages replace the visible one instead of queuing; empty messages and those
 * starting with "success" are skipped.
 */
package com.cts.oct.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cts.oct.R;
import com.cts.oct.app.OCTApplication;

public class ToastUtils {
    private static Toast toast;

    public static void showToast(String message) {
        if (TextUtils.isEmpty(message) || message.startsWith("success")) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(OCTApplication.getInstance());
        View view = LayoutInflater.from(OCTApplication.getInstance()).inflate(R.layout.view_toast, null);
        TextView messageTv = view.findViewById(R.id.message_tv);
        messageTv.setText(message);
        // Shown for the short duration.
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        // The toast is centered on screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
