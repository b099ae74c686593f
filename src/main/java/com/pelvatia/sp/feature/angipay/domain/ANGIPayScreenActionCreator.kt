/*
 * Builds the async actions behind the payment screens: moving to each screen, loading the data
 * that fills it, changing the provider's payment settings and sending payment requests. Each
 * public method returns an action from coroutineAuthedAsyncAction or coroutineAsyncAction instead
 * of doing the work itself. When that action runs, it reads currentState, often dispatches a
 * request marker, calls ANGIPayRepository and passes the result to handleResult along with success
 * and failure objects built by the private extensions at the end. Those objects receive the
 * running AsyncAction, and many also receive this creator so they can call its other methods.
 * Every method that needs the session provider stops without dispatching anything when
 * currentState.session.sp is null.
 */
package com.pelvatia.sp.feature.angipay.domain

import android.content.res.Resources
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.SetPaymentProcessorsRequest
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.collectpayment.selectrecipient.RecipientLead
import com.pelvatia.sp.middleware.coroutineAsyncAction
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.util.delayedAction
import com.pelvatia.sp.util.handleResult
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * One instance is shared per application scope. store, resources and analytics are internal, so
 * code in the same module that is handed this instance, such as the result handlers below, can
 * read them.
 */
@ApplicationScope
class ANGIPayScreenActionCreator @Inject constructor(
    internal val store: Store<AppState, Any>,
    private val angiPayRepository: ANGIPayRepository,
    internal val resources: Resources,
    internal val analytics: ALAnalytics,
    private val coroutineScope: CoroutineScope
) : CoroutineScope {

    /**
     * Coroutines launched from this class use the injected scope's context, so they share its job
     * and cancellation.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * Navigation is dispatched before loading. loadInvoices filters by the recipient already held
     * in the apply-invoice confirm state.
     */
    fun toANGIPaySelectInvoiceScreen() = coroutineAuthedAsyncAction {
        dispatch(ToANGIPaySelectInvoiceScreen)
        dispatch(loadInvoices())
    }

    /**
     * Both arguments default to null. The screen logic lives in a routine object built by
     * requestPaymentScreenAction, not in a lambda.
     */
    fun toANGIPayRequestPaymentScreen(
        invoice: Invoice? = null,
        recipient: RecipientLead? = null
    ) = coroutineAuthedAsyncAction(
        requestPaymentScreenAction(recipient, invoice)
    )

    /**
     * Navigates first, then loads the hub summary that the activity hub shows.
     */
    fun toANGIPayActivityHubScreen() = coroutineAuthedAsyncAction {
        dispatch(ToANGIPayActivityHubScreen)
        dispatch(getPaymentHubSummary())
    }

    /**
     * Dispatches three actions in order: navigation, the interchange-fee status check, then the
     * summary load.
     */
    fun toANGIPayHubScreen() = coroutineAuthedAsyncAction {
        dispatch(ToANGIPayHubScreen)
        dispatch(getInterchangeFeeStatus())
        dispatch(getPaymentHubSummary())
    }

    /**
     * Unlike the other screen entries, the first-page load is dispatched before the navigation
     * action.
     */
    fun toANGIPayPaymentsScreen() = coroutineAuthedAsyncAction {
        dispatch(loadFirstPayments(recentPaymentsFilters))
        dispatch(ToAngiPayPaymentsScreen)
    }

    /**
     * Same order as the payments screen, but with the unpaid-request status filters.
     */
    fun toANGIPayUnpaidRequestsScreen() = coroutineAuthedAsyncAction {
        dispatch(loadFirstPayments(unpaidRequestsFilters))
        dispatch(ToAngiPayUnpaidRequestsScreen)
    }

    /**
     * Private, and used only by toANGIPayHubScreen. No request marker is dispatched before the
     * call.
     */
    private fun getInterchangeFeeStatus() = coroutineAuthedAsyncAction {
        val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction

        handleResult(
            angiPayRepository.getInterchangeFeeStatus(sp.id),
            interchangeFeeStatusSuccess(),
            interchangeFeeStatusError()
        )
    }

    /**
     * The success handler receives this creator as well as the running action.
     */
    fun onInterchangeFeeConsentClick() = coroutineAuthedAsyncAction {
        val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction

        handleResult(
            angiPayRepository.consentInterchangeFee(sp.id),
            onInterchangeFeeConsentClickSuccess(),
            onInterchangeFeeConsentClickError()
        )
    }

    /**
     * Both optional actions go to the matching handler, so a caller can choose what follows each
     * outcome. SetPaymentProcessorsRequest is dispatched before the repository call, and the
     * processor name sent is a fixed literal.
     */
    fun setSpPrimaryPaymentProcessor(
        onSuccessAction: Any? = null,
        onErrorAction: Any? = null
    ) = coroutineAuthedAsyncAction {
        val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction

        dispatch(SetPaymentProcessorsRequest)

        handleResult(
            angiPayRepository.setSpPrimaryPaymentProcessor(sp.id, "ANGIPay"),
            setSpPrimaryPaymentProcessorSuccess(onSuccessAction = onSuccessAction),
            setSpPrimaryPaymentProcessorError(onErrorAction = onErrorAction)
        )
    }

    /**
     * Makes the same repository call as setSpPrimaryPaymentProcessor. Here, though, the invoice
     * and recipient go to the success handler, which is given this creator so it can carry on to
     * the request-payment flow.
     */
    fun setSpPrimaryPaymentProcessorAndGoToRequestPayment(
        invoice: Invoice?,
        recipient: RecipientLead?
    ) = coroutineAuthedAsyncAction {
        val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction

        dispatch(SetPaymentProcessorsRequest)

        handleResult(
            angiPayRepository.setSpPrimaryPaymentProcessor(sp.id, "ANGIPay"),
            setSpPrimaryPaymentProcessorAndGoToRequestPaymentSuccess(
                invoice,
                recipient
            ),
            setSpPrimaryPaymentProcessorAndGoToRequestPaymentError()
        )
    }

    /**
     * Without a recipient, alUserId and customerId are both null, so the query is not narrowed by
     * them. The numeric and null arguments are passed as fixed values.
     */
    fun loadInvoices() = coroutineAuthedAsyncAction {
        val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction
        val recipient = currentState.angiPayScreenState.angiPayApplyInvoiceConfirmState.recipient
        val alUserId = recipient?.leadId
        val customerId = recipient?.customerId
        dispatch(GetInvoicesSelectRequest)

        handleResult(
            angiPayRepository.getInvoicesBySpid(
                sp.id,
                100L,
                0L,
                alUserId,
                null,
                customerId,
                invoiceStatusFilters
            ),
            loadInvoicesSuccess(),
            loadInvoicesError()
        )
    }

    /**
     * Returns silently, with no request marker, when there is no recipient or the recipient's
     * category has no id. Only that single id is sent, wrapped in a list.
     */
    fun getCategoriesByIds() = coroutineAuthedAsyncAction {
        val state = currentState.angiPayScreenState.angiPayApplyInvoiceConfirmState
        val recipient = state.recipient ?: return@coroutineAuthedAsyncAction
        val idList = recipient.category?.id ?: return@coroutineAuthedAsyncAction

        dispatch(GetCategoryByIdRequest)

        handleResult(
            angiPayRepository.getCategoriesByIds(listOf(idList), null),
            getCategoriesByIdsSuccess(),
            getCategoriesByIdsError()
        )
    }

    /**
     * GoBack and RequestPaymentWithSMS go straight to the store. Then a delayed action is
     * dispatched that runs the SMS success routine after 2500 ms.
     */
    fun fromSmsClientGoToPaymentSuccessScreen() = coroutineAsyncAction {
        store.dispatch(GoBack())
        store.dispatch(RequestPaymentWithSMS)
        dispatch(
            delayedAction(
                delay = 2500L,
                action = coroutineAsyncAction(smsPaymentSuccessAction())
            )
        )
    }

    /**
     * Like the SMS variant but without a delay: it goes back, records that no SMS was used, then
     * navigates to the success screen.
     */
    fun goToPaymentSuccessScreen() = coroutineAsyncAction {
        store.dispatch(GoBack())
        store.dispatch(RequestPaymentWithoutSMS)
        dispatch(ToAngiPaymentRequestSuccessScreen)
    }

    /**
     * invoiceId must be a decimal number string, because toLong throws on anything else before the
     * request marker is dispatched.
     */
    fun getInvoiceDetails(invoiceId: String) = coroutineAuthedAsyncAction {
        val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction
        dispatch(GetInvoiceDetailsRequest)
        handleResult(
            angiPayRepository.getInvoiceDetails(sp.id, invoiceId.toLong()),
            getInvoiceDetailsSuccess(),
            getInvoiceDetailsError()
        )
    }

    /**
     * The requested optIn value is passed to the success action, so the handler knows which state
     * was asked for.
     */
    fun toggleOptIn(
        optIn: Boolean
    ) = coroutineAuthedAsyncAction {
        val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction
        handleResult(
            angiPayRepository.toggleOptIn(sp.id, optIn),
            toggleOptInSuccess(optIn),
            toggleOptInError()
        )
    }

    /**
     * Gathers the whole request from the request-payment state and the recipient in the
     * apply-invoice confirm state, then sends it in one repository call.
     */
    fun sendPaymentRequest() = coroutineAuthedAsyncAction {
        val requestPaymentState = currentState.angiPayScreenState.angiPayRequestPaymentState
        val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction
        // isBmt controls contactId below and is passed to the success handler. For the amount,
        // amountValue must be non-null or the !! throws. Commas are removed, a value that does not
        // parse becomes zero, and the point moves two places before toInt drops any remaining
        // fraction. For example, "1,234.567" becomes 1234.567, then 123456.7, then 123456 cents.
        val isBmt = currentState.session.isBmtEnabled

        // Amount is sent in cents
        val amount =
            (requestPaymentState.amountValue!!.replace(",", "").toBigDecimalOrNull() ?: BigDecimal.ZERO)
                .movePointRight(2).toInt()
        val recipient = currentState.angiPayScreenState.angiPayApplyInvoiceConfirmState.recipient
        val recipientInfo = recipient?.recipientInfo

        val invoice = requestPaymentState.invoice

        // The invoice's user id takes precedence. The recipient's user id is used only when there
        // is no invoice or its alUserId is null.
        val userId = invoice?.alUserId ?: recipientInfo?.userId
        // contactId is sent only when BMT is enabled and recipient info exists. Otherwise it is
        // null.
        val contactId = if (isBmt && recipientInfo != null) {
            recipientInfo.contactId
        } else {
            null
        }

        // Maps the selected option's display label back to a fixed code by comparing it with the
        // localized option strings. A null option is treated as an empty string, and any label
        // that matches none of them gives an empty code.
        val paymentType = when (requestPaymentState.paymentTypeOption ?: "") {
            resources.getString(R.string.angi_pay_payment_request_payment_type_edit_option_trip_charge) -> "TRIP_CHARGED"
            resources.getString(R.string.angi_pay_payment_request_payment_type_edit_option_estimate_fee) -> "ESTIMATE_FEE"
            resources.getString(R.string.angi_pay_payment_request_payment_type_edit_option_down_init_payment) -> "DOWN_PAYMENT"
            resources.getString(R.string.angi_pay_payment_request_payment_type_edit_option_partial_payment) -> "PARTIAL_PAYMENT"
            resources.getString(R.string.angi_pay_payment_request_payment_type_edit_option_final_total_payment) -> "FINAL_PAYMENT"
            resources.getString(R.string.angi_pay_payment_request_payment_type_edit_option_recurring_payment) -> "RECURRING_PAYMENT"
            resources.getString(R.string.angi_pay_payment_request_payment_type_edit_option_other) -> "OTHER"
            else -> ""
        }

        // The request marker is dispatched only after every field above has been computed, so an
        // exception while computing them leaves no pending request state.
        dispatch(SendPaymentRequest)

        // Missing recipient name, phone or email are sent as empty strings. invoiceId and leadId
        // stay nullable.
        handleResult(
            angiPayRepository.sendPaymentRequest(
                spId = sp.id,
                amount = amount,
                serviceCategory = requestPaymentState.categoryNamesAsStr,
                paymentType = paymentType,
                message = requestPaymentState.paymentNoteInput.text,
                invoiceId = requestPaymentState.invoice?.invoiceId,
                userId = userId,
                contactId = contactId,
                recipientFirstName = recipientInfo?.firstName ?: "",
                recipientLastName = recipientInfo?.lastName ?: "",
                recipientPhone = recipientInfo?.phoneNumber ?: "",
                recipientEmail = recipientInfo?.emailAddress ?: "",
                leadId = recipient?.leadId
            ),
            sendPaymentRequestSuccess(isBmt),
            sendPaymentRequestError()
        )
    }

    /**
     * Public so other methods can dispatch it directly. The hub and activity hub entries both use
     * it.
     */
    fun getPaymentHubSummary() = coroutineAuthedAsyncAction {
        val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction

        dispatch(GetPaymentHubDetailsRequest)
        handleResult(
            angiPayRepository.getPaymentHubSummary(spId = sp.id),
            getPaymentHubSummarySuccess(),
            getPaymentHubSummaryError()
        )
    }

    /**
     * Always loads page 0 with the default page size of 10.
     */
    fun loadFirstPayments(status: List<String>) = coroutineAuthedAsyncAction {
        dispatch(getPayments(status))
    }

    /**
     * Skips the call while a load is in progress, so repeated scroll triggers cannot request the
     * same next page twice. The next page is pageNum + 1.
     */
    fun loadMoreRecentPayments() = coroutineAuthedAsyncAction {
        val paymentsState = currentState.angiPayScreenState.angiPayPaymentsScreenState
        if (paymentsState.isLoading) return@coroutineAuthedAsyncAction

        dispatch(getPayments(recentPaymentsFilters, paymentsState.pageNum + 1))
    }

    /**
     * Same guard and page step as loadMoreRecentPayments, but it reads the unpaid-requests screen
     * state and uses the unpaid filters.
     */
    fun loadMoreUnpaidRequests() = coroutineAuthedAsyncAction {
        val paymentsState = currentState.angiPayScreenState.angiPayUnpaidRequestsScreenState
        if (paymentsState.isLoading) return@coroutineAuthedAsyncAction

        dispatch(getPayments(unpaidRequestsFilters, paymentsState.pageNum + 1))
    }

    /**
     * pageNum is passed to the success action so it knows which page the response belongs to.
     */
    fun getPayments(
        status: List<String>,
        pageNum: Long = 0,
        pageSize: Long = 10
    ) = coroutineAuthedAsyncAction {
        val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction

        dispatch(GetPaymentsRequest)
        handleResult(
            angiPayRepository.getPayments(
                sp.id, status,
                pageSize = pageSize,
                pageNum = pageNum
            ),
            getPaymentsSuccess(pageNum),
            getPaymentsError()
        )
    }

    /**
     * No request marker is dispatched here. isUnpaidRequest goes to the success action together
     * with the fetched payment and invoice details.
     */
    fun goToPaymentDetailsScreen(
        isUnpaidRequest: Boolean,
        haPaymentUUID: String
    ) = coroutineAuthedAsyncAction {
        val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction

        handleResult(
            angiPayRepository.getPaymentAndInvoiceDetails(sp.id, haPaymentUUID),
            goToPaymentDetailsScreenSuccess(isUnpaidRequest),
            goToPaymentDetailsScreenError()
        )
    }

    /**
     * Wraps a routine object, like toANGIPayRequestPaymentScreen.
     */
    fun toANGIPayApplyInvoiceConfirmDialog(
        recipient: RecipientLead
    ) = coroutineAuthedAsyncAction(
        applyInvoiceConfirmDialogAction(recipient)
    )

    // region result handlers: each wraps the async action the request runs in
    private fun AsyncAction<AppState>.interchangeFeeStatusSuccess() = GetInterchangeFeeStatusSuccessAction(this)

    /**
     * Handlers built with only the running action can act only through that action. The ones built
     * with this@ANGIPayScreenActionCreator can also reach this creator.
     */
    private fun AsyncAction<AppState>.interchangeFeeStatusError() = GetInterchangeFeeStatusFailureAction(this)

    /**
     * The success handler takes the creator first and the action second. This is the reverse of
     * most handlers here, so keep the argument order when editing.
     */
    private fun AsyncAction<AppState>.onInterchangeFeeConsentClickSuccess() =
        InterchangeFeeConsentSuccessHandler(this@ANGIPayScreenActionCreator, this)

    private fun AsyncAction<AppState>.onInterchangeFeeConsentClickError() = InterchangeFeeConsentFailureHandler(this)

    /**
     * The optional follow-up action is placed between the action and the creator. The failure
     * handler below orders its arguments differently.
     */
    private fun AsyncAction<AppState>.setSpPrimaryPaymentProcessorSuccess(onSuccessAction: Any?) =
        SetPrimaryProcessorSuccessHandler(this, this@ANGIPayScreenActionCreator, onSuccessAction)

    private fun AsyncAction<AppState>.setSpPrimaryPaymentProcessorError(onErrorAction: Any?) =
        SetPrimaryProcessorFailureHandler(this, onErrorAction, this@ANGIPayScreenActionCreator)

    /**
     * Carries the invoice and recipient through to the success handler unchanged.
     */
    private fun AsyncAction<AppState>.setSpPrimaryPaymentProcessorAndGoToRequestPaymentSuccess(
        invoice: Invoice?,
        recipient: RecipientLead?
    ) = SetPrimaryProcessorAndRequestPaymentSuccessHandler(this, this@ANGIPayScreenActionCreator, invoice, recipient)

    private fun AsyncAction<AppState>.setSpPrimaryPaymentProcessorAndGoToRequestPaymentError() =
        SetPrimaryProcessorAndRequestPaymentFailureHandler(this, this@ANGIPayScreenActionCreator)

    private fun AsyncAction<AppState>.loadInvoicesSuccess() = LoadInvoicesSuccessAction(this)

    private fun AsyncAction<AppState>.loadInvoicesError() = LoadInvoicesFailureHandler(this)

    private fun AsyncAction<AppState>.getCategoriesByIdsSuccess() = GetCategoriesByIdsSuccessAction(this)

    private fun AsyncAction<AppState>.getCategoriesByIdsError() = GetCategoriesByIdsFailureAction(this)

    private fun AsyncAction<AppState>.getInvoiceDetailsSuccess() =
        GetInvoiceDetailsSuccessAction(this, this@ANGIPayScreenActionCreator)

    private fun AsyncAction<AppState>.getInvoiceDetailsError() = GetInvoiceDetailsFailureAction(this)

    private fun AsyncAction<AppState>.toggleOptInSuccess(optIn: Boolean) = ToggleOptInSuccessAction(this, optIn)

    private fun AsyncAction<AppState>.toggleOptInError() = ToggleOptInFailureAction(this, this@ANGIPayScreenActionCreator)

    /**
     * The BMT flag is read once, before the request, and that value is used here rather than being
     * read again after the response.
     */
    private fun AsyncAction<AppState>.sendPaymentRequestSuccess(isBmt: Boolean) =
        SendPaymentRequestSuccessHandler(this, isBmt, this@ANGIPayScreenActionCreator)

    private fun AsyncAction<AppState>.sendPaymentRequestError() =
        SendPaymentRequestFailureHandler(this, this@ANGIPayScreenActionCreator)

    private fun AsyncAction<AppState>.getPaymentHubSummarySuccess() = GetPaymentHubSummarySuccessAction(this)

    private fun AsyncAction<AppState>.getPaymentHubSummaryError() = GetPaymentHubSummaryFailureAction(this)

    /**
     * Receives the same page number that was requested.
     */
    private fun AsyncAction<AppState>.getPaymentsSuccess(pageNum: Long) = GetPaymentsSuccessAction(this, pageNum)

    private fun AsyncAction<AppState>.getPaymentsError() = GetPaymentsFailureAction(this)

    /**
     * Here the flag comes before the action in the constructor arguments.
     */
    private fun AsyncAction<AppState>.goToPaymentDetailsScreenSuccess(isUnpaidRequest: Boolean) =
        GoToPaymentDetailsScreenSuccessAction(isUnpaidRequest, this)

    private fun AsyncAction<AppState>.goToPaymentDetailsScreenError() =
        GoToPaymentDetailsScreenFailureAction(this, this@ANGIPayScreenActionCreator)

    /**
     * The routine receives this creator along with the recipient and invoice.
     */
    private fun requestPaymentScreenAction(recipient: RecipientLead?, invoice: Invoice?) =
        RequestPaymentScreenRoutine(recipient, invoice, this)

    private fun applyInvoiceConfirmDialogAction(recipient: RecipientLead) = ApplyInvoiceConfirmDialogRoutine(recipient)

    /**
     * Calls the package-level fromSmsClientGoToPaymentSuccessScreen by its full name, passing the
     * running action, rather than the member method of the same name.
     */
    private fun smsPaymentSuccessAction(): suspend AsyncAction<AppState>.() -> Unit =
        { com.pelvatia.sp.feature.angipay.domain.fromSmsClientGoToPaymentSuccessScreen(this) }
    // endregion
}
