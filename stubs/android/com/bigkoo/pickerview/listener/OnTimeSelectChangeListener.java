// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves. Written from
// the project's callers (revmessage AlbumTimePickBuilder): told each time the wheels settle on a
// new time.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
