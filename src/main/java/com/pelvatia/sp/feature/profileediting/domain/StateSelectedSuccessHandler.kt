package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.util.Success

internal class StateSelectedSuccessHandler(private val action: AsyncAction<AppState>) : (Success<GetOrganizationsByStateResponse>) -> Unit {

    override fun invoke(it: Success<GetOrganizationsByStateResponse>) {
        // On a null value nothing is dispatched. Only certifyingOrgs is taken from the response.
        it.value?.let {
            action.dispatch(GetCertifyingOrganizationsSuccess(it.certifyingOrgs))
        }
    }
}
