/*
 * A picture viewer. newInstance stores the image path in the fragment arguments, and onCreateView
 * reads it back and loads it into the zoomable view. showDialog and dismissDialog check isAdded so
 * that repeated or late calls do nothing. The binding routes both the close icon and the picture
 * to dismissDialog.
 */
package com.cts.oct.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cts.oct.R;
import com.cts.oct.databinding.ImageViewerBinding;
import com.davemorrissey.labs.subscaleview.ImageSource;

/**
 * Full-screen dialog showing a picture that can be zoomed and dragged. Tapping the close icon or
 * the picture closes it.
 */
public class PhotoZoomFragment extends DialogFragment {
    private ImageViewerBinding binding;

    public static PhotoZoomFragment newInstance(String imagePath) {
        PhotoZoomFragment fragment = new PhotoZoomFragment();
        Bundle args = new Bundle();
        // The key "imagePath" must match the one read in onCreateView.
        args.putString("imagePath", imagePath);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run in onCreate, before the dialog is built; the black full-screen
        // no-title theme makes the picture fill the screen.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_drag_zoom_photo, container, false);
        // A tap on any view wired to clickListener goes through dismissDialog, so a tap during
        // closing does no harm.
        binding.setClickListener(v -> dismissDialog());
        String imagePath = getArguments().getString("imagePath");
        // A null or empty path leaves the image view blank instead of handing it an empty URI.
        if (!TextUtils.isEmpty(imagePath)) {
            binding.scaleImageView.setImage(ImageSource.uri(imagePath));
        }
        return binding.getRoot();
    }

    public void showDialog(FragmentManager manager, String tag) {
        // While the fragment is already added, a second call does nothing instead of showing it
        // again.
        if (!isAdded()) {
            show(manager, tag);
        }
    }

    public void dismissDialog() {
        // Once the fragment is detached, a call does nothing, so a late tap cannot dismiss it
        // twice.
        if (isAdded()) {
            dismiss();
        }
    }
}
