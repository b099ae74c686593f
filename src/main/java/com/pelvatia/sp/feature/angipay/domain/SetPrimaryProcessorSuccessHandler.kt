/*
 * Success path for setting the primary processor. It stores the returned processors, logs the
 * connected event with the store's current state, and then dispatches an optional follow-up action
 * supplied by the caller.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.PaymentProcessorsResponse
import com.pelvatia.sp.data.redux.session.PaymentProcessorsSuccess
import com.pelvatia.sp.feature.angipay.ui.splash.ANGIPaySplashScreenAnalytics
import com.pelvatia.sp.util.Success

internal class SetPrimaryProcessorSuccessHandler(
    private val action: AsyncAction<AppState>,
    private val creator: ANGIPayScreenActionCreator,
    private val onSuccessAction: Any?
) : (Success<PaymentProcessorsResponse>) -> Unit {
  override fun invoke(it: Success<PaymentProcessorsResponse>) {
    // When the success carries no value, nothing is stored, logged or dispatched, including the
    // follow-up action.
    it.value?.also { response ->
      action.dispatch(PaymentProcessorsSuccess(processors = response.processors))
      ANGIPaySplashScreenAnalytics.angiPayConnectedSuccess(
          creator.analytics,
          creator.store.currentState()
      )
      // Dispatched last, so the follow-up runs after the processors are in state.
      onSuccessAction?.also { successAction -> action.dispatch(successAction) }
    }
  }
}
