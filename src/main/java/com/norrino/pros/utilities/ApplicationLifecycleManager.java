package com.norrino.pros.utilities;

import android.app.Activity;

/**
 * Keeps track of whether the app is in the foreground
 */

public class ApplicationLifecycleManager extends DefaultActivityLifecycleCallbacks {

    private static Activity currentForegroundActivity;
    /**
     * Static state shared by every registered instance. It counts started minus stopped activities
     * and never goes below zero.
     */
    private static int visibleActivityCount = 0;

    public static boolean isAppInForeground() {
        // true only while an activity is resumed, unlike visibleActivityCount which
        // counts started activities
        return currentForegroundActivity != null;
    }

    public static boolean isAppVisible() {
        return visibleActivityCount > 0;
    }

    public static Activity getCurrentForegroundActivity() {
        return currentForegroundActivity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        visibleActivityCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A stop that arrives without a matching start leaves the count at zero instead of making
        // it negative.
        if (visibleActivityCount > 0) {
            visibleActivityCount--;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentForegroundActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Any pause clears this. While one activity hands off to another, it stays null until the
        // next activity is resumed.
        currentForegroundActivity = null;
    }

}
