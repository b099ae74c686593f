/*
 * Reports events tied to the logged-in entity: analytics events for its entity id and chosen PWC
 * after each login, and an app version post to the web service when an activity resumes. The login
 * subscription in init and onActivityResumed keep separate state: the login path uses two flags
 * and the version post uses two entity ids. All of that state is written either on the ui
 * scheduler or from the lifecycle callback. A change of entity id triggers a fresh version post.
 */
package com.norrino.pros

import android.app.Activity
import android.os.Build

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.env.EnvUtils
import com.norrino.library.session.SessionManager
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.pros.settings.environment.EnvironmentManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utilities.ActivityLifecycleAdapter
import com.norrino.pros.webservice.appversion.AppVersionWebService
import com.norrino.pros.webservice.appversion.AppVersionPostBody
import com.norrino.sharedcomponents.analytics.AnalyticsInterface

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

import java.util.Locale

/**
 * Gets activity resume callbacks through ActivityLifecycleAdapter, and onActivityResumed is where
 * it acts on them.
 */
@Instrumented
class AppVersionTracker(val spInfoManager: SpInfoManager,
                        val spInfoRepository: SpInfoRepository,
                        val analyticsInterface: AnalyticsInterface,
                        val sessionManager: SessionManager,
                        val schedulerProvider: DefaultSchedulerProvider,
                        val environmentManager: EnvironmentManager,
                        private val appVersionWebService: AppVersionWebService) : ActivityLifecycleAdapter()
{
    /**
     * Both flags are cleared on a logged-out emission and set once their event is sent. Each login
     * therefore yields at most one spid event and one pwc event, even if loggedInRelay repeats
     * true.
     */
    private var hasLoggedSpidToAnalytics: Boolean = false
    private var hasLoggedPwcIdToAnalytics: Boolean = false
    /**
     * Entity id of the last version post that completed, and 0 until one succeeds. A failed post
     * leaves it unchanged, so the next resume retries.
     */
    private var calledAppVersionApiEntityId = 0L
    /**
     * Entity id whose version post is in flight, 0 when none.
     */
    private var pendingAppVersionApiEntityId = 0L

    private val disposables: CompositeDisposable = CompositeDisposable()

    init
    {
        // Log SPID and chosen PWC to analytics once per login
        disposables.add(spInfoManager.loggedInRelay
                                     .observeOn(schedulerProvider.ui())
                                     .subscribe { loggedIn ->
                                         when
                                         {
                                             // Logging out rearms both events for the next login.
                                             !loggedIn ->
                                             {
                                                 hasLoggedSpidToAnalytics = false
                                                 hasLoggedPwcIdToAnalytics = false
                                             }

                                             else ->
                                             {
                                                 val spInfo = spInfoManager.requireSpInfo()

                                                 when
                                                 {
                                                     !hasLoggedSpidToAnalytics ->
                                                     {
                                                         // Locale.ROOT keeps the event name the same on every
                                                         // device; under a Turkish default locale,
                                                         // lowercasing "I" would give a dotless i.
                                                         val spid      = "SPID".lowercase(Locale.ROOT)
                                                         val spidValue = spInfo.entityId

                                                         analyticsInterface.trackEvent(
                                                             eventName = spid,
                                                             additionalProperties = mapOf("SPID" to spidValue)
                                                         )

                                                         hasLoggedSpidToAnalytics = true
                                                     }
                                                 }

                                                 when
                                                 {
                                                     !hasLoggedPwcIdToAnalytics ->
                                                     {
                                                         val pwc      = "PWC".lowercase(Locale.ROOT)
                                                         val pwcValue = spInfo.chosenPwc

                                                         analyticsInterface.trackEvent(
                                                             eventName = pwc,
                                                             additionalProperties = mapOf("chosenPWC" to pwcValue)
                                                         )

                                                         hasLoggedPwcIdToAnalytics = true
                                                     }
                                                 }
                                             }
                                         }
                                     })
    }

    override fun onActivityResumed(activity: Activity)
    {
        // Example: with no post done yet and id 123, the request is sent and
        // pendingAppVersionApiEntityId becomes 123 during subscribe(). A second resume before it
        // finishes is skipped. On completion calledAppVersionApiEntityId becomes 123, and later
        // resumes for 123 send nothing.
        spInfoRepository.getEntityId()
                        ?.toLong()
                        ?.let { spid ->
                            // Report the app version once per entity id; failures are ignored
                            try
                            {
                                when
                                {
                                    // A value of -1 means no entity id. A repeat resume for an id
                                    // that was already posted successfully, or whose post is in
                                    // flight, is skipped.
                                    calledAppVersionApiEntityId != spid && pendingAppVersionApiEntityId != spid && spid != -1L ->
                                    {
                                        // Build.VERSION.RELEASE falls back to "UNKNOWN" when null,
                                        // and the device label is manufacturer and model joined by
                                        // a space.
                                        appVersionWebService.postAppVersion(
                                            AppVersionPostBody(
                                                spid,
                                                4,
                                                EnvUtils.getVersionName(activity),
                                                Build.VERSION.RELEASE ?: "UNKNOWN",
                                                EnvUtils.getCarrier(activity),
                                                "${Build.MANUFACTURER} ${Build.MODEL}",
                                                sessionManager.getDefaultAppSessionId()
                                            )
                                        )
                                            .subscribeOn(schedulerProvider.io())
                                            .observeOn(schedulerProvider.ui())
                                            .doOnSubscribe { pendingAppVersionApiEntityId = spid }
                                            .doOnComplete { calledAppVersionApiEntityId = spid }
                                            .doOnError {
                                                // doOnComplete sits before onErrorComplete, so a
                                                // failed post is only logged here and never marks
                                                // the id as called. onErrorComplete then turns the
                                                // error into completion, so subscribe() needs no
                                                // error handler.
                                                Timber.e(it)
                                            }
                                            .onErrorComplete()
                                            .doFinally {
                                                // Cleared only if it still holds this request's id.
                                                // If the id switched from 5 to 7 while 5 was in
                                                // flight, the post for 7 has already replaced it and
                                                // must not be reset when 5 finishes.
                                                if (pendingAppVersionApiEntityId == spid) pendingAppVersionApiEntityId = 0L
                                            }
                                            .subscribe()
                                    }
                                }
                            }
                            catch (e: Throwable)
                            {
                            }
                        }
    }
}
