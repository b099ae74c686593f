package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.Failure
import com.google.android.material.snackbar.Snackbar

internal class StateSelectedFailureHandler(private val action: AsyncAction<AppState>,
                                           private val creator: ProfileDetailsScreenActionCreator) : (Failure<GetOrganizationsByStateResponse>) -> Unit {
    /**
     * Every failure, whatever its cause, shows the generic short network-error snackbar first and
     * then dispatches GetCertifyingOrganizationsError. The failure itself is never inspected.
     */
    override fun invoke(it: Failure<GetOrganizationsByStateResponse>) {
        action.apply {
            dispatch(ShowSnackbar(creator.resources.getString(R.string.snackbar_network_error),
                                  Snackbar.LENGTH_SHORT))
            dispatch(GetCertifyingOrganizationsError)
        }
    }
}
