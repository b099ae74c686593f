/*
 * Declares the app's activity-lifecycle listener type together with a shared instance, NONE, whose
 * every callback from Application.ActivityLifecycleCallbacks has an empty body, so registering it
 * follows activities without any effect.
 */
package com.pelvatia.sp.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Follows the app's activities; the release build's NONE does nothing. */
interface ActivityHierarchyServer : Application.ActivityLifecycleCallbacks {

    companion object {
        @JvmField
        val NONE: ActivityHierarchyServer = object : ActivityHierarchyServer {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
    }
}
