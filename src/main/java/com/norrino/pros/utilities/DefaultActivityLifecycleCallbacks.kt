/*
 * Gives every Application.ActivityLifecycleCallbacks method an empty body, so a registered
 * subclass reacts only to the events it overrides and ignores the rest.
 */
package com.norrino.pros.utilities

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Activity lifecycle callbacks that do nothing, so subclasses override only the events they need.
 */
open class DefaultActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * savedInstanceState is null on a first creation and holds the saved state when the activity
     * is recreated.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
