// Stand-in for the unserved view-binding runtime (androidx.databinding:viewbinding), written from the
// project's callers: the generated *Binding classes implement it and return their layout root.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
