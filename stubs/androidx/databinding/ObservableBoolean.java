// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime): ObservableBoolean
// (not the real library).
package androidx.databinding;

import java.io.Serializable;

/**
 * Unlike the real class, not Parcelable and has no no-argument constructor.
 */
public class ObservableBoolean extends BaseObservable implements Serializable {

    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    /** Sets the value and notifies listeners (field id 0) when it changes. */
    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
