package com.norrino.pros.sessionlogger.android

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.session.SessionManager
import com.norrino.pros.sessionlogger.SessionLogExempt
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utilities.ActivityLifecycleAdapter
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import java.util.Locale

@Instrumented
class ActivitySessionLogger(
        private val sessionManager: SessionManager,
        private val analyticsInterface: AnalyticsInterface,
        private val spInfoRepository: SpInfoRepository
) : ActivityLifecycleAdapter() {

    companion object {
        const val AFFILIATE_CODE_EXTRA = "AFFILIATE_CODE"
        const val ENTRY_POINT_ID_EXTRA = "entry_point_id"
        const val TODO_ID_EXTRA = "todo_id"
        const val ENTRY_POINT_ID_PARAM_NAME = "entryPointId"
        /**
         * Passed as entityId whenever spInfoRepository.entityId is null.
         */
        private const val INVALID = -1L
    }

    private val sessionObserver = SessionLogObserver()
    /**
     * Compared with activity.toString() to tell whether this instance was already tracked.
     */
    private var lastCheckedActivityString = ""

    init {
        // Registered once for each logger instance.
        sessionManager.registerObserver(sessionObserver)
    }

    @Synchronized
    fun trackActivity(activity: Activity) {
        val btString = activity.toString()

        if (btString == lastCheckedActivityString) {
            return // We've already logged the session for this, don't do it again.
        }

        // As parameters come by affiliate extras, go in here
        if (activity.intent.getStringExtra(ENTRY_POINT_ID_EXTRA) != null || activity.intent.getStringExtra(
                        TODO_ID_EXTRA
                )
                != null) {
            //get the Extras that are used to populate the entry_point_id and affilliate_code params
            val entry = activity.intent.getStringExtra(ENTRY_POINT_ID_EXTRA)
            val affcode = activity.intent.getStringExtra(AFFILIATE_CODE_EXTRA)
            val todoID = activity.intent.getStringExtra(TODO_ID_EXTRA)
            // Analytics fire only when createSessionAsync returns true; the lambda is built and
            // invoked at once.
            val credsAction = {
                if (sessionManager.createSessionAsync(
                        url = null, affiliateCode = affcode, entryCodeId = entry, linkId = null,
                        entityId = spInfoRepository.entityId ?: INVALID, responsysEid = null,
                        todoId = todoID
                )) {
                    val credParams = mutableMapOf<String, Any>()
                    entry?.let {
                        // The key is lowercased with the root locale, so entryPointId becomes
                        // entrypointid.
                        credParams[ENTRY_POINT_ID_PARAM_NAME.lowercase(Locale.ROOT)] = it
                    }
                    analyticsInterface.trackEvent("", "EntryPointID".lowercase(Locale.ROOT), credParams)
                }
            }

            credsAction.invoke()
        } else {
            // If an intent has data it may have come from a deep link
            activity.intent.data?.let { trackDeepLink(it) } ?: run {
                val action: () -> Unit = {
                    sessionManager.createSessionAsync(
                            url = null, affiliateCode = null, entryCodeId = null, linkId = null,
                            entityId = spInfoRepository.entityId ?: INVALID, responsysEid = null
                    )
                }
            }
        }

        // Recorded even when no session was created, so the next resume of this same activity
        // returns early.
        lastCheckedActivityString = btString
    }

    fun trackDeepLink(url: Uri) {
        // Returns before any analytics when the session manager does not accept the deep link.
        if (!sessionManager.saveServerSessionFromDeepLink(url, spInfoRepository.entityId ?: INVALID, null)) {
            return
        }

        // The URL query key is entry_point_id, the same as the intent extra, while the analytics
        // key is entrypointid.
        val entryPointId = url.getQueryParameter(ENTRY_POINT_ID_EXTRA)

        val maps = mutableMapOf<String, Any>()
        entryPointId?.let {
            val key = ENTRY_POINT_ID_PARAM_NAME.lowercase(Locale.ROOT)

            maps[key] = it
        }

        analyticsInterface.trackEvent("", "EntryPointID".lowercase(Locale.ROOT), maps)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Skip our "special" activities
        if (activity is SessionLogExempt) {
            return
        }

        lastCheckedActivityString = ""
        // Clearing first means a newly created activity is tracked even if its string matches the
        // last one.
        trackActivity(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // Skip our "special" activities
        if (activity is SessionLogExempt) {
            return
        }
        // If A is created, then B is created, then A resumes, A's string no longer matches B's, so
        // A is tracked again.
        trackActivity(activity)
    }
}
