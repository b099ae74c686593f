/*
 * Wraps navigation to the hours screen in an authenticated async action that passes the hours info
 * along.
 */
package com.pelvatia.sp.ui.hours

import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.mybusiness.domain.HoursInfo
import com.pelvatia.sp.middleware.authedAsyncAction

fun toHoursOfOperationScreen(hoursInfo: HoursInfo) = authedAsyncAction<AppState, Any> {
    dispatch(ToHoursOfOperationScreen(hoursInfo))
}
