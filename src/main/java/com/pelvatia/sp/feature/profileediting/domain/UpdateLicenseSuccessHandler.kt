package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v2.AddOrUpdateTradeLicenseInfoResponse
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.util.Success

internal class UpdateLicenseSuccessHandler(private val action: AsyncAction<AppState>,
                                           private val creator: ProfileDetailsScreenActionCreator) : (Success<AddOrUpdateTradeLicenseInfoResponse>) -> Unit {

    override fun invoke(it: Success<AddOrUpdateTradeLicenseInfoResponse>) {
        // The response body is never read, and a non-null value alone counts as success. A null
        // value dispatches nothing, so the screen stays open.
        it.value?.let {
            action.apply {
                dispatch(UpdateLicenseSuccess)
                dispatch(creator.profileFromAddress)
                dispatch(GoBack())
            }
        }
    }
}
