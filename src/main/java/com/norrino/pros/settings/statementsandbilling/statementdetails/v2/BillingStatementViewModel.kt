/*
 * Drives the billing statement details screen: it loads one statement and the tax eligibility, and
 * maps them into a BillingStatementUiState that the screen observes. loadBillingStatements is the
 * entry point: it shows placeholder rows, then writes either statement rows or an error state into
 * the shared _uiState. The private packageId and billingPeriodModel persist between loads and feed
 * the analytics calls and the period labels. One-off navigation requests go out through the event
 * flow.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails.v2

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.pros.R
import com.norrino.pros.settings.statementsandbilling.statementdetails.v2.adapter.BillingStatementViewHolderModel
import com.norrino.pros.settings.statementsandbilling.v2.BillingAndPaymentsRepository
import com.norrino.pros.settings.statementsandbilling.v2.BillingStatementV2
import com.norrino.pros.settings.statementsandbilling.v2.TaxEligibility
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.pros.utilities.kotlinextensions.formatWithPattern
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.ComponentAttributes
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import timber.log.Timber

@HiltViewModel
class BillingStatementViewModel @Inject constructor(
    private val billingAndPaymentsRepository: BillingAndPaymentsRepository,
    private val resourceProvider: ResourceProvider,
    private val analyticsInterface: AnalyticsInterface,
) : ViewModel() {

    companion object {
        const val BILLING_STATEMENTS = "billing statements"
        const val BILLING_STATEMENTS_ERROR = "billing statements: error"
        const val BILLING_STATEMENTS_FALLBACK = "billing statements: fallback"
        const val BILLING_STATEMENTS_EMPTY = "billing statements: empty"
        const val PACKAGE_TYPE = "package type"
        private const val PERIOD_DROPDOWN_TAPPED = "period selection"
        const val GO_BACK = "go back"
        const val REFRESH = "refresh"
        private const val PAST_BILLING_STATEMENT_TAPPED = "Past billing statement tapped"
        const val DEFAULT_PERIOD_SELECTION: String = "MM/DD/YY - MM/DD/YY"
        /**
         * Seven empty placeholder rows, all in the medium font, shown while a load is in progress.
         */
        private val DEFAULT_LIST: List<BillingStatementViewHolderModel> =List(7) {BillingStatementViewHolderModel(null,null,null, font = R.font.national_medium) }
    }

    private val _uiState = MutableStateFlow(BillingStatementUiState())
    /**
     * Read-only view of the screen state; only this class writes to _uiState.
     */
    val uiState get() = _uiState.asStateFlow()

    private val _event = MutableSharedFlow<StatementDetailsEvent>()
    val event = _event.asSharedFlow()

    /**
     * Plain String resolved once when the view model is built, so it does not change later.
     */
    val errorMessage: String = MutableStateFlow(resourceProvider.getString(R.string.try_refreshing_the_page)).asStateFlow().value

    /**
     * Set only after a statement loads; until then, every analytics call sends an empty attribute
     * map.
     */
    private var packageId: String? = null
    /**
     * The selected period. loadBillingStatements only replaces it with a non-null value, so a
     * refresh keeps the last selection.
     */
    private var billingPeriodModel: BillingPeriodModel? = null

    /**
     * Clears any error and puts the fixed placeholder list in place. It also resets the period
     * label and isCurrent, which updatePeriodSelection may have set just before.
     */
    fun showPlaceholders() {
        _uiState.update {
            it.copy(
                errorType = null,
                periodSelection = null,
                source = DEFAULT_LIST,
                salesTax = null,
                isSubscriptionFootnoteVisible = true,
                isCurrent = false,
            )
        }
    }

    fun onFallbackRefresh() {
        analyticsInterface.trackEvent(
            BILLING_STATEMENTS_FALLBACK,
            REFRESH,
            packageId?.let { mutableMapOf(PACKAGE_TYPE to it) } ?: mutableMapOf()
        )
        // Reloads with no argument, so the previously selected period is reused.
        loadBillingStatements()
    }

    fun onErrorRefresh() {
        analyticsInterface.trackEvent(
            BILLING_STATEMENTS_ERROR,
            REFRESH,
            packageId?.let { mutableMapOf(PACKAGE_TYPE to it) } ?: mutableMapOf()
        )
        loadBillingStatements()
    }


    /**
     * Each call starts a new collection in viewModelScope. combine re-runs the block whenever
     * either repository flow emits, so the state can change more than once per call.
     */
    fun loadBillingStatements(billingPeriodModel: BillingPeriodModel? = null) {
        if (billingPeriodModel != null) this.billingPeriodModel = billingPeriodModel
        // Shows the known period label right away, before any data arrives.
        updatePeriodSelection()
        billingAndPaymentsRepository.getBillingStatement(this.billingPeriodModel?.periodValue?.toString()).combine(
            billingAndPaymentsRepository.getTaxEligibility()){ billingDetails, taxEligibility ->
            if (billingDetails == null) {
                // A null statement counts as a generic failure, and the block stops before
                // packageId is touched.
                showError(ErrorStates.GENERIC)
                return@combine
            }
            packageId = billingDetails.productPackageInfo.proPackageProductId
            if (billingDetails.productPackageInfo.isFallbackPackage) {
                // The checks run in order: a fallback package wins over an empty statement list,
                // which wins over period resolution.
                showError(ErrorStates.FALLBACK)
            } else if (billingDetails.statementDetails.isNullOrEmpty()) showError(
                ErrorStates.EMPTY
            ) else if (this.billingPeriodModel == null) {
                // Without a selected period, resolve it from the list of billing periods first
                billingAndPaymentsRepository.getBillingPeriods().onEach { periodModels ->
                    this.billingPeriodModel = periodModels.firstOrNull { it.periodValue == billingDetails.periodValue }
                    // Example: if the statement reports period P and the fetched list holds a
                    // model with value P, that model becomes the selection. If none matches, it
                    // stays null, so periodSelection becomes null and isCurrent becomes true (null
                    // != false).
                    applyStatementDetails(billingDetails, taxEligibility ?: TaxEligibility())
                }.catch { error ->
                    Timber.e(error)
                    // A failure in the period lookup shows the generic error; it is logged here
                    // but not at the outer catch.
                    showError(ErrorStates.GENERIC)
                }.launchIn(viewModelScope)
            } else applyStatementDetails(billingDetails, taxEligibility ?: TaxEligibility())
        }
            .onStart { showPlaceholders() }
            .catch { showError(ErrorStates.GENERIC) }
            .launchIn(viewModelScope)
    }


    fun onGoBack() {
        analyticsInterface.trackEvent(
            BILLING_STATEMENTS,
            GO_BACK,
            packageId?.let { mutableMapOf(PACKAGE_TYPE to it) } ?: mutableMapOf()
        )
        // Emitted through postEvent, so the back request reaches only collectors that are active
        // at that moment.
        postEvent(StatementDetailsEvent.GoBack)
    }

    fun trackScreenView() {
        // Screen and page views both use the same BILLING_STATEMENTS name.
        analyticsInterface.trackScreen(BILLING_STATEMENTS)
        analyticsInterface.trackPageView(BILLING_STATEMENTS)
    }

    fun onPeriodSelectionTapped() {
        analyticsInterface.trackEvent(
            BILLING_STATEMENTS,
            PERIOD_DROPDOWN_TAPPED,
            packageId?.let { mutableMapOf(PACKAGE_TYPE to it) } ?: mutableMapOf()
        )
        // With no selection, toString on null sends the text "null" as the component attribute.
        analyticsInterface.trackSnowplowEvent(
            MobileItemClick(PAST_BILLING_STATEMENT_TAPPED),
            listOf(ComponentAttributes(billingPeriodModel?.periodValue.toString()))
        )
        // Passes the current period value (possibly null) so the picker can mark it.
        postEvent(StatementDetailsEvent.ShowPeriodSelectionEvent(billingPeriodModel?.periodValue))
    }

    @VisibleForTesting
    fun postEvent(event: StatementDetailsEvent) {
        // MutableSharedFlow() has no replay or buffer, so an event emitted while nobody collects
        // is dropped.
        viewModelScope.launch { _event.emit(event) }
    }

    @VisibleForTesting
    fun updatePeriodSelection() {
        // Does nothing when no period is selected, which leaves the existing label and isCurrent
        // as they are.
        if (billingPeriodModel != null) {
            _uiState.update {
                it.copy(
                    periodSelection = billingPeriodModel?.periodDescription,
                    isCurrent = billingPeriodModel?.currentPeriod == true
                )
            }
        }
    }

    /**
     * Records the error screen name and then replaces the whole visible content with the error
     * state.
     */
    fun showError(errorState: ErrorStates) {
        analyticsInterface.trackScreen(
            when (errorState) {
                ErrorStates.EMPTY -> BILLING_STATEMENTS_EMPTY
                ErrorStates.FALLBACK -> BILLING_STATEMENTS_FALLBACK
                ErrorStates.GENERIC -> BILLING_STATEMENTS_ERROR
            }
        )
        // The placeholder label replaces the real one only when a period is known; otherwise the
        // label is cleared.
        _uiState.update {
            // The header quantity is 2 only for a generic error with no selected period, meaning
            // the statement for an unknown period failed; every other case uses 1. FALLBACK uses
            // its own title string instead.
            it.copy(
                errorType = errorState,
                periodSelection = if (billingPeriodModel == null) null else DEFAULT_PERIOD_SELECTION,
                source = null,
                salesTax = null,
                isSubscriptionFootnoteVisible = false,
                isCurrent = false,
                errorTitle =
                if (errorState == ErrorStates.FALLBACK) resourceProvider.getString(R.string.fallback_error_title)
                else resourceProvider.getQuantityString(
                    R.plurals.billing_statement_error_header,
                    if (errorState == ErrorStates.GENERIC && billingPeriodModel == null) 2 else 1
                )
            )
        }
    }

    @VisibleForTesting
    fun applyStatementDetails(billingDetails: BillingStatementV2, taxEligibility: TaxEligibility) =
        _uiState.update {
            // Sales tax is formatted as US currency. The subscription footnote shows only when the
            // package product id equals one fixed id. isCurrent stays true unless the selected
            // period explicitly says it is not current.
            it.copy(
                errorType = null,
                periodSelection = billingPeriodModel?.periodDescription,
                source = billingDetails.toAdapterItems(),
                salesTax = NumberFormat.getCurrencyInstance(Locale.US).format(
                    billingDetails.netSalesTax
                ),
                isSubscriptionFootnoteVisible = billingDetails.productPackageInfo.proPackageProductId == "9cf9e64d-fa59-41e5-8e33-8f8989aad868",
                isCurrent = billingPeriodModel?.currentPeriod != false,
                showPeriodDropdown = true,
                taxEligibility = taxEligibility,
            )
        }

    @VisibleForTesting
    fun BillingStatementV2?.toAdapterItems() = this?.statementDetails?.let { details ->
        details.map { detail ->
            val isCurrentOrTotal = detail == details.first() || detail == details.last()
            // Dates are rendered as MM/dd/yy from the UTC value, and amounts use the US currency
            // format, matching the sales tax.
            BillingStatementViewHolderModel(
                title = detail.description,
                subtitle = DateTime(detail.dateUtc).formatWithPattern("MM/dd/yy"),
                dollar = NumberFormat.getCurrencyInstance(Locale.US).format(detail.amount),
                font = if (isCurrentOrTotal) R.font.national_medium else R.font.national_regular
            )
        }
    } ?: mutableListOf()

}
