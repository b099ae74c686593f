/*
 * Declares the payment-request success screen, which builds AngiPaymentRequestSuccessView and
 * declares no analytics override.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.request.success

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Screen

object AngiPaymentRequestSuccessScreen : Screen() {
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = AngiPaymentRequestSuccessView(context, attrs)
}
