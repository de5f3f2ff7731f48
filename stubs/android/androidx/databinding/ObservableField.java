// Stand-in for the unserved data-binding runtime, written from the project's callers.
// A view-model value that bound layouts watch: set() notifies a whole-value change (BR._all).
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
