package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.util.Failure

internal class SavedServicesOfferedFailureHandler(private val action: AsyncAction<AppState>) : (Failure<Unit>) -> Unit {
    /**
     * Only the error action is dispatched here. Unlike the other failure handlers, this one shows
     * no snackbar.
     */
    override fun invoke(it: Failure<Unit>) {
        action.dispatch(SpPropertiesUpdateError)
    }
}
