/*
 * Drives the account information screen. On attach it logs a page view, fills the view with
 * account details from SpInfo, loads the spend target and logs a screen analytics event. An app
 * property decides whether the spend target appears as one total fetched asynchronously from
 * SpendTargetManager or as the market-match and exact-match targets held in SpInfo. Each
 * budget-field callback fills a shared property map, logs an AccountInformationAction through
 * recordActionMetrics, then clears the map.
 */
package com.norrino.pros.settings.accountinformation

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.library.utils.StringUtils
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.account_information.AccountInformationAction
import com.norrino.pros.analytics.account_information.AccountInformationScreen
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.data.EnrollmentStatusCode
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.persistence.entity.SpInfo
import com.norrino.pros.spendtarget.manager.SpendTargetManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.kotlinextensions.formatAsUsd

import timber.log.Timber

class DefaultAccountInformationPresenter(
    dependencies: ManagerFactory,
    schedulers: SchedulerProvider,
    coroutines: CoroutineProvider,
    private val eventLogger: EventLogger,
    private val appPropertyManager: AppPropertyManager,
    private val spendTargetManager: SpendTargetManager,
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger
) : BaseBottomNavPresenter<AccountInformationView>(dependencies, schedulers, coroutines),  AccountInformationPresenter {
    override val bottomNavItemId: Int = R.id.action_place_holder
    /**
     * Scratch map shared by the four action callbacks; each one fills it, logs it and clears it,
     * so keys from one event are not carried into the next.
     */
    private val analyticsProperties: MutableMap<String, Any> = mutableMapOf()
    /**
     * Getter with no backing field: every read calls requireSpInfo() again, so each reference in
     * attachView fetches it anew.
     */
    private val spInfo: SpInfo get() =  spInfoManager.requireSpInfo()

    override fun attachView(mvpView: AccountInformationView) {
        super.attachView(mvpView)
        eventLogger.onPageView("Account Information")
        // Skipped when no view is attached. The company name and address are joined with a
        // newline, and the contact's first and last names with a space.
        view?.apply {
            populateMainInfo(
                companyName = "${spInfo.companyName}\n${spInfo.formattedAddress}",
                ownerName = "${spInfo.contactFirstName} ${spInfo.contactLastName}",
                entityId = spInfo.entityId.toString(),
                status = EnrollmentStatusCode.fromCode(spInfo.enrollmentStatusCode).displayText,
                email = spInfo.emailAddress.trim(),
                phone = StringUtils.formatPhone(spInfo.phoneNumber)
            )
        }
        loadSpendTarget()
        recordScreenMetrics()
    }

    /**
     * Re-runs the whole load, so the app property is read again and a new request is subscribed.
     */
    override fun onRetryLoadSpendTargetClicked() {
        loadSpendTarget()
    }

    /**
     * Logs the screen analytics event tagged with the entity id; attachView calls it after
     * starting the spend-target load.
     */
    override fun recordScreenMetrics() {
        val spInfo = spInfoManager.requireSpInfo()
            segmentAnalyticsLogger.log(
                AccountInformationScreen(
                    spInfo.entityId
                )
            )
    }

    override fun hasFocusActionEvent() {
        analyticsProperties["description"] = "monthly leads budget field focus"
        analyticsProperties["activityLocation"] = "account info monthly leads budget"
        recordActionMetrics(AnalyticsUserAction.ACCOUNT_INFORMATION,analyticsProperties)
        // Clearing only resets the shared map, because recordActionMetrics has already copied the
        // entries into the event.
        analyticsProperties.clear()
    }

    override fun updateMonthlyBudgetActionEvent() {
        analyticsProperties["description"] = "monthly leads budget update monthly budget"
        analyticsProperties["activityLocation"] = "account info monthly leads budget"
        recordActionMetrics(AnalyticsUserAction.ACCOUNT_INFORMATION,analyticsProperties)
        analyticsProperties.clear()
    }


    override fun minimumBudgetErrorActionEvent() {
        analyticsProperties["description"] = "monthly leads budget min budget error"
        analyticsProperties["activityLocation"] = "account info monthly leads budget"
        recordActionMetrics(AnalyticsUserAction.MONTHLY_LEADS_MIN_ERROR,analyticsProperties)
        analyticsProperties.clear()
    }

    override fun maximumBudgetErrorActionEvent() {
        analyticsProperties["description"] = "monthly leads budget max budget error"
        analyticsProperties["activityLocation"] = "account info monthly leads budget"
        recordActionMetrics(AnalyticsUserAction.MONTHLY_LEADS_MAX_ERROR,analyticsProperties)
        analyticsProperties.clear()
    }


    /**
     * Builds an action event for the current entity id, merges in any extra properties and logs
     * it.
     */
    private fun recordActionMetrics(action: AnalyticsUserAction,additionalProperties: MutableMap<String, Any>? = null) {
        val spInfo = spInfoManager.requireSpInfo()
        val event =
            AccountInformationAction(
                action,
                spInfo.entityId
            )
        if (additionalProperties!=null) {
            // putAll copies the entries, so the caller can clear its map afterwards; if the event
            // has no property map, the extras are dropped.
            event.properties?.putAll(additionalProperties)
        }
        segmentAnalyticsLogger.log(event)
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadSpendTarget() {
        // Only a Boolean parse result is kept below: a missing value or any non-Boolean branch
        // fails the as? Boolean check and falls back to this default. In the Boolean branch,
        // "TRUE" or "true" gives true and any other string gives false.
        val defaultShowSingle: Any? = AppProp.SingleSpendTarget.defaultValue
        val spendTargetSetting = AppProp.SingleSpendTarget
                .let { appPropertyManager.getAppProperty(it.component, it.propName) }
            .firstValue
        // Parse the stored value according to the type of the property's default value
        val showSingleSpendTarget = (when (defaultShowSingle) {
            is Boolean -> spendTargetSetting?.toBoolean()
            is Int -> spendTargetSetting?.toInt()
            is Long -> spendTargetSetting?.toLong()
            is Double -> spendTargetSetting?.toDouble()
            is AppProp.DaysOfWeek -> spendTargetSetting?.let {
                AppProp.DaysOfWeek.values().firstOrNull { it.stringValue == spendTargetSetting }
            }
            else -> spendTargetSetting
        } as? Boolean ?: defaultShowSingle as Boolean)
            .also { view?.showSingleSpendTarget(it) }

        // For a single total, the fetch runs on the io scheduler and results arrive on the ui
        // scheduler. doOnSubscribe shows the loading state first. On failure, doOnError shows the
        // error state and the subscribe error handler logs it, so the error is handled. The
        // Disposable goes to the base presenter's dispose().
        if (showSingleSpendTarget) {
            spendTargetManager.getTotalSpendTarget()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { view?.loadingSingleSpendTarget() }
                .doOnError{ view?.errorSingleSpendTarget() }
                .subscribe(
                    { spendTarget ->
                        view?.populateSingleSpendTarget(spendTarget.formatAsUsd())},
                    { Timber.e(it, "Error loading spend target") }
                )
                .let { dispose(it) }
        } else {
            // Separate targets need no request: both amounts are read straight from SpInfo.
            view?.populateSeparateSpendTargets(
                formattedMarketMatchSpendTarget = spInfo.marketMatchSpendTarget.formatAsUsd(),
                formattedExactMatchSpendTarget = spInfo.exactMatchSpendTarget.formatAsUsd()
            )
        }
    }

}
