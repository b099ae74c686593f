/*
 * Tracks activities through lifecycle callbacks in static fields, so every instance and every
 * static caller share one state. That state is the resumed activity and a count of activities that
 * have started and not yet stopped.
 */
package com.norrino.pros.utilities;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class ForegroundActivityTracker extends ActivityLifecycleAdapter {

    /**
     * Set on resume and cleared on any pause, whichever activity pauses. Holds a reference to the
     * activity while it is resumed.
     */
    private static Activity currentForegroundActivity;
    private static int visibleActivityCount;

    @Nullable
    public static Activity getForegroundActivity() {
        return currentForegroundActivity;
    }

    public static boolean hasForegroundActivity() {
        return currentForegroundActivity != null;
    }

    public static boolean hasVisibleActivity() {
        return visibleActivityCount > 0;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentForegroundActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        currentForegroundActivity = null;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        visibleActivityCount++;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // The guard keeps the count at zero or above. For example, two starts followed by three
        // stops leave 0, not -1.
        if(visibleActivityCount > 0) {
            visibleActivityCount--;
        }
    }
}
