/*
 * Decides, each time a screen is checked, whether to show the opportunity-leads engagement prompt.
 * The decision also records when the prompt may next appear. checkPrompt stores the screen, and
 * the observable delegate shifts the old current screen into previousScreen. The prompt appears
 * only if the screen types allow it, the A/B group is not control, leads are eligible and active,
 * the user has not opted in recently, and the stored next-prompt time has passed. Each of the
 * three prompt callbacks logs an event and pushes NEXT_PROMPT_TIME forward by a configured number
 * of days. accept also opens the opportunity center.
 */
package com.norrino.pros.opportunityleads.engagement

import android.content.Context
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.AppPropInterface
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.stats.StatsManager
import com.norrino.pros.utilities.TestSetting
import com.norrino.pros.utilities.TestSettings
import com.norrino.pros.utilities.abtest.ABTest
import com.norrino.pros.utilities.abtest.ABTestManager
import com.norrino.pros.utilities.di.KeyValueStore
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import org.joda.time.DateTimeUtils

class DefaultOppLeadEngagementPromptPresenter(
    schedulerProvider: SchedulerProvider,
    private val abTestManager: ABTestManager,
    private val testSettings: TestSettings,
    private val statsManager: StatsManager,
    private val appPropManager: AppPropertyManager,
    private val kvStore: KeyValueStore,
    private val eventLogger: EventLogger)
    : BasePresenter<OppLeadEngagementPromptView>(schedulerProvider), OppLeadEngagementPromptPresenter {

    private var previousScreen: Context? = null

    /**
     * Every assignment copies the old value into previousScreen. For example, checking screen A
     * and then screen B leaves previous = A and current = B.
     */
    private var currentScreen: Context? by Delegates.observable<Context?>(null) { prop, old, new -> previousScreen = old }

    private val daysWithoutOptIn: Int
        get() {
            // Tenured and untenured users read separate day thresholds from app properties.
            val appProp: AppPropInterface<Int> = when {
                statsManager.isTenured -> AppProp.OppLeadEngagementPromptTenuredSpDaysWithoutOptIn
                else -> AppProp.OppLeadEngagementPromptUntenuredSpDaysWithoutOptIn
            }
            return readIntProperty(appProp)
        }

    /**
     * With a threshold of 30 and 12 days without opt-in, 12 < 30 gives true, so the prompt is
     * suppressed.
     */
    private val optedInRecently: Boolean
        get() = statsManager.daysWithoutOppLeadOptIn < daysWithoutOptIn

    fun hasOptedInRecentlyForTesting(): Boolean = optedInRecently

    private val isPromptTimerExpired: Boolean
        get() = DateTimeUtils.currentTimeMillis() >= kvStore.get(NEXT_PROMPT_TIME, 0L)

    companion object {
        const val NEXT_PROMPT_TIME = "NEXT_PROMPT_TIME"
    }

    override fun checkPrompt(currentScreen: Context) {
        this.currentScreen = currentScreen
        val isForceEnabled = testSettings.isForceEnabled(TestSetting.OppLeadEngagementPrompt)
        // The A/B test is consulted only after both screen-type checks pass.
        if (previousScreen !is DoNotShowOppLeadEngagementPromptOnNextScreen
            && currentScreen is ShowOppLeadEngagementPrompt
            && abTestManager.test(ABTest.OppLeadEngagementPrompt(isForceEnabled)).isNotControlGroup) {
            val hasOppLeads = statsManager.isEligibleForOppLeads && statsManager.hasActiveOppLeads
            val canPrompt = !optedInRecently && isPromptTimerExpired
            if (hasOppLeads && canPrompt) {
                eventLogger.onPageView("OL Engagement Prompt")
                // Closing maps to noAction and reminding maps to remind, while accepting captures
                // this screen so navigation starts from it.
                view?.prompt(currentScreen, this::noAction, this::remind, { accept(currentScreen) })
            }
        }
    }

    override fun forgetScreens() {
        currentScreen = null
        previousScreen = null
    }

    fun noAction() {
        eventLogger.event("OL Engagement Prompt: Close")
        val appProp = AppProp.OppLeadEngagementPromptRetriggerOnNoActionDays
        val days = readIntProperty(appProp)
        setNextPromptTime(days)
    }

    fun remind() {
        eventLogger.event("OL Engagement Prompt: Remind Me Later")
        val appProp = AppProp.OppLeadEngagementPromptReminderDays
        val days = readIntProperty(appProp)
        setNextPromptTime(days)
    }

    fun accept(context: Context) {
        eventLogger.event("OL Engagement Prompt: Open My Opportunities")
        val appProp = AppProp.OppLeadEngagementPromptRetriggerOnOpenedDays
        val days = readIntProperty(appProp)
        setNextPromptTime(days)
        view?.navigateToOppCenter(context)
    }

    /** Parses the property's first value by the type of its default; falls back to the default unless it is an Int. */
    private fun readIntProperty(appProp: AppPropInterface<Int>): Int {
        val default: Any = appProp.defaultValue
        val firstValue = appPropManager.getAppProperty(appProp.component, appProp.propName).firstValue
        // Only the Int branch can produce an Int. For an Int default of 7, a stored "3" gives 3
        // and "x" gives 7.
        val parsed: Any? = when (default) {
            is Boolean -> firstValue?.toBoolean()
            is Double -> firstValue?.toDouble()
            is Long -> firstValue?.toLong()
            is Int -> firstValue?.toIntOrNull()
            is AppProp.DaysOfWeek -> firstValue?.let { value ->
                AppProp.DaysOfWeek.values().firstOrNull { it.stringValue == value } ?: value
            }
            else -> firstValue
        }
        // A parsed Int wins; a missing or non-numeric value falls back to the default.
        return (parsed as? Int ?: default as Number).toInt()
    }

    /**
     * Three days adds 259,200,000 ms to now. Zero or negative days leave the time at or before
     * now, so the next check already sees the timer as expired.
     */
    private fun setNextPromptTime(daysFromNow: Int) {
        val intervalMs = TimeUnit.DAYS.toMillis(daysFromNow.toLong())
        kvStore.put(NEXT_PROMPT_TIME, DateTimeUtils.currentTimeMillis() + intervalMs)
    }

    var previousScreenForTesting: Context?
        get() = previousScreen
        set(value) { previousScreen = value }

    /**
     * Setting this goes through the observable delegate, so it also overwrites previousScreen with
     * the prior current value.
     */
    var currentScreenForTesting: Context?
        get() = currentScreen
        set(value) { currentScreen = value }
}
