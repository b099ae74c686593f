/*
 * Re-checks the user agreement after login completes and whenever the core activity becomes
 * active. Creating the delegate registers it with the after-market middleware provider. On either
 * action it dispatches a check that may navigate to the agreement screen.
 */
package com.pelvatia.sp.ui.acceptuseragreement

import com.pelvatia.mobile.core.ui.ChangeCoreActivityStatus
import com.pelvatia.mobile.core.ui.CoreActivityStatus
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.mobile.LoginFlowComplete
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.AfterMarketMiddlewareDelegate
import com.pelvatia.sp.middleware.AfterMarketMiddlewareProvider
import com.pelvatia.sp.util.delayedAction

import javax.inject.Inject

@ApplicationScope
class AcceptUserAgreementMiddlewareDelegate @Inject constructor(
        private val acceptUserAgreementScreenActions: AcceptUserAgreementScreenActionCreator,
        afterMarketMiddlewareProvider: AfterMarketMiddlewareProvider<AppState, Any>
) : AfterMarketMiddlewareDelegate<AppState, Any> {
    init {
        // Registration happens in init, so constructing this object is enough to hook it in, and
        // application scope means one instance is registered.
        afterMarketMiddlewareProvider.registerDelegate(this)
    }

    override fun onAction(action: Any, dispatch: (Any) -> Unit, state: () -> AppState) {
        when {
            // Both branches build the same check without accept or no-need actions and pass 1000L
            // to delayedAction.
            action is LoginFlowComplete -> dispatch(
                delayedAction(
                    acceptUserAgreementScreenActions.toAcceptUserAgreementScreenIfNeeded(),
                    1000L
                )
            )
            // Other status values and every other action fall through the when and dispatch
            // nothing.
            action is ChangeCoreActivityStatus && action.coreActivityStatus == CoreActivityStatus.ACTIVE -> dispatch(
                delayedAction(
                    acceptUserAgreementScreenActions.toAcceptUserAgreementScreenIfNeeded(),
                    1000L
                )
            )
        }
    }
}
