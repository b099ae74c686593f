/*
 * Decides on each activity resume whether to show the rate-this-app prompt, then reacts to the
 * dialog buttons. A prompt needs a pending trigger in ManagerFactory, a logged-in user, no rating
 * recorded for the hardcoded version, and an elapsed reprompt delay. The delay length comes from
 * remote app properties. The trigger that caused a prompt is copied into currentTrigger so later
 * button events carry its context. Yes and No persist the rated version and timestamp, and those
 * two values gate the next resume.
 */
package com.norrino.pros.apprating

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.AppPropInterface
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.di.PreferenceProvider
import org.joda.time.DateTime
import org.joda.time.Duration
import timber.log.Timber

/**
 * Decides when to prompt the user to rate the app, using [AppPropertyManager]
 * for the delay before prompting again.
 */
class DefaultRateThisAppPresenter internal constructor(
    private val managerFactory: ManagerFactory,
    private val spInfoManager: SpInfoManager,
    private val preferenceProvider: PreferenceProvider,
    private val eventLogger: EventLogger,
    private val appPropertyManager: AppPropertyManager,
    private val view: RateThisAppView
) : RateThisAppPresenter {

    /**
     * Stays NONE until the first prompt, and keeps that prompt's trigger after the pending one is
     * cleared.
     */
    private var currentTrigger: RateThisAppTriggers = RateThisAppTriggers.NONE

    override fun onActivityResumed() {
        try {
            // Returning here leaves the pending trigger in place, so a later resume can still
            // prompt.
            if (!managerFactory.hasPendingAppRatingTrigger || !spInfoManager.isLoggedIn()) {
                return
            }

            if (getHasUserRatedAppThisVersion()) {
                Timber.d("Already rated the app this version")
                return
            } else if (!isAfterRepromptDelay()) {
                Timber.d("Saw rate this app too recently")
                return
            } else {
                // Store a local reference to the trigger as it will get updated to NONE in <clear trigger> below
                currentTrigger = managerFactory.pendingAppRatingTrigger ?: RateThisAppTriggers.NONE
                // The dialog is shown before the trigger is cleared, so if showing throws, the
                // catch logs it and the trigger stays pending.
                showPrimaryDialog()

                // Clear trigger
                managerFactory.pendingAppRatingTrigger = RateThisAppTriggers.NONE
            }
        } catch (t: Throwable) {
            // Failures here must not break the app's flow.
            Timber.e(t)
        }
    }

    override fun onPrimaryDialogYesClicked() {
        eventLogger.event(eventWithContext("App Review - Selected Yes"))
        // Recording the version blocks further prompts for this version. The timestamp restarts
        // the reprompt delay.
        saveAppRatedVersion()
        saveAppRatedTimestamp()
        view.launchPlayStore()
    }

    override fun onPrimaryDialogNoClicked() {
        eventLogger.event(eventWithContext("App Review - Selected No"))
        eventLogger.event(eventWithContext("Prompted to Review App - Asked for Feedback"))
        saveAppRatedVersion()
        saveAppRatedTimestamp()
        view.showFeedbackEmailDialog()
    }

    override fun onPrimaryDialogLaterClicked() {
        // Nothing is persisted here, so the next pending trigger is not blocked by the version
        // check.
        eventLogger.event(eventWithContext("App Review - Selected Remind Me Later"))
    }

    override fun onFeedbackEmailDialogYesClicked() {
        eventLogger.event(eventWithContext("App Review - Feedback - Selected Yes"))
        view.launchExternalEmailIntent()
    }

    override fun onFeedbackEmailDialogNoClicked() {
        eventLogger.event(eventWithContext("App Review - Feedback - Selected No"))
    }

    /**
     * Private methods
     */
    private fun showPrimaryDialog() {
        eventLogger.onPageView("Prompted to Review App")
        eventLogger.event(eventWithContext("Prompted to Review App"))
        view.showPrimaryDialog()
    }

    private fun saveAppRatedVersion() {
        // This literal must match the one in getHasUserRatedAppThisVersion, or the version gate
        // never holds.
        preferenceProvider.saveAsync(APP_VERSION_RATED_KEY, "4.0.7.0")
    }

    private fun saveAppRatedTimestamp() {
        preferenceProvider.saveAsync(APP_VERSION_TIMESTAMP_KEY, DateTime.now().millis)
    }

    private fun getHasUserRatedAppThisVersion(): Boolean {
        val appRatedVersion = getAppRatedVersion()
        // The empty default for a missing key never matches, so users who have never rated still
        // pass.
        return "4.0.7.0".equals(appRatedVersion, ignoreCase = true)
    }

    private fun isAfterRepromptDelay(): Boolean {
        // With no stored timestamp, the first prompt is never delayed.
        val lastShown: DateTime = getAppRatedTimestamp() ?: return true
        val now = DateTime.now()
        val appProp: AppProp = AppProp.AppRatingSolicitationDelayDays
        val delayProperty = (appProp as AppPropInterface<*>)
        // A non-numeric remote value parses to null, so the default delay applies.
        val remoteValue: String? = appPropertyManager.getAppProperty(delayProperty.component, delayProperty.propName).firstValue
        val propertyOverriddenValue: Any? = remoteValue?.let {
            // The branch depends on the default value's runtime type, so the remote string is
            // parsed to that type.
            when (delayProperty.defaultValue) {
                is Boolean -> remoteValue.toBoolean()
                is Double -> remoteValue.toDouble()
                is Long -> remoteValue.toLong()
                is Int -> remoteValue.toIntOrNull()
                is AppProp.DaysOfWeek -> {
                    AppProp.DaysOfWeek.values().firstOrNull { it.stringValue == remoteValue }
                }
                else -> null
            }
        }
        // An override that is not an Int falls back to the default. For example, a remote value of
        // "7" gives true only once now is strictly more than 7 × 86,400,000 ms after lastShown.
        val variableFixedType: Int = (propertyOverriddenValue as? Int) ?: (delayProperty.defaultValue as Int)
        return now.isAfter(lastShown.plus(Duration.standardDays(variableFixedType.toLong())))
    }

    private fun getAppRatedVersion(): String {
        return preferenceProvider.getString(APP_VERSION_RATED_KEY, "")
    }

    private fun getAppRatedTimestamp(): DateTime? {
        return if (preferenceProvider.containsKey(APP_VERSION_TIMESTAMP_KEY)) {
            // containsKey is checked first, so the 0 default is never read for a missing key.
            val timeMillis = preferenceProvider.getLong(APP_VERSION_TIMESTAMP_KEY, 0)
            DateTime(timeMillis)
        } else null
    }

    private fun eventWithContext(event: String): String {
        // For example, "App Review - Selected Yes" becomes "App Review - Selected Yes: " followed
        // by the trigger's eventContext.
        return event + ": " + currentTrigger.eventContext
    }

    companion object {
        private const val APP_VERSION_RATED_KEY = "APP_VERSION_RATED_KEY"
        private const val APP_VERSION_TIMESTAMP_KEY = "APP_VERSION_TIMESTAMP_KEY"
    }
}
