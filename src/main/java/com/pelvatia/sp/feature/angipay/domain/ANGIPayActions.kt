/*
 * Declares the actions and navigation targets of the payments feature as plain types. Data classes
 * carry a payload and compare by value, while objects are single signals with no payload.
 * Navigation types extend NavigateTo with the dialog they open. Most remote operations come as a
 * Request, Success and Error (or Failed) set, and the form's amount checks use separate valid and
 * invalid objects for the general check and for the maximum limit.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.api.gateway.businessmanagement.vo.CreatePaymentRequestResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderCategory
import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.angipay.data.PaymentDetails
import com.pelvatia.sp.feature.angipay.data.PaymentsSummaryResponse
import com.pelvatia.sp.feature.angipay.ui.payment.invoice.confirm.ANGIPayApplyInvoiceConfirmDialog
import com.pelvatia.sp.feature.angipay.ui.payment.request.dialog.discard.ANGIPayDiscardPaymentConfirmDialog
import com.pelvatia.sp.feature.angipay.ui.payment.request.dialog.paymenttypeedit.ANGIPayPaymentTypeEditDialog
import com.pelvatia.sp.feature.angipay.ui.payment.request.dialog.smsrequest.ANGIPaySmsRequestPaymentDialog
import com.pelvatia.sp.feature.collectpayment.selectrecipient.RecipientLead
import com.pelvatia.sp.feature.paymentedit.ui.angipayoptout.confirm.AngiPayOptOutConfirmDialog

// region navigation
data class ToANGIPayApplyInvoiceConfirmDialog(val recipient: RecipientLead) : NavigateTo(ANGIPayApplyInvoiceConfirmDialog)

/** dialogDismissAction is dispatched when the request is discarded. */
data class ToANGIPayDiscardPaymentConfirmDialog(val dialogDismissAction: Any?) : NavigateTo(ANGIPayDiscardPaymentConfirmDialog)

/**
 * An object because opening this dialog takes no arguments, unlike the two data-class targets
 * above.
 */
object ToANGIPayPaymentTypeEditDialog : NavigateTo(ANGIPayPaymentTypeEditDialog)

object ToANGIPaySmsRequestPaymentDialog : NavigateTo(ANGIPaySmsRequestPaymentDialog)

object ToAngiPayOptOutConfirmDialog : NavigateTo(AngiPayOptOutConfirmDialog)
// endregion

// region interchange fee
/** status is whether the SP has accepted the interchange fee. */
data class GetInterchangeFeeStatusSuccess(val status: Boolean)

/**
 * Carries no cause; it signals only that the request failed.
 */
object GetInterchangeFeeStatusError

object ResetInterchangeFeeStatus
// endregion

// region request payment form
data class UpdateRecipient(val recipient: RecipientLead?)

data class AmountInit(val init: Boolean)

/**
 * The amount arrives as nullable text, not a number; whether it is valid is signalled separately
 * through the objects below.
 */
data class AmountValue(val amount: String?)

object AmountValid

object AmountInvalid

object AmountMaxLimitValid

object AmountMaxLimitInvalid

data class PaymentTypeOptionSelected(val option: String?)

object RemoveInvoiceAttachment

object GetCategoryByIdRequest

data class GetCategoryByIdSuccess(val category: ServiceProviderCategory)

object GetCategoryByIdFailed

object GetInvoiceDetailsRequest

/**
 * Unlike the other success actions, it carries no payload.
 */
object GetInvoiceDetailsSuccess

object GetInvoiceDetailsError

object RequestPaymentWithSMS

object RequestPaymentWithoutSMS

object SendPaymentRequest

object SendPaymentRequestError

/**
 * The response is nullable, so a success may arrive without a created request object.
 */
data class SendPaymentRequestSuccess(val createPaymentRequestResponse: CreatePaymentRequestResponse?)
// endregion

// region invoices
object GetInvoicesSelectRequest

object GetInvoicesSelectError

data class GetInvoicesSelectSuccess(val invoicesSelect: List<Invoice>)
// endregion

// region hub and payments
object GetPaymentHubDetailsRequest

data class GetPaymentHubDetailsSuccess(val paymentHubDetails: PaymentsSummaryResponse)

object GetPaymentHubDetailsError

object GetPaymentsRequest

/** pageNum 0 is the first page; later pages are appended. */
data class GetPaymentsSuccess(val payments: List<PaymentDetails>, val pageNum: Long)

/**
 * Has no payload, so it does not say which page failed.
 */
object GetPaymentsError

/** optIn is the new value of the SP's opt-out of the card fee. */
data class OptOutAngiPay(val optIn: Boolean)
// endregion
