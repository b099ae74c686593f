/*
 * Logs one lowercased analytics event each time an activity starts from an intent carrying the
 * entry_point_id extra while ForegroundActivityTracker reports no visible activity, so a push that
 * opens an app already on screen is not counted.
 */
package com.norrino.pros

import android.app.Activity
import com.norrino.pros.utilities.ActivityLifecycleAdapter
import com.norrino.pros.utilities.ForegroundActivityTracker
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import timber.log.Timber

class PushLaunchTracker (
    private val analyticsInterface: AnalyticsInterface
) : ActivityLifecycleAdapter() {

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        // Only the key's presence is checked, not its value.
        val isFromPush = activity.intent.hasExtra("entry_point_id")
        Timber.v("hasExtra: %s", isFromPush)
        Timber.v("Is app already visible: %s", ForegroundActivityTracker.hasVisibleActivity())
        if (isFromPush && !ForegroundActivityTracker.hasVisibleActivity()) {
            Timber.v("Logging the event")
            analyticsInterface.trackEvent(eventName = "Launched App from Push Notification".lowercase())
        }
    }
}
