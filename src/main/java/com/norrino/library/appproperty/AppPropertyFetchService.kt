package com.norrino.library.appproperty

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Fetches core application properties asynchronously on a background thread, stores them locally so they are available for lookup synchronously
 */
@Instrumented
open class AppPropertyFetchService : JobIntentService() {

    /**
     * Call this asynchronously to fetch all app properties defined in the manifest
     *
     * @param intent Unused
     */
    override fun onHandleWork(intent: Intent) {
        // onHandleWork runs on the JobIntentService worker thread, so the synchronous network sync
        // stays off the main thread.
        val manager = AppPropertyManager.getInstance()
        val logic = AppPropertyFetchLogic(this, manager)
        logic.syncAppPropertiesInManifest()
    }

    companion object {
        /**
         * Launches a background service to sync app properties.
         *
         * @param context Android context
         */
        fun doSyncAppPropertiesInManifest(context: Context) {
            // JobIntentService expects every enqueueWork call for this service class to use this
            // same job id.
            enqueueWork(
                context,
                AppPropertyFetchService::class.java,
                // Job id for this work
                10000001,
                Intent(context, AppPropertyFetchService::class.java))
        }
    }
}
