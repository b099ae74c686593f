/*
 * Converts assembled MyBusinessData into a MyBusinessProfileResponse action and dispatches it.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessData
import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessProfileResponse

internal class MyBusinessProfileDispatcher(
        private val asyncAction: AsyncAction<AppState>
) : (MyBusinessData) -> Unit {

    override fun invoke(data: MyBusinessData) {
        // The response field must be non-null by this point: a null throws NullPointerException
        // instead of dispatching. The other fields pass through unchanged.
        asyncAction.dispatch(MyBusinessProfileResponse(
                data.response!!,
                data.categoryMetrics,
                data.serviceAreas,
                data.postalCodesResponse,
                data.ssaAwards
        ))
    }
}
