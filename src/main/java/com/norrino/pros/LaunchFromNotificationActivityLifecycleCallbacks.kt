package com.norrino.pros

import android.app.Activity
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.utilities.ApplicationLifecycleManager
import com.norrino.pros.utilities.DefaultActivityLifecycleCallbacks
import timber.log.Timber

class LaunchFromNotificationActivityLifecycleCallbacks
    : DefaultActivityLifecycleCallbacks() {

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        /**
         * If the app is not in the foreground and there is an Intent from a push notification, log
         * a specific event.
         */
        val hasExtra = activity.intent.hasExtra("entry_point_id")
        Timber.v("hasExtra: %s", hasExtra)
        Timber.v("Is app already visible: %s", ApplicationLifecycleManager.isAppVisible())
        // Both conditions are needed: the intent carries entry_point_id and the app is not already
        // visible. A start with the extra while the app is in the foreground logs nothing.
        if (hasExtra && !ApplicationLifecycleManager.isAppVisible()) {
            Timber.v("Logging the event")
            ManagerFactory.getInstance().eventLogger.event("Launched App from Push Notification")
        }
    }

}
