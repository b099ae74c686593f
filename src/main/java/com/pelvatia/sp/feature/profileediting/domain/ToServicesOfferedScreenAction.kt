package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState

/**
 * This action takes no data, so ToServicesOfferedScreen is dispatched without arguments.
 */
internal suspend fun AsyncAction<AppState>.toServicesOfferedScreenAction() {
    dispatch(ToServicesOfferedScreen)
}
