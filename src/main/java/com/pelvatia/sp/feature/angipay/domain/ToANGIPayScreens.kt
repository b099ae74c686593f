package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.angipay.data.GetPaymentRequestDetailResult
import com.pelvatia.sp.feature.angipay.ui.payment.hub.ANGIPayActivityHubScreen
import com.pelvatia.sp.feature.angipay.ui.payment.hub.paymentdetails.AngiPayPaymentDetailsScreen
import com.pelvatia.sp.feature.angipay.ui.payment.hub.unpaidrequestdetails.AngiPayUnpaidRequestDetailsScreen
import com.pelvatia.sp.feature.angipay.ui.payment.request.ANGIPayRequestPaymentScreen

/** Returns to the pay hub, keeping the totals it loaded. */
object ToANGIPayHubScreen : NavigateTo(ANGIPayActivityHubScreen)

/** Opens the payment request form for an invoice. */
data class ToANGIPayRequestPaymentScreen(val invoice: Invoice? = null) : NavigateTo(ANGIPayRequestPaymentScreen)

/** Opens the details of a payment. */
data class ToAngiPayPaymentDetailsScreen(val paymentRequestDetailResult: GetPaymentRequestDetailResult) :
    NavigateTo(AngiPayPaymentDetailsScreen)

/** Opens the details of an unpaid payment request. */
data class ToAngiPayUnpaidRequestDetailsScreen(val paymentRequestDetailResult: GetPaymentRequestDetailResult) :
    NavigateTo(AngiPayUnpaidRequestDetailsScreen)
