/*
 * Navigates to the payment request success screen by dispatching one action through the given
 * async action.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState

internal suspend fun fromSmsClientGoToPaymentSuccessScreen(
    action: AsyncAction<AppState>
) {
    action.dispatch(ToAngiPaymentRequestSuccessScreen)
}
