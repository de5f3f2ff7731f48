/* Stand-in for the door camera P2P SDK (not served by any registry); only what the app calls. */
package com.xm.sdk.bean;

import java.util.ArrayList;
import java.util.List;

/** Thread-safe list (obfuscated name kept as the callers use it). */
public class d {
    private final List<Object> list = new ArrayList<>();

    public synchronized void a(Object o) {
        list.add(o);
    }

    public synchronized int b() {
        return list.size();
    }

    public synchronized Object a(int i) {
        return list.get(i);
    }

    public synchronized void b(int i) {
        list.remove(i);
    }

    public synchronized void a() {
        list.clear();
    }
}
