package com.pelvatia.mobile.core.middleware

/**
 * State is passed as a function, so body reads it when it asks.
 */
fun <S:Any> createMiddleware(body: MiddlewareWrapper<S>.() -> Boolean): ((Any) -> Unit, () -> S, Any) -> Boolean = {dispatch, state, action ->
    MiddlewareWrapper(dispatch, state, action).body()
}

/**
 * What the body of a middleware sees; the body returns true when it consumed the action.
 */
class MiddlewareWrapper<S : Any>(val dispatch: (Any) -> Unit, val state: () -> S, val action: Any)
