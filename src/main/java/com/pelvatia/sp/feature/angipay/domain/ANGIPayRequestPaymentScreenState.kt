/*
 * Holds one immutable snapshot of the request-payment screen: the amount and note fields tied to
 * that screen's view ids, loading and error flags for categories and invoice details, the chosen
 * payment method (EMAIL by default) and the create response. With every default taken, it
 * describes a blank screen.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.api.gateway.businessmanagement.vo.CreatePaymentRequestResponse
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderCategory
import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.R
import com.pelvatia.sp.feature.angipay.ui.payment.request.ANGIPayRequestPaymentScreen

/**
 * As a data class, each change is made with copy, so fields that are not named keep their previous
 * values.
 */
data class ANGIPayRequestPaymentScreenState(
    val invoice: Invoice? = null,
    val discardPaymentConfirmDialogAction: Any? = null,
    val amountValue: String? = null,

    val enterAmountInput: EditTextState = EditTextState(
        ANGIPayRequestPaymentScreen,
        R.id.angi_pay_request_enter_amount_input
    ),
    val enterAmountInputIsError: Boolean = false,
    val enterAmountInputHasMaxLimitError: Boolean = false,
    val enterAmountInputInit: Boolean = false,

    val categoriesLoading: Boolean = false,
    val categoriesError: Boolean = false,

    val invoiceDetailsLoading: Boolean = false,
    val invoiceDetailsError: Boolean = false,

    val categories: List<ServiceProviderCategory> = emptyList(),
    val paymentTypeOption: String? = null,
    val paymentNoteInput: EditTextState = EditTextState(
        ANGIPayRequestPaymentScreen,
        R.id.angi_pay_request_payment_note_input
    ),
    val paymentRequestMethod: PaymentRequestMethod = PaymentRequestMethod.EMAIL,
    val isMainLoading: Boolean = false,
    val createRequestResponse: CreatePaymentRequestResponse? = null
) {
    // Joins the category names with ", " and drops the trailing separator
    val categoryNamesAsStr: String get() = buildString {
        // For example, Plumbing and Roofing build "Plumbing, Roofing, ", which trims to "Plumbing,
        // Roofing". With no categories the built string is empty, and dropLast returns an empty
        // string rather than failing.
        categories.forEach { category ->
            append(category.name + ", ")
        }
    }.dropLast(2)
}
