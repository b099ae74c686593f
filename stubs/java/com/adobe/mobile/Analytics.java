// Stands in for Adobe Mobile's Analytics (com.adobe.mobile, which the registry does not serve): the
// tracking calls that com.norrino.library.logging.BaseEventLogger makes. There is no Adobe backend
// here, so each call is kept in memory, in order, as "kind name {context data}".
package com.adobe.mobile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Analytics {

    private static final List<String> tracked = Collections.synchronizedList(new ArrayList<>());

    private Analytics() {}

    public static void trackState(String state, Map<String, Object> contextData) {
        tracked.add("state " + state + " " + contextData);
    }

    public static void trackAction(String action, Map<String, Object> contextData) {
        tracked.add("action " + action + " " + contextData);
    }

    public static void trackTimedActionStart(String action, Map<String, Object> contextData) {
        tracked.add("timedstart " + action + " " + contextData);
    }

    public static void trackTimedActionEnd(String action, Object logic) {
        tracked.add("timedend " + action);
    }

    /** What was tracked so far, oldest first. */
    public static List<String> getTracked() {
        return new ArrayList<>(tracked);
    }
}
