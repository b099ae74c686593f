/*
 * Turns any failed interchange-fee consent result into a GetInterchangeFeeStatusError dispatch.
 * The failure's contents are never read, so every failure reaches the store in the same way.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.api.gateway.businessmanagement.vo.ConsentInterchangeFeeResponse
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.angipay.domain.GetInterchangeFeeStatusError
import com.pelvatia.sp.util.Failure

class ConsentInterchangeFeeFailureHandler(private val action: AsyncAction<AppState>) :
    (Failure<ConsentInterchangeFeeResponse>) -> Unit {
    override fun invoke(it: Failure<ConsentInterchangeFeeResponse>) {
        action.dispatch(GetInterchangeFeeStatusError)
    }
}
