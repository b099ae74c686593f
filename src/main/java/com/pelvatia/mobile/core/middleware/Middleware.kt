package com.pelvatia.mobile.core.middleware

/**
 * State is passed as a function, so body reads it when it asks.
 */
fun <S:Any> createMiddleware(body: MiddlewareWrapper<S>.() -> Boolean): ((Any) -> Unit, () -> S, Any) -> Boolean = {dispatch, state, action ->
    MiddlewareWrapper(dispatch, state, action).body()
}
