/*
 * Async action that dispatches ToDelinquentPaymentScreen, used by the delinquency middleware on
 * lockout.
 */
package com.pelvatia.sp.ui.delinquency

import com.pelvatia.sp.middleware.asyncAction

fun toDelinquentPaymentScreen() = asyncAction {
  dispatch(ToDelinquentPaymentScreen)
}
