/*
 * Holds the time in milliseconds and the app version code of the last message sync, and converts
 * them to and from Gson JSON for storage by AppMessageDAO.
 */
package com.norrino.library.appmessaging;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.StringUtils;

@Instrumented
public class LastSyncVersionAndTime {

    public long timeMillis;
    public int versionCode;

    public LastSyncVersionAndTime(long timeMillis, int versionCode) {
        this.timeMillis = timeMillis;
        this.versionCode = versionCode;
    }

    /**
     * Empty input, or JSON that Gson rejects with a RuntimeException, returns null, which
     * syncAppMessages treats as never synced.
     */
    public static LastSyncVersionAndTime fromJson(String json) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            Gson gson = new Gson();
            return GsonInstrumentation.fromJson(gson, json, LastSyncVersionAndTime.class);
        } catch (RuntimeException ex) {
            return null;
        }
    }

    public String toJson() {
        Gson gson = new Gson();
        return GsonInstrumentation.toJson(gson, this);
    }
}
