package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented
import java.lang.ref.WeakReference

/**
 * Remembers, per event name, the activity the event was registered from,
 * without keeping that activity alive.
 */
@Instrumented
object WeakActivityTracker : Application.ActivityLifecycleCallbacks {
    val eventActivities = mutableMapOf<String, WeakReference<Activity>>()

    fun registerEvent(event: String, activity: Activity) {
        // Registering an event again replaces its earlier activity.
        eventActivities[event] = WeakReference(activity)
    }

    fun isEventActivity(event: String, currentActivity: Activity): Boolean {
        val ref = eventActivities[event]?.get()
        // A collected activity reads as null, so a stale entry never matches.
        return ref != null && ref == currentActivity
    }

    fun clearEvent(event: String) {
        eventActivities.remove(event)
    }

    // Events tied to an activity are forgotten once it is stopped or destroyed.
    override fun onActivityDestroyed(activity: Activity) {
        // Entries whose activity was already collected return null here, never match, and stay in
        // the map until the event is cleared or registered again.
        eventActivities.entries.removeAll { it.value.get() == activity }
    }

    override fun onActivityStopped(activity: Activity) {
        eventActivities.entries.removeAll { it.value.get() == activity }
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
