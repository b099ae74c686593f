/*
 * Backs the monthly budget settings screen. On creation it tracks the screen and loads the spend
 * target, the spend left in the current period and, for SUBSCRIPTION pros, a billing summary, then
 * combines them into MonthlyBudgetUiState. Typed input goes through validateBudgetInput, which
 * parses dollar text, checks it against the 200 to 100000 range and sets the update button.
 * updateBudget saves an in-range value and then reloads through fetchTotalBudget, passing the save
 * result so a toast is sent. The first load's values are kept as the baseline for
 * hasBudgetChanged. Toasts, the phone call and the BillingV2 action reach the UI through the
 * events flow.
 */
package com.norrino.pros.settings.monthlybudget.v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.persistence.entity.SpInfo
import com.norrino.pros.settings.statementsandbilling.v2.BillingAndPaymentsRepository
import com.norrino.pros.settings.statementsandbilling.v2.BillingStatementWrapper
import com.norrino.pros.spinfomanager.ProTypeManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.pros.utilities.DateUtils2
import com.norrino.pros.utilities.dateutility.DateFormatter
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.year
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.events.AccountSettingChange
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigInteger
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class MonthlyBudgetViewModel @Inject constructor(
    private val spInfoManager: SpInfoManager,
    private val dateUtility: DateFormatter,
    private val analyticsInterface: AnalyticsInterface,
    private val dispatcherProvider: DispatcherProvider,
    private val userPermissionManager: Provider<UserPermissionManager>,
    private val resourceProvider: ResourceProvider,
    private val billingAndPaymentsRepository: BillingAndPaymentsRepository

) :
    ViewModel() {
    /**
     * Holds the result of the first load (updateResult null). Until that load runs it stays
     * both-null, which hasBudgetChanged treats as a target of 0.
     */
    private var previousBudgetValue: FetchBudgetInfo = FetchBudgetInfo(null, null)
    private val _uiState = MutableStateFlow(MonthlyBudgetUiState())
    val uiState: StateFlow<MonthlyBudgetUiState> get() = _uiState

    /**
     * Has no replay and no buffer, so emit waits for the current collectors, and an event sent
     * while nothing collects is dropped.
     */
    val events: MutableSharedFlow<BudgetAction> = MutableSharedFlow()

    /**
     * A single mutable instance, overwritten by every buildUiState call and passed into each new
     * state. validateBudgetInput reads its maxValue as the current target.
     */
    private val monthlyBudgetInfo = MonthlyBudgetInfo()

    /**
     * Read once at construction; its entityId and emailAddress key every load and save.
     */
    private var spInfo: SpInfo = spInfoManager.requireSpInfo()
    /**
     * Formats US dollars with up to two decimals and none forced, so 1500 prints as $1,500 and
     * 12.5 as $12.5.
     */
    private val dollarFormatter = NumberFormat
        .getCurrencyInstance(Locale.US)
        .apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 0
        }


    init {
        analyticsInterface.trackScreen(
            AnalyticsScreenLocation.MONTHLY_BUDGET.description,
            mapOf("activityLocation" to AnalyticsScreenLocation.MONTHLY_BUDGET.description)
        )
        analyticsInterface.trackScreenView(AnalyticsScreenLocation.MONTHLY_BUDGET.description)
        // Called with no updateResult, so this load sets the baseline and sends no toast.
        fetchTotalBudget()
    }

    /**
     * False if either date is null, in which case formatPeriodRange keeps the year on the start
     * date.
     */
    private fun isSameMonth(start: Date?, end: Date?): Boolean {
        return start != null &&
                end != null &&
                start.toMonthKey() == end.toMonthKey()
    }

    /**
     * Strips "$", commas and newlines, so "$1,500" becomes 1500. Null or empty text counts as 0.
     * Anything else left, such as a decimal point or a space, makes the text count as 0.
     */
    private fun parseAmount(text: String?): BigInteger {
        val clean = (text ?: "0")
            .replace("\$", "")
            .replace(",", "")
            .replace("\n", "")
        // A leading minus survives the stripping, so "-$300" parses to -300 and then fails the
        // minimum check.
        return if (clean.isEmpty()) BigInteger.valueOf(0) else clean.toBigIntegerOrNull() ?: BigInteger.valueOf(0)
    }

    /**
     * Builds "start - end" from two yyyy-MM-dd strings. The end always shows its year, and the
     * start shows it only when isSameMonth is false. A missing date becomes empty text, so if both
     * are missing the result is " - ".
     */
    private fun formatPeriodRange(
        periodStartDate: String?,
        periodEndDate: String?
    ): String {

        val startDate =
                periodStartDate?.let { dateUtility.createDateFormat("yyyy-MM-dd").parse(it) }
        val endDate =
            periodEndDate?.let { dateUtility.createDateFormat("yyyy-MM-dd").parse(it) }

        val pattern =
            if (isSameMonth(startDate, endDate)) "MMM d" else "MMM d, yyyy"

        val start =
            startDate?.let { DateUtils2.formatDate(it, pattern) }.orEmpty()

        val end =
            endDate?.let { DateUtils2.formatDate(it, "MMM d, yyyy") }.orEmpty()

        return "$start - $end"
    }

    private fun Date.toMonthKey(): Int {
        return Calendar.getInstance().apply {
            time = this@toMonthKey
        }.year
    }

    /**
     * A null updateResult marks the initial load; true or false reports a save's outcome as a
     * toast after the reload.
     */
    fun fetchTotalBudget(updateResult: Boolean? = null) {
        // combine emits only after all three flows have emitted once, then again whenever any of
        // them emits. Failed Results become null fields.
        combine(
            spInfoManager.getSpendTargetFlow(spInfo.entityId),
            spInfoManager.getSpendLeftInPeriodFlow(spInfo.entityId),
            getSubscriptionProInfo()
        ) { totalSpendTarget, spendTarget, billingStatementWrapper ->
            val fetchBudgetInfo = FetchBudgetInfo(
                totalSpendTarget = totalSpendTarget.getOrNull()?.totalSpendTarget,
                spendLeftResponse = spendTarget.getOrNull()
            )
            // Only the initial load records the baseline budget
            if (updateResult == null) {
                this.previousBudgetValue = fetchBudgetInfo
            }
            Pair(fetchBudgetInfo, billingStatementWrapper)
        }
            .flowOn(dispatcherProvider.IO)
            .onStart {
                // Runs downstream of flowOn, so the loading flag is set on the collecting scope's
                // dispatcher before upstream collection starts.
                _uiState.update {
                    it.copy(isLoading = true)
                }
            }
            .onEach { fetchBudgetInfo ->
                if (fetchBudgetInfo.first.totalSpendTarget != null && fetchBudgetInfo.first.spendLeftResponse != null) {
                    // Skipped when either the target or the spend left is missing, which leaves
                    // the previous state in place. buildUiState builds a fresh state rather than
                    // copying the current one.
                    _uiState.update {
                        buildUiState(fetchBudgetInfo.first, fetchBudgetInfo.second)
                    }
                }

                // Sent on every emission of the combined flow while updateResult is set, not only
                // the first.
                updateResult?.let { sendEvent(BudgetAction.ShowToast(it)) }

            }
            .catch {
                // Errors are logged and loading ends. A save's outcome is still reported; an
                // initial load sends no toast, as there is no update to report.
                Timber.d("fetchTotalBudget Error $it")
                _uiState.update { state -> state.copy(isLoading = false) }
                updateResult?.let { result -> sendEvent(BudgetAction.ShowToast(result)) }
            }
            .launchIn(viewModelScope)
    }

    fun validateBudgetInput(
        text: String?
    ): MonthlyBudgetInputUiState {

        val value = parseAmount(text)

        // Valid means within 200..100000 and different from the current target. For example, 1500
        // while the target is 1500 is not valid, yet it has no error.
        val valid =
            value.toLong() != monthlyBudgetInfo.maxValue &&
                    value <= BUDGET_MAX_AMOUNT &&
                    value >= BUDGET_MIN_AMOUNT

        // Only range failures produce a message: the max error above 100000, and the min error
        // below 200, which includes the 0 that unparseable text becomes.
        val error = when {
            value > BUDGET_MAX_AMOUNT ->
                resourceProvider.getString(R.string.monthly_budget_higher_than_max_error)

            value < BUDGET_MIN_AMOUNT ->
                resourceProvider.getString(R.string.monthly_budget_lower_than_min_error)

            else -> null
        }

        // Enables the button for an in-range value whose formatted text differs from the shown
        // total. For example, typing "1500" while $1,500 is shown keeps it disabled.
        _uiState.update {
            it.copy(
                updateButtonEnabled = error == null && _uiState.value.totalString != dollarFormatter.format(value)
            )
        }

        // The returned text is the normalized form, so "1500" comes back as "$1,500".
        return MonthlyBudgetInputUiState(
            budgetEnabled = valid,
            error = error,
            text = dollarFormatter.format(value)
        )
    }


    fun buildUiState(
        fetchBudgetInfo: FetchBudgetInfo,
        billingStatementWrapper: BillingStatementWrapper?
    ): MonthlyBudgetUiState {
        // Missing values fall back to a target of 0 and 0.0 left, and the shared monthlyBudgetInfo
        // is changed in place.
        monthlyBudgetInfo.apply {
            maxValue =
                fetchBudgetInfo.totalSpendTarget ?: 0L

            leftValue =
                fetchBudgetInfo.spendLeftResponse?.spendLeftInPeriod ?: 0.0


            val startDate: String? =
                fetchBudgetInfo.spendLeftResponse?.periodStartDate

            statementDateRange =
                formatPeriodRange(
                    startDate,
                    fetchBudgetInfo.spendLeftResponse?.periodEndDate
                )
        }

        return MonthlyBudgetUiState(monthlyBudgetInfo, dollarFormatter, billingStatementWrapper, resourceProvider,proType = getProType())
    }

    /**
     * Asks the Provider on every call instead of caching the manager.
     */
    fun getProType(): ProTypeManager.ProType = userPermissionManager.get().proType

    /**
     * Non-subscription pros get a single null, so that combine in fetchTotalBudget can still emit.
     * Errors from the billing summary also become null instead of failing the whole load.
     */
    fun getSubscriptionProInfo(): Flow<BillingStatementWrapper?> = when (getProType()) {
        ProTypeManager.ProType.SUBSCRIPTION -> {
            billingAndPaymentsRepository.getBillingSummary()
        }


        else -> flowOf(null)
    }
        .catch {
            emit(null)
        }


    fun onRetry() {
        // Only sends MakePhoneCall through events; nothing is reloaded here.
        sendEvent(BudgetAction.MakePhoneCall)
    }

    fun trackTermsAndConditionsClick() {
        analyticsInterface.trackEvent(
            MobileItemClick(AnalyticsScreenLocation.TERMS_AND_CONDITION.description)
        )
    }

    fun trackUserAction(action: AnalyticsUserAction) {
        // The action description is sent both as the message and in additionalProperties,
        // alongside the screen name.
        analyticsInterface.trackAction(
            screenName = AnalyticsScreenLocation.MONTHLY_BUDGET.description,
            message = action.description,
            additionalProperties = mapOf(
                "description" to action.description,
                "activityLocation" to AnalyticsScreenLocation.MONTHLY_BUDGET.description
            )
        )
    }

    fun onSeeBudgetFaqs() {
        // Records two analytics events only; nothing is sent to the UI.
        trackUserAction(AnalyticsUserAction.MONTHLY_BUDGET_SEE_BUDGET_FAQS)

        analyticsInterface.trackEvent(
            MobileItemClick(
                clickDescription = AnalyticsUserAction.MONTHLY_BUDGET_SEE_BUDGET_FAQS.description
            )

        )
    }

    fun sendEvent(event: BudgetAction) {
        // Launched so that callers don't suspend while emit waits for collectors.
        viewModelScope.launch {
            events.emit(event)
        }
    }

    fun hasBudgetChanged(): Boolean {
        // Compares the shown max with the baseline target as an Int, with a null baseline counting
        // as 0.
        return _uiState.value.max != (this.previousBudgetValue.totalSpendTarget ?: 0L).toInt()
    }

    fun updateBudget(
        text: String?
    ) {

        // Text that matches the shown total is a no-op, with no analytics and no save.
        if (text == _uiState.value.totalString) return


        trackUserAction(AnalyticsUserAction.MONTHLY_BUDGET_UPDATE_BUDGET)
        analyticsInterface.trackEvent(MobileItemClick(AnalyticsUserAction.MONTHLY_BUDGET_UPDATE_BUDGET.description))

        val value = parseAmount(text)



        // Logged with the parsed value even when that value is out of range or 0.
        analyticsInterface.trackEvent(
            AccountSettingChange(
                newValue = value.toString(),
                changeType = AnalyticsUserAction.TEXT_INPUT.description,
                settingName = AnalyticsUserAction.MONTHLY_LEADS_BUDGET.description,
                settingCategory = AnalyticsScreenLocation.BUDGET.description
            )
        )

        // Out-of-range values are not saved. Reloading with false fetches the stored budget again
        // and posts a toast with false.
        if (value > BUDGET_MAX_AMOUNT || value < BUDGET_MIN_AMOUNT) {
            fetchTotalBudget(false)
            return
        }

        // Saves the amount as a whole-dollar Long. The loading flag is set when the save starts.
        spInfoManager.updateSpendTargetFlow(
            spInfo.entityId,
            spInfo.emailAddress,
            value.toLong()
        )
            .flowOn(dispatcherProvider.IO)
            .onStart {
                _uiState.update { it.copy(isLoading = true) }
            }
            .onEach {
                // The reload starts 500 ms after the save result arrives, and its isSuccess
                // becomes the toast value.
                delay(500L)
                fetchTotalBudget(it.isSuccess)
            }
            .catch {
                // A failure here is only logged; no toast is sent and no reload starts.
                Timber.d("updateBudget Error $it")
            }
            .launchIn(viewModelScope)
    }


    fun onViewBillingStatements() {
        trackUserAction(AnalyticsUserAction.MONTHLY_BUDGET_VIEW_BILLING_STATEMENTS)

        analyticsInterface.trackEvent(
            MobileItemClick(
                clickDescription = AnalyticsUserAction.MONTHLY_BUDGET_VIEW_BILLING_STATEMENTS.description
            )
        )

        // Sent after both analytics calls.
        sendEvent(BudgetAction.BillingV2)
    }

    /**
     * Inclusive range in whole dollars, used by both validateBudgetInput and updateBudget.
     */
    companion object {
        private val BUDGET_MAX_AMOUNT = BigInteger.valueOf(100000L)
        private val BUDGET_MIN_AMOUNT = BigInteger.valueOf(200L)

    }
}
