// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime):
// ObservableField (not the real library).
package androidx.databinding;

import java.io.Serializable;

/**
 * Lacks the real class's value and dependency constructors.
 */
public class ObservableField<T> extends BaseObservable implements Serializable {

    private T mValue;

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    /** Sets the value and notifies listeners (field id 0) when it is another object. */
    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
