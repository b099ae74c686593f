/*
 * Reacts to a failed opt-in toggle by dispatching a snackbar with the network-error text, read
 * from the creator's resources; the failure's contents are never inspected.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.api.gateway.businessmanagement.vo.ToggleOptInResponse
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.Failure

/**
 * Implemented as a function type, so an instance can be invoked directly with a Failure.
 */
internal class ToggleOptInFailureAction(
    private val action: AsyncAction<AppState>,
    private val creator: ANGIPayScreenActionCreator
) : (Failure<ToggleOptInResponse>) -> Unit {

    override fun invoke(it: Failure<ToggleOptInResponse>) {
        action.dispatch(
            ShowSnackbar(
                creator.resources.getString(R.string.snackbar_network_error),
                0
            )
        )
    }
}
