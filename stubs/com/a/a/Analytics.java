/* Stand-in for the com.a.a analytics SDK (no registry serves it): it keeps the events it is given. */
package com.a.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Analytics {

    /** Each event: its id and attributes (empty when none were given). */
    public static final List<Map.Entry<String, Map<String, String>>> EVENTS =
            Collections.synchronizedList(new ArrayList<Map.Entry<String, Map<String, String>>>());

    private Analytics() {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        EVENTS.add(new HashMap.SimpleEntry<>(eventId, new HashMap<>(attributes)));
    }

    public static void onEvent(Context context, String eventId) {
        EVENTS.add(new HashMap.SimpleEntry<>(eventId, new HashMap<String, String>()));
    }
}
