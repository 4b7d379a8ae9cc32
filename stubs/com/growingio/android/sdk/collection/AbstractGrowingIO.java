// Stand-in for the GrowingIO analytics SDK (com.growingio): track() records the event locally and
// logs it; nothing is sent.
package com.growingio.android.sdk.collection;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AbstractGrowingIO {
    private static final AbstractGrowingIO INSTANCE = new AbstractGrowingIO();
    private final List<String> events = new ArrayList<>();

    public static AbstractGrowingIO getInstance() {
        return INSTANCE;
    }

    public synchronized AbstractGrowingIO track(String event) {
        events.add(event);
        Log.d("GrowingIO", "track " + event);
        return this;
    }

    public synchronized List<String> getTrackedEvents() {
        return new ArrayList<>(events);
    }
}
