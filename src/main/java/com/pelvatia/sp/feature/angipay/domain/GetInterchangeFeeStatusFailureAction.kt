/*
 * Failure callback for the interchange fee status request: whatever the failure holds, it
 * dispatches GetInterchangeFeeStatusError and nothing else.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetInterchangeFeeStatusResponse
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.util.Failure

class GetInterchangeFeeStatusFailureAction(
    private val action: AsyncAction<AppState>
) : (Failure<GetInterchangeFeeStatusResponse>) -> Unit {

    override operator fun invoke(it: Failure<GetInterchangeFeeStatusResponse>) {
        action.dispatch(GetInterchangeFeeStatusError)
    }
}
