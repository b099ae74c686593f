/*
 * Redirects to the delinquent payment screen when a provider is locked out, and back home when it
 * no longer is. The provider is taken from the action: the refreshed copy of the session provider
 * after an SP update, the session provider after login, or the provider chosen in the toolbar.
 */
package com.pelvatia.sp.ui.delinquency

import com.pelvatia.mobile.core.middleware.createMiddleware
import com.pelvatia.mobile.core.navigation.ResetBackstack
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.mobile.LoginFlowComplete
import com.pelvatia.sp.data.redux.session.UpdateSessionSPsSuccess
import com.pelvatia.sp.ui.delinquency.ui.screen.DelinquentPaymentScreen
import com.pelvatia.sp.ui.home.ToHomeScreen
import com.pelvatia.sp.ui.misc.sptoolbar.SpToolbarItemSelected
import com.pelvatia.sp.util.delayedAction

fun createDelinquencyMiddleware() = createMiddleware<AppState> {
  val sp = when (val currentAction = action) {
    is UpdateSessionSPsSuccess -> state()
      .session
      .sp
      ?.let { currentSp ->
        currentAction.serviceProviders.find { currentSp.id == it.id }
      }
    is LoginFlowComplete -> state().session.sp
    is SpToolbarItemSelected -> currentAction.sp
    else -> null
  }

  // Redirecting also needs the mobileDelinquency flag; the back stack is reset 500 ms after
  // navigating.
  if (sp != null && sp.isLockedOut() && state().featureFlagsState.mobileFlags.contains("mobileDelinquency")) {
    dispatch(toDelinquentPaymentScreen())
    dispatch(delayedAction(ResetBackstack(), 500))
  } else if (
    sp != null &&
    action is SpToolbarItemSelected &&
    state().rootNavigation.top.key is DelinquentPaymentScreen &&
    !sp.isLockedOut()
  ) {
    // Only a toolbar switch to a provider that is not locked out, made while the payment screen is
    // on top, leaves that screen.
    dispatch(ToHomeScreen)
    dispatch(delayedAction(ResetBackstack(), 500))
  }

  false
}
