package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v2.AddOrUpdateTradeLicenseInfoResponse
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.Failure
import com.google.android.material.snackbar.Snackbar

internal class UpdateLicenseFailureHandler(private val action: AsyncAction<AppState>,
                                           private val creator: ProfileDetailsScreenActionCreator) : (Failure<AddOrUpdateTradeLicenseInfoResponse>) -> Unit {
    /**
     * Every failure is reported the same way: first a short generic network-error snackbar, then
     * UpdateLicenseError. The failure payload is never read, so its specific cause is not shown.
     */
    override fun invoke(it: Failure<AddOrUpdateTradeLicenseInfoResponse>) {
        action.apply {
            dispatch(ShowSnackbar(creator.resources.getString(R.string.snackbar_network_error),
                                  Snackbar.LENGTH_SHORT))
            dispatch(UpdateLicenseError)
        }
    }
}
