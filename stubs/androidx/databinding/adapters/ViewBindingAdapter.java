// Stand-in for the data binding adapters library (androidx.databinding:databinding-adapters):
// ViewBindingAdapter (not the real library). Only the members the app's bindings call.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
