/*
 * Success callback for the interchange fee status request that passes the accepted flag on as
 * GetInterchangeFeeStatusSuccess.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetInterchangeFeeStatusResponse
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.util.Success

class GetInterchangeFeeStatusSuccessAction(
    private val action: AsyncAction<AppState>
) : (Success<GetInterchangeFeeStatusResponse>) -> Unit {

    override operator fun invoke(res: Success<GetInterchangeFeeStatusResponse>) {
        res.value?.let {
            // A missing interchangeFeeAccepted flag counts as accepted (true), and a null response
            // value dispatches nothing.
            action.dispatch(GetInterchangeFeeStatusSuccess(it.interchangeFeeAccepted ?: true))
        }
    }
}
