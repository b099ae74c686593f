package com.pelvatia.sp.store.session

import com.pelvatia.mobile.api.gateway.platform.vo.AuthedUser
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.SessionServiceProvider
import com.pelvatia.sp.data.redux.session.SessionState

/**
 * The signed-in session, kept across starts (RealSessionStore keeps it in the LockBox): read at
 * start for the first state, written as the store's session changes.
 */
interface SessionStore {
    val isLoggedIn: Boolean
    val email: String
    val userId: Long
    val spId: Long
    val password: String
    val firstName: String
    val lastName: String
    val authToken: String
    val authedServiceProvider: AuthedUser
    val serviceProviders: List<SessionServiceProvider>
    val serviceProvider: SessionServiceProvider?
    val anonymousId: String

    fun subscribe(store: Store<AppState, Any>)

    fun getDataState(): SessionState
}
