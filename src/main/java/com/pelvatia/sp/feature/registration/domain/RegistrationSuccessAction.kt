package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.registration.ui.success.RegistrationSuccessDialog
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.util.delayedAction

/**
 * Action for the registration success screen: closes the success dialog if it is on top,
 * then runs the completion as a delayed asynchronous action.
 */
internal class RegistrationSuccessAction(
    private val completion: () -> Unit
) : (AsyncAction<AppState>) -> Unit {
    override fun invoke(action: AsyncAction<AppState>) {
        // GoBack is dispatched only when the success dialog is the top screen, so no other screen
        // is popped.
        if (action.currentState.rootNavigation.top.key == RegistrationSuccessDialog) {
            action.dispatch(GoBack())
        }
        // Completion runs after 200 ms whether or not a dialog was closed.
        action.dispatch(delayedAction(asyncAction { completion.invoke() }, 200))
    }
}
