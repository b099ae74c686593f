package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.Failure
import com.google.android.material.snackbar.Snackbar

internal class SavedGeneralInfoFailureHandler(private val action: AsyncAction<AppState>,
                                              private val creator: ProfileDetailsScreenActionCreator) : (Failure<Unit>) -> Unit {
    /**
     * The contents of the failure are ignored. Every failure shows the same short network-error
     * snackbar, then records the failed update with SpPropertiesUpdateError.
     */
    override fun invoke(it: Failure<Unit>) {
        action.apply {
            dispatch(ShowSnackbar(creator.resources.getString(R.string.snackbar_network_error),
                                  Snackbar.LENGTH_SHORT))
            dispatch(SpPropertiesUpdateError)
        }
    }
}
