/*
 * Turns a failed interchange-fee consent call into the shared status error action, dispatched
 * through the async action given at construction.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.api.gateway.businessmanagement.vo.ConsentInterchangeFeeResponse
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.util.Failure

internal class InterchangeFeeConsentFailureHandler(
    private val action: AsyncAction<AppState>
) : (Failure<ConsentInterchangeFeeResponse>) -> Unit {
    /**
     * The failure's contents are ignored, so every failure maps to the same
     * GetInterchangeFeeStatusError object.
     */
    override fun invoke(it: Failure<ConsentInterchangeFeeResponse>) {
        action.dispatch(GetInterchangeFeeStatusError)
    }
}
