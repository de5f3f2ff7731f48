/* Stand-in for the camera media SDK (native audio processing/codecs, not served by any registry); only what the app calls. */
package com.jalvivia.sdk.bean;

import java.util.ArrayList;
import java.util.List;

public class SynchronizedList {
    private final List<Object> list = new ArrayList<>();

    public synchronized void add(Object o) {
        list.add(o);
    }

    public synchronized Object get(int i) {
        return list.get(i);
    }

    public synchronized void removeAt(int i) {
        list.remove(i);
    }

    public synchronized int size() {
        return list.size();
    }

    public synchronized void clear() {
        list.clear();
    }
}
