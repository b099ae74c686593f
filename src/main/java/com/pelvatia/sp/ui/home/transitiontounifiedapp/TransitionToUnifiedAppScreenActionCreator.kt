/*
 * Builds an action, through authedAsyncAction, whose work is to dispatch
 * ToTransitionToUnifiedAppScreen carrying the caller's intent string to the injected app store.
 * Dagger provides one instance per application scope, and every caller shares it.
 */
package com.pelvatia.sp.ui.home.transitiontounifiedapp

import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.SessionActionCreator
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.authedAsyncAction
import javax.inject.Inject

@ApplicationScope
class TransitionToUnifiedAppScreenActionCreator @Inject constructor(
    private val store: Store<AppState, Any>,
    private val sessionActionCreator: SessionActionCreator
) {

    fun toTransitionToUnifiedAppScreen(intent: String) = authedAsyncAction<AppState> {
        store.dispatch(ToTransitionToUnifiedAppScreen(intent))
    }

}
