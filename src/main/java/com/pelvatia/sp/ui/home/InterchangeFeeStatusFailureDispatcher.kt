/*
 * Handles a failed interchange-fee status result by dispatching the GetInterchangeFeeStatusError
 * action.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.api.gateway.businessmanagement.vo.GetInterchangeFeeStatusResponse
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.angipay.domain.GetInterchangeFeeStatusError
import com.pelvatia.sp.util.Failure

internal class InterchangeFeeStatusFailureDispatcher(
        private val asyncAction: AsyncAction<AppState>
) : (Failure<GetInterchangeFeeStatusResponse>) -> Unit {

    override fun invoke(failure: Failure<GetInterchangeFeeStatusResponse>) {
        // The failure's contents are not read, so every failure leads to the same
        // GetInterchangeFeeStatusError object, with no cause attached.
        asyncAction.dispatch(
                GetInterchangeFeeStatusError)
    }
}
