// Stand-in for the data binding adapters library (androidx.databinding:databinding-adapters):
// CompoundButtonBindingAdapter (not the real library). Only the members the app's bindings call.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {

    /** Checks or unchecks the button unless it is already in that state. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
