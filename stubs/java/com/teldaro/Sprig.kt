// Stand-in for the Sprig survey SDK's entry point (the registry doesn't serve the SDK): only the
// members the app calls. It keeps the environment, the user and the tracked events in memory and
// ties each event to its activity through the SDK's own WeakActivityTracker; it shows no survey,
// as there is no survey server.
package com.teldaro

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import unnamed.WeakActivityTracker

object Sprig {
    var environment: String? = null
        private set
    var userIdentifier: String? = null
        private set
    var previewKey: String? = null
        private set
    val trackedEvents = mutableListOf<EventPayload>()

    fun configure(context: Context, environment: String) {
        this.environment = environment
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(WeakActivityTracker)
    }

    fun setUserIdentifier(userIdentifier: String) {
        this.userIdentifier = userIdentifier
    }

    fun logout() {
        userIdentifier = null
        trackedEvents.clear()
    }

    fun setPreviewKey(previewKey: String) {
        this.previewKey = previewKey
    }

    fun trackAndPresent(payload: EventPayload, activity: FragmentActivity) {
        trackedEvents += payload
        WeakActivityTracker.registerEvent(payload.event, activity)
    }
}
