package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState

/**
 * A handler to process the user agreements upon completing the flow.
 */
internal class AcceptUserAgreementDispatcher(
    private val asyncAction: AsyncAction<AppState>,
    private val creator: RegistrationActionCreator
) : () -> Unit {
    override fun invoke() {
        // Dispatches whatever action toAcceptUserAgreementScreenIfNeeded returns. That call
        // decides whether the screen is needed.
        asyncAction.dispatch(
            creator.userAgreementActions.toAcceptUserAgreementScreenIfNeeded()
        )
    }
}
