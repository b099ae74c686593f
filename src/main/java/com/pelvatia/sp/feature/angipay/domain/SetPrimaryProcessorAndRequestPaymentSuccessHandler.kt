/*
 * On a successful primary-processor update, stores the returned processors and records the
 * connected event in analytics. It then navigates to the request-payment screen with the invoice
 * and lead held at construction.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.PaymentProcessorsResponse
import com.pelvatia.sp.data.redux.session.PaymentProcessorsSuccess
import com.pelvatia.sp.feature.angipay.ui.splash.ANGIPaySplashScreenAnalytics
import com.pelvatia.sp.feature.collectpayment.selectrecipient.RecipientLead
import com.pelvatia.sp.util.Success

internal class SetPrimaryProcessorAndRequestPaymentSuccessHandler(
  private val action: AsyncAction<AppState>,
  private val creator: ANGIPayScreenActionCreator,
  private val invoice: Invoice?,
  private val lead: RecipientLead?
) : (Success<PaymentProcessorsResponse>) -> Unit {
  override fun invoke(it: Success<PaymentProcessorsResponse>) {
    // A null response value skips all three steps, so no navigation happens.
    it.value?.also { response ->
      action.dispatch(PaymentProcessorsSuccess(processors = response.processors))
      // Analytics reads state from the creator's store after the processors dispatch.
      ANGIPaySplashScreenAnalytics.angiPayConnectedSuccess(
          creator.analytics,
          creator.store.currentState()
      )
      // Invoice and lead may be null; the creator builds the navigation action from them as given.
      action.dispatch(creator.toANGIPayRequestPaymentScreen(invoice, lead))
    }
  }
}
