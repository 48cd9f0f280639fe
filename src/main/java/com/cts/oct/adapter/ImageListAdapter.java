/*
 * Binds each string item to a row by resolving it with FileUtils.findFilePath and passing that
 * path to ImageUtils.loadCroppedImage for the row's iv view, together with the white colour
 * resource.
 */
package com.cts.oct.adapter;

import android.app.Activity;
import android.util.Log;
import android.widget.ImageView;

import com.cts.oct.R;
import com.cts.oct.base.SingleLayoutAdapter;
import com.cts.oct.base.BindingViewHolder;
import com.cts.oct.util.FileUtils;
import com.cts.oct.util.ImageUtils;

public class ImageListAdapter extends SingleLayoutAdapter<String> {
    private Activity activity;

    public ImageListAdapter(int layoutId, Activity activity) {
        super(layoutId);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // Base binding runs first; the path is resolved twice, once for the debug log and once for
        // loading.
        super.onBindViewHolder(holder, position);
        String url = getItem(position);
        ImageView iv = holder.itemView.findViewById(R.id.iv);
        Log.d("img_debug",FileUtils.findFilePath(activity, url));
        ImageUtils.loadCroppedImage(iv, FileUtils.findFilePath(activity, url), R.color.white);
    }
}
