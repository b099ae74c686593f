package com.pelvatia.sp.owner

import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.SessionActionCreator
import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject

/** Keeps the session's service providers current: each resume of a logged-in session refreshes them. */
@ApplicationScope
class SessionOwner @Inject constructor(
    private val sessionActionCreator: SessionActionCreator,
    private val store: Store<AppState, Any>
) {

    fun onResume() {
        if (store.currentState().session.isLoggedIn) {
            store.dispatch(sessionActionCreator.updateSessionServiceProviders())
        }
    }
}
