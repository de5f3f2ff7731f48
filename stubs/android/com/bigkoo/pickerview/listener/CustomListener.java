// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves. Written from
// the project's callers (revmessage AlbumTimePickBuilder): called with the root of a picker's
// custom layout so the caller can bind its own views.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
