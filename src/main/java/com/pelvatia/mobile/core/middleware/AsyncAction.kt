package com.pelvatia.mobile.core.middleware

/**
 * async actions are just thunks
 */
fun <S:Any> asyncAction(body: AsyncAction<S>.() -> Unit): ((Any) -> Unit, () -> S) -> Unit = {dispatch, state ->
    AsyncAction(dispatch, state()).apply(body)
}

/**
 * Runs body only when isLoggedIn holds for the current state; otherwise dispatches
 * authFailedAction instead.
 */
fun <S:Any> authedAsyncAction(isLoggedIn: S.() -> Boolean, authFailedAction: Any, body: AsyncAction<S>.() -> Unit): ((Any) -> Unit, () -> S) -> Unit = {dispatch, state ->
    if(state().isLoggedIn()) {
        AsyncAction(dispatch, state()).apply(body)
    } else {
        dispatch(authFailedAction)
    }
}

/**
 * What the body of an async action sees: the store's dispatch and the state when the action ran.
 */
class AsyncAction<S : Any>(val dispatch: (Any) -> Unit, val currentState: S)
