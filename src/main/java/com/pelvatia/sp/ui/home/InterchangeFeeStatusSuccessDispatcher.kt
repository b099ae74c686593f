/*
 * Turns a successful interchange-fee status response into a GetInterchangeFeeStatusSuccess action
 * carrying the accepted flag.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetInterchangeFeeStatusResponse
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.angipay.domain.GetInterchangeFeeStatusSuccess
import com.pelvatia.sp.util.Success

internal class InterchangeFeeStatusSuccessDispatcher(
        private val asyncAction: AsyncAction<AppState>
) : (Success<GetInterchangeFeeStatusResponse>) -> Unit {

    override fun invoke(res: Success<GetInterchangeFeeStatusResponse>) {
        // A success whose value is null dispatches nothing at all; for example, a response with
        // interchangeFeeAccepted = false yields GetInterchangeFeeStatusSuccess(false).
        res.value?.let {
            asyncAction.dispatch(
                    // a missing status counts as accepted
                    GetInterchangeFeeStatusSuccess(it.interchangeFeeAccepted ?: true))
        }
    }
}
