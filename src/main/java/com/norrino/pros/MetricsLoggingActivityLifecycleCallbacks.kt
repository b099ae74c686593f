/*
 * Logs analytics events when activities resume and pause, logs the logged-in entity id and chosen
 * PWC once per login, and posts app-version details to a web service once per entity id. The login
 * relay subscription made at construction sets the once-only flags on the UI scheduler and clears
 * them on logout. On resume, the post runs on the IO scheduler and its callbacks run on the UI
 * scheduler, and two id fields keep the same entity id from being posted twice.
 */
package com.norrino.pros

import android.app.Activity
import android.os.Build
import com.norrino.library.env.EnvUtils
import com.norrino.library.logging.EventLogger
import com.norrino.library.session.SessionManager
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.DefaultActivityLifecycleCallbacks
import com.norrino.pros.webservice.appversion.AppVersionPostBody
import com.norrino.pros.webservice.appversion.AppVersionWebService
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class MetricsLoggingActivityLifecycleCallbacks(
        val spInfoManager: SpInfoManager,
        val eventLogger: EventLogger,
        val sessionManager: SessionManager,
        val schedulerProvider: DefaultSchedulerProvider)
    : DefaultActivityLifecycleCallbacks() {

    /**
     * These flags are cleared when the relay emits false, so the next login logs both events
     * again.
     */
    private var hasLoggedSpidToAnalytics = false
    private var hasLoggedPwcIdToAnalytics = false

    private val disposables = CompositeDisposable()
    /**
     * This is the entity id whose post completed. An error leaves it unchanged, so a later resume
     * tries again.
     */
    private var calledAppVersionApiEntityId: Long = 0L
    /**
     * This is the entity id whose app-version post is in flight, with 0 meaning none.
     */
    private var pendingAppVersionApiEntityId: Long = 0L

    init {
        disposables.add(spInfoManager.loggedInRelay
                .observeOn(schedulerProvider.ui())
                .subscribe { loggedIn ->
                    if (!loggedIn) {
                        hasLoggedSpidToAnalytics = false
                        hasLoggedPwcIdToAnalytics = false
                    } else {
                        // This only runs after the relay reports logged in, when spInfo is
                        // expected to be present.
                        val spInfo = spInfoManager.requireSpInfo()
                        if (!hasLoggedSpidToAnalytics) {
                            // Set the SPID for analytics purposes
                            eventLogger.event("SPID", "SPID", spInfo.entityId)
                            hasLoggedSpidToAnalytics = true
                        }
                        if (!hasLoggedPwcIdToAnalytics) {
                            eventLogger.event("PWC", "chosenPWC", spInfo.chosenPwc)
                            hasLoggedPwcIdToAnalytics = true
                        }
                    }
                })
    }

    override fun onActivityResumed(activity: Activity) {
        // Log activity as resumed.
        eventLogger.resumeActivity(activity)
        if (spInfoManager.isLoggedIn()) {
            val entityId = spInfoManager.requireSpInfo().entityId
            // Exceptions thrown while building or subscribing the request are swallowed here, so a
            // resume never fails because of this post.
            runCatching {
                // For example, after id 42 completes, later resumes skip it. While 42 is in flight
                // they also skip it, but a switch to id 7 posts again.
                if (calledAppVersionApiEntityId != entityId && pendingAppVersionApiEntityId != entityId) {
                    AppVersionWebService.create(activity)
                            .postAppVersion(AppVersionPostBody(
                                    entityId = entityId,
                                    appId = 4,
                                    appVersion = EnvUtils.getVersionName(activity),
                                    osVersion = Build.VERSION.RELEASE ?: "UNKNOWN",
                                    carrier = EnvUtils.getCarrier(activity),
                                    model = "${Build.MANUFACTURER} ${Build.MODEL}",
                                    appSessionId = sessionManager.defaultAppSessionId))
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .doOnSubscribe { pendingAppVersionApiEntityId = entityId }
                            .doOnComplete { calledAppVersionApiEntityId = entityId }
                            .doOnError { Timber.e(it) }
                            .onErrorComplete()
                            .doFinally {
                                // The pending marker is cleared only if it still holds this id, so
                                // an older post for 42 finishing late cannot wipe the marker of a
                                // newer post for 7.
                                if (pendingAppVersionApiEntityId == entityId) pendingAppVersionApiEntityId = 0L
                            }
                            .subscribe()
                }
            }
        }
    }

    /**
     * This pairs with resumeActivity in onActivityResumed for the same activity.
     */
    override fun onActivityPaused(activity: Activity) {
        eventLogger.pauseActivity(activity)
    }
}
