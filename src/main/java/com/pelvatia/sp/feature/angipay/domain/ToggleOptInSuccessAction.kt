/*
 * Reacts to a successful opt-in toggle by dispatching OptOutAngiPay with the constructor's flag,
 * then GoBack; the response body itself is ignored.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.api.gateway.businessmanagement.vo.ToggleOptInResponse
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.util.Success

internal class ToggleOptInSuccessAction(
    private val action: AsyncAction<AppState>,
    private val optIn: Boolean
) : (Success<ToggleOptInResponse>) -> Unit {

    override fun invoke(it: Success<ToggleOptInResponse>) {
        // Dispatched first, so the flag change precedes navigating away.
        action.dispatch(OptOutAngiPay(optIn))
        action.dispatch(GoBack())
    }
}
