/*
 * Drives a billing summary screen. loadData combines the repository's billing summary flow with
 * the current SpInfo. It then picks empty, fallback, per-package or error content and publishes
 * the resulting BillingSummaryItem list through the data StateFlow. While a load is under way the
 * list holds placeholder cards from buildLoadedItems, which is also the initial value. The section
 * builders follow a fixed order: timezone label, package-specific cards, then the shared footer.
 * The pro type from UserPermissionManager and a split test choose the timezone label and the
 * current balance footer wording. Item click lambdas call the open* methods, which log analytics
 * and post a one-shot LaunchEvent on the event SharedFlow.
 */
package com.norrino.pros.settings.statementsandbilling.billingsummary.v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.persistence.entity.SpInfo
import com.norrino.pros.settings.statementsandbilling.v2.BillingAndPaymentsRepository
import com.norrino.pros.settings.statementsandbilling.v2.BillingSummaryResponseV2
import com.norrino.pros.spinfomanager.ProTypeManager
import com.norrino.pros.spinfomanager.ProTypeManager.ProType
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.sharedcomponents.split.SplitTreatment
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.NumberFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class BillingAndPaymentsViewModel @Inject constructor(
    private val spInfoManager: SpInfoManager,
    private val analyticsInterface: AnalyticsInterface,
    private val billingAndPaymentsRepository: BillingAndPaymentsRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: ResourceProvider,
    private val splitRepository: SplitRepository,
    private val userPermissionManager: UserPermissionManager,
) : ViewModel() {

    /**
     * buildLoadedItems runs during construction, so resourceProvider, userPermissionManager and
     * splitRepository must already be usable when Hilt creates this view model.
     */
    private val _data = MutableStateFlow<List<BillingSummaryItem>>(buildLoadedItems())
    val data = _data.asStateFlow()

    /**
     * No replay or extra buffer is configured, so an event emitted while nothing collects is not
     * kept for a later collector; emit suspends until current subscribers take it.
     */
    private val _event = MutableSharedFlow<LaunchEvent>()
    val event = _event.asSharedFlow()

    /**
     * Each call starts a new collection in viewModelScope. requireSpInfo runs once, right away on
     * the caller's thread, because flowOf takes an already computed value, so every billing
     * summary emission is paired with that same SpInfo. flowOn moves the repository flow, the
     * transform and the _data assignments onto the io dispatcher. The branches are checked in
     * order: empty state, then fallback package, then package id.
     */
    fun loadData() {
        billingAndPaymentsRepository.getBillingSummary()
            .combine(flowOf(spInfoManager.requireSpInfo())) { wrapper, spInfo ->
                when {
                    // The empty state wins even if a statement is present, and its footer items
                    // carry no package id.
                    wrapper.isEmptyState -> {
                        analyticsInterface.trackScreen(EMPTY_SCREEN_NAME)
                        buildEmptyContent()
                    }
                    // A fallback package gets the error layout with its own title, and its refresh
                    // button is tracked under the fallback screen name before reloading. The
                    // message and button text keep the buildErrorItems defaults.
                    wrapper.billingStatement.productPackageInfo.isFallbackPackage -> {
                        analyticsInterface.trackScreen(FALLBACK_SCREEN_NAME)
                        buildErrorItems(
                            titleText = resourceProvider.getString(R.string.fallback_error_title),
                            primaryButtonClicked = {
                                analyticsInterface.trackAction(FALLBACK_SCREEN_NAME, REFRESH)
                                loadData()
                            },
                            packageId = wrapper.billingStatement.productPackageInfo.proPackageProductId
                        )
                    }
                    else -> {
                        val billingSummaryResponseV2 = wrapper.billingStatement
                        // Each known product package id has its own set of billing items
                        when (billingSummaryResponseV2.productPackageInfo.proPackageProductId) {
                            "83a020a9-ff54-4501-9316-3dfd67f0a77e" -> buildBudgetSection(
                                billingSummaryResponseV2,
                                spInfo
                            )
                            "9cf9e64d-fa59-41e5-8e33-8f8989aad868" -> buildDiscountSection(
                                billingSummaryResponseV2,
                                spInfo
                            )
                            "dc63fc4b-927e-49dc-94a0-cdb9ffe14f20" -> buildNoBudgetSection(
                                billingSummaryResponseV2,
                                spInfo
                            )
                            else -> {
                                // An unrecognised package id is shown like a load failure, but the
                                // id is kept, so footer analytics still report it.
                                analyticsInterface.trackScreen(ERROR_SCREEN_NAME)
                                buildErrorItems(
                                    packageId = billingSummaryResponseV2.productPackageInfo.proPackageProductId
                                )
                            }
                        }
                    }
                }
            }
            .onStart { _data.value = buildLoadedItems() }
            .onEach { _data.value = it }
            .catch { error ->
                Timber.e(error)
                // The catch covers exceptions from the repository flow, the combine transform (for
                // example an Instant.parse failure on a malformed date) and the onEach assignment,
                // since all are upstream of it. After catching, the flow completes, so only
                // another loadData call loads again.
                analyticsInterface.trackScreen(ERROR_SCREEN_NAME)
                _data.value = buildErrorItems()
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    /**
     * Tags the event with the package id, records an item click, then asks the UI to open budget
     * editing.
     */
    fun openEditBudget(packageId: String) {
        analyticsInterface.trackEvent(SCREEN_NAME, EDIT_BUDGET, mapOf(PACKAGE_TYPE to packageId))
        analyticsInterface.trackItemClick(MobileItemClick(EDIT_BUDGET))
        postEvent(LaunchEvent.LaunchEditBudget)
    }

    /**
     * A null packageId sends an empty property map instead of the package type entry;
     * openHelpArticle and openBillingStatements follow the same pattern.
     */
    fun openChatWithSupport(packageId: String? = null) {
        analyticsInterface.trackEvent(
            SCREEN_NAME,
            CHAT_WITH_SUPPORT,
            packageId?.let { mapOf(PACKAGE_TYPE to it) } ?: mutableMapOf()
        )
        analyticsInterface.trackItemClick(MobileItemClick(CHAT_WITH_SUPPORT))
        postEvent(LaunchEvent.LaunchChatWithSupport)
    }

    /**
     * Only the event is tracked here, with no item click. The help centre link comes from a string
     * resource and travels inside the launch event.
     */
    fun openHelpArticle(packageId: String? = null) {
        analyticsInterface.trackEvent(
            SCREEN_NAME,
            SEE_HELP_ARTICLE,
            packageId?.let { mapOf(PACKAGE_TYPE to it) } ?: mutableMapOf()
        )
        postEvent(
            LaunchEvent.LaunchVisitHelpCenter(
                resourceProvider.getString(R.string.billing_and_payments_faq_link)
            )
        )
    }

    fun openBillingStatements(packageId: String? = null) {
        analyticsInterface.trackEvent(
            SCREEN_NAME,
            BILLING_STATEMENTS,
            packageId?.let { mapOf(PACKAGE_TYPE to it) } ?: mutableMapOf()
        )
        analyticsInterface.trackItemClick(MobileItemClick(BILLING_STATEMENTS))
        postEvent(LaunchEvent.LaunchBillingStatements)
    }

    /**
     * Logs both a screen view and a page view under SCREEN_NAME; loadData logs its empty, fallback
     * and error screen names separately.
     */
    fun trackScreenView() {
        analyticsInterface.trackScreen(SCREEN_NAME)
        analyticsInterface.trackPageView(SCREEN_NAME)
    }

    /**
     * Emission runs in its own coroutine, so callers, including plain item click lambdas, need not
     * suspend.
     */
    fun postEvent(event: LaunchEvent) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Section for the package routed here by loadData: timezone label, account cards, then footer
     * items bound to this package id.
     */
    fun buildNoBudgetSection(
        billingSummaryResponseV2: BillingSummaryResponseV2,
        spInfo: SpInfo
    ): List<BillingSummaryItem> = buildList {
        add(BillingSummaryItem.TimeZoneLabelItem(getTimezoneLabel()))
        addAll(buildNoBudgetItems(billingSummaryResponseV2, spInfo))
        addAll(buildFooterItems(billingSummaryResponseV2.productPackageInfo.proPackageProductId))
    }

    /**
     * Unlike the budget and discount variants, there is no package-specific card. The last payment
     * card needs both a date and a positive amount, so an amount of 0.0 with a date present adds
     * nothing.
     */
    fun buildNoBudgetItems(
        billingSummaryResponseV2: BillingSummaryResponseV2,
        spInfo: SpInfo
    ): List<BillingSummaryItem> = buildList {
        add(idNumberItem(spInfo.entityId))
        add(accountStatusItem(billingSummaryResponseV2))
        billingSummaryResponseV2.lastPaymentDateUtc?.let {
            if (billingSummaryResponseV2.lastPaymentAmount > 0) {
                add(lastPaymentItem(billingSummaryResponseV2.lastPaymentAmount, it))
            }
        }
        // A pastDueAmount of zero or less leaves the card out; the current balance card is always
        // added last.
        if (billingSummaryResponseV2.pastDueAmount > 0) {
            add(pastDueItem(billingSummaryResponseV2.pastDueAmount))
        }
        add(currentBalanceItem(billingSummaryResponseV2, currentBalanceFooter()))
    }

    fun buildBudgetSection(
        billingSummaryResponseV2: BillingSummaryResponseV2,
        spInfo: SpInfo
    ): List<BillingSummaryItem> = buildList {
        add(BillingSummaryItem.TimeZoneLabelItem(getTimezoneLabel()))
        addAll(buildBudgetItems(billingSummaryResponseV2, spInfo))
        addAll(buildFooterItems(billingSummaryResponseV2.productPackageInfo.proPackageProductId))
    }

    /**
     * The monthly budget card shows 0 when totalSpendTarget is null, formatted as $0.00. Its edit
     * link calls openEditBudget with this package id.
     */
    fun buildBudgetItems(
        billingSummaryResponseV2: BillingSummaryResponseV2,
        spInfo: SpInfo
    ): List<BillingSummaryItem> = buildList {
        add(idNumberItem(spInfo.entityId))
        add(
            BillingSummaryItem.CardItem(
                title = resourceProvider.getString(R.string.billing_and_payments_monthly_budget),
                message = DOLLAR_FORMAT.format(billingSummaryResponseV2.productPackageInfo.totalSpendTarget ?: 0L),
                link = resourceProvider.getString(R.string.billing_and_payments_edit_budget),
                onLinkClicked = { openEditBudget(billingSummaryResponseV2.productPackageInfo.proPackageProductId) }
            )
        )
        add(accountStatusItem(billingSummaryResponseV2))
        val lastPaymentDate = billingSummaryResponseV2.lastPaymentDateUtc
        // Same rule as in buildNoBudgetItems, written as one condition.
        if (billingSummaryResponseV2.lastPaymentAmount > 0 && lastPaymentDate != null) {
            add(lastPaymentItem(billingSummaryResponseV2.lastPaymentAmount, lastPaymentDate))
        }
        if (billingSummaryResponseV2.pastDueAmount > 0) {
            add(pastDueItem(billingSummaryResponseV2.pastDueAmount))
        }
        add(currentBalanceItem(billingSummaryResponseV2, currentBalanceFooter()))
    }

    fun buildDiscountSection(
        billingSummaryResponseV2: BillingSummaryResponseV2,
        spInfo: SpInfo
    ): List<BillingSummaryItem> = buildList {
        add(BillingSummaryItem.TimeZoneLabelItem(getTimezoneLabel()))
        addAll(buildDiscountItems(billingSummaryResponseV2, spInfo))
        addAll(buildFooterItems(billingSummaryResponseV2.productPackageInfo.proPackageProductId))
    }

    fun buildDiscountItems(
        billingSummaryResponseV2: BillingSummaryResponseV2,
        spInfo: SpInfo
    ): List<BillingSummaryItem> = buildList {
        add(idNumberItem(spInfo.entityId))
        // The discount card appears only for a non-null percent above zero. The value is passed
        // straight into the formatted string, so 10 fills the placeholder with 10.
        billingSummaryResponseV2.productPackageInfo.subscriptionDiscountPercent?.let {
            if (it > 0L) {
                add(
                    BillingSummaryItem.CardItem(
                        title = resourceProvider.getString(R.string.billing_and_payments_subscription_discount),
                        message = resourceProvider.getFormattedString(R.string.billing_and_payments_percent_off_each_lead, it)
                    )
                )
            }
        }
        add(accountStatusItem(billingSummaryResponseV2))
        val lastPaymentDate = billingSummaryResponseV2.lastPaymentDateUtc
        if (billingSummaryResponseV2.lastPaymentAmount > 0 && lastPaymentDate != null) {
            add(lastPaymentItem(billingSummaryResponseV2.lastPaymentAmount, lastPaymentDate))
        }
        if (billingSummaryResponseV2.pastDueAmount > 0) {
            add(pastDueItem(billingSummaryResponseV2.pastDueAmount))
        }
        add(currentBalanceItem(billingSummaryResponseV2, currentBalanceFooter()))
    }

    /**
     * The entity id is shown as plain decimal text with no grouping, so 1234567 stays 1234567.
     */
    fun idNumberItem(entityId: Long) = BillingSummaryItem.CardItem(
        title = resourceProvider.getString(R.string.billing_and_payments_id_number),
        message = entityId.toString(),
    )

    /**
     * billingStatus is shown exactly as the repository returns it.
     */
    fun accountStatusItem(
        billingSummaryResponseV2: BillingSummaryResponseV2
    ) = BillingSummaryItem.CardItem(
        title = resourceProvider.getString(R.string.billing_and_payments_account_status),
        message = billingSummaryResponseV2.billingStatus,
    )

    /**
     * The date is read as an ISO-8601 instant and shown in the America/Denver zone, so an instant
     * at 03:00 UTC lands on the previous calendar day there. The month abbreviation follows the
     * device's default locale. A malformed string throws, and loadData's catch turns that into
     * error items.
     */
    fun lastPaymentItem(
        lastPaymentAmount: Double,
        lastPaymentDateUtc: String
    ) = BillingSummaryItem.CardItem(
        title = resourceProvider.getString(R.string.billing_and_payments_last_payment),
        message = resourceProvider.getFormattedString(
            R.string.billing_and_payments_last_payment_received_on,
            DOLLAR_FORMAT.format(lastPaymentAmount),
            Instant.parse(lastPaymentDateUtc)
                .atZone(ZoneId.of("America/Denver"))
                .format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))
        ),
    )

    /**
     * footerText defaults to an empty string, and a null also becomes empty, so the card always
     * gets a non-null footer; every call shown uses the default.
     */
    fun pastDueItem(amount: Double, footerText: String? = "") = BillingSummaryItem.CardItem(
        title = resourceProvider.getString(R.string.billing_and_payments_past_due_balance),
        message = resourceProvider.getFormattedString(
            R.string.billing_and_payments_due_immediately,
            DOLLAR_FORMAT.format(amount)
        ),
        footer = footerText.orEmpty()
    )

    /**
     * nextPaymentDateUtc goes through the same parse and Denver-zone formatting as the last
     * payment date, and can throw the same way. In every call shown, the footer comes from
     * currentBalanceFooter.
     */
    fun currentBalanceItem(
        billingSummaryResponseV2: BillingSummaryResponseV2,
        footerText: String?,
    ) = BillingSummaryItem.CardItem(
        title = resourceProvider.getString(R.string.billing_and_payments_current_balance),
        message = resourceProvider.getFormattedString(
            R.string.billing_and_payments_current_balance_due_on,
            DOLLAR_FORMAT.format(billingSummaryResponseV2.currentAmountDue),
            Instant.parse(billingSummaryResponseV2.nextPaymentDateUtc)
                .atZone(ZoneId.of("America/Denver"))
                .format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))
        ),
        footer = footerText.orEmpty()
    )

    /**
     * This is the shared tail of the content, loading, empty and error lists: spacer, divider,
     * billing statements row and FAQ item. The click lambdas capture packageId, so footer
     * analytics report whichever id the list was built with, or an empty property map when it is
     * null.
     */
    fun buildFooterItems(packageId: String? = null): List<BillingSummaryItem> {
        return listOf(
            BillingSummaryItem.SpacerItem,
            BillingSummaryItem.GrayDividerItem,
            BillingSummaryItem.StandardItem(
                title = resourceProvider.getString(R.string.billing_and_payments_billing_statements_title),
                onClick = { openBillingStatements(packageId) }
            ),
            BillingSummaryItem.FaqItem(
                onViewHelpCenterClicked = { openHelpArticle(packageId) },
                onChatWithSupportClicked = { openChatWithSupport(packageId) }
            )
        )
    }

    private fun getProType(): ProTypeManager.ProType {
        return userPermissionManager.proType
    }

    /**
     * Subscription pros get the subscription label only while the split test is on, otherwise the
     * generic one. Monthly budget and opportunity leads share one label, and any other type gets
     * the generic label.
     */
    fun getTimezoneLabel(): String {
        return when (getProType()) {
            ProType.SUBSCRIPTION ->
                resourceProvider.getString(
                    if (isSubscriptionTypeEnabled())
                        R.string.timezone_label_subscription
                    else
                        R.string.timezone_label
                )
            ProType.MONTHLY_BUDGET -> resourceProvider.getString(R.string.timezone_label_ppl_or_olo)
            ProType.OPPORTUNITY_LEADS -> resourceProvider.getString(R.string.timezone_label_ppl_or_olo)
            else -> resourceProvider.getString(R.string.timezone_label)
        }
    }

    /**
     * Defaults are evaluated on each call. The default refresh action logs under the error screen
     * name and reruns loadData, which first swaps the list back to placeholders. The fallback
     * branch replaces only the title, the action and the package id.
     */
    fun buildErrorItems(
        titleText: String = resourceProvider.getString(R.string.we_were_unable_to_load_billing_and_payments),
        messageText: String = resourceProvider.getString(R.string.try_refreshing_the_page),
        primaryButtonText: String = resourceProvider.getString(R.string.refresh),
        primaryButtonClicked: () -> Unit = {
            analyticsInterface.trackAction(ERROR_SCREEN_NAME, REFRESH)
            loadData()
        },
        packageId: String? = null
    ): List<BillingSummaryItem> = buildList {
        add(BillingSummaryItem.SpacerItem)
        add(
            BillingSummaryItem.ErrorItem(
                titleText = titleText,
                messageText = messageText,
                primaryButtonText = primaryButtonText,
                primaryButtonClicked = primaryButtonClicked
            )
        )
        // The footer still appears under the error, so the statements, help and chat entries stay
        // reachable after a failed load.
        addAll(buildFooterItems(packageId))
    }

    /**
     * With the split test on, subscription pros get the same test footer as monthly budget and
     * opportunity leads; with it off they get the subscription footer. Other pro types get the
     * generic footer.
     */
    fun currentBalanceFooter(): String {
        return when (getProType()) {
            ProType.SUBSCRIPTION ->
                resourceProvider.getString(
                    if (isSubscriptionTypeEnabled())
                        R.string.billing_and_payments_generic_current_balance_footer_test
                    else
                        R.string.billing_and_payments_subscription_current_balance_footer
                )
            ProType.MONTHLY_BUDGET -> resourceProvider.getString(R.string.billing_and_payments_generic_current_balance_footer_test)
            ProType.OPPORTUNITY_LEADS -> resourceProvider.getString(R.string.billing_and_payments_generic_current_balance_footer_test)
            else -> resourceProvider.getString(R.string.billing_and_payments_generic_current_balance_footer)
        }
    }

    /**
     * Used for the repository's empty state: placeholder texts instead of account values, followed
     * by footer items without a package id.
     */
    fun buildEmptyContent(): List<BillingSummaryItem> = buildList {
        add(BillingSummaryItem.TimeZoneLabelItem(getTimezoneLabel()))
        addAll(buildEmptyItems())
        addAll(buildFooterItems())
    }

    /**
     * This skeleton list is the initial state and is set again each time loadData starts. The four
     * main cards carry titles with a loading flag and no message.
     */
    fun buildLoadedItems(): List<BillingSummaryItem> = buildList {
        add(
            BillingSummaryItem.TimeZoneLabelItem(getTimezoneLabel())
        )
        add(
            BillingSummaryItem.CardItem(
                title = resourceProvider.getString(R.string.billing_and_payments_id_number),
                loading = true
            )
        )
        add(
            BillingSummaryItem.CardItem(
                title = resourceProvider.getString(R.string.billing_and_payments_account_status),
                loading = true
            )
        )
        add(
            BillingSummaryItem.CardItem(
                title = resourceProvider.getString(R.string.billing_and_payments_last_payment),
                loading = true
            )
        )
        // Only this card also sets footerLoading.
        add(
            BillingSummaryItem.CardItem(
                title = resourceProvider.getString(R.string.billing_and_payments_current_balance),
                loading = true,
                footerLoading = true
            )
        )
        addAll(buildFooterItems())
    }

    /**
     * Unlike the loading skeleton, these cards carry fixed placeholder messages. The current
     * balance card still gets the pro-type footer.
     */
    fun buildEmptyItems(): List<BillingSummaryItem> = buildList {
        add(
            BillingSummaryItem.CardItem(
                title = resourceProvider.getString(R.string.billing_and_payments_id_number),
                message = resourceProvider.getString(R.string.billing_and_payments_empty_account_id),
            )
        )
        add(
            BillingSummaryItem.CardItem(
                title = resourceProvider.getString(R.string.billing_and_payments_account_status),
                message = resourceProvider.getString(R.string.billing_and_payments_empty_message),
            )
        )
        add(
            BillingSummaryItem.CardItem(
                title = resourceProvider.getString(R.string.billing_and_payments_last_payment),
                message = resourceProvider.getString(R.string.billing_and_payments_empty_message),
            )
        )
        add(
            BillingSummaryItem.CardItem(
                title = resourceProvider.getString(R.string.billing_and_payments_current_balance),
                message = resourceProvider.getString(R.string.billing_and_payments_empty_message),
                footer = currentBalanceFooter()
            )
        )
    }

    /**
     * Only OnTreatment counts as on; any other treatment counts as off. The split is queried on
     * every call, including each getTimezoneLabel and currentBalanceFooter call.
     */
    fun isSubscriptionTypeEnabled(): Boolean {
        return splitRepository.getTestGroup(SplitTest.PRO_LEADS_ENABLE_SUBSCRIPTION_PRO_TYPE_FOR_OL_LEADS) == SplitTreatment.OnTreatment
    }

    companion object {
        private const val SCREEN_NAME = "billing and payments"
        private const val PACKAGE_TYPE = "package type"
        private const val EDIT_BUDGET = "edit budget"
        private const val REFRESH = "refresh"
        private const val CHAT_WITH_SUPPORT = "chat with support"
        private const val SEE_HELP_ARTICLE = "see help article"
        private const val BILLING_STATEMENTS = "billing statements"

        /**
         * These screen names let analytics separate empty, fallback and error views from the
         * normal SCREEN_NAME view.
         */
        private const val EMPTY_SCREEN_NAME = "billing and payments: empty"
        private const val FALLBACK_SCREEN_NAME = "billing and payments: fallback"
        private const val ERROR_SCREEN_NAME = "billing and payments: error"

        /**
         * US currency format fixed at exactly two decimals: 1234.5 becomes $1,234.50 and a Long
         * 150 becomes $150.00. One instance is shared by every caller.
         */
        private val DOLLAR_FORMAT = NumberFormat.getCurrencyInstance(Locale.US).apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 2
        }
    }
}
