package com.pelvatia.mobile.rxredux.middleware.async

/**
 * Runs an action that is a thunk (dispatch, getState) -> Unit instead of reducing it.
 */
fun <S> createAsyncMiddleware(): (dispatch: (Any) -> Unit, state: () -> S, action: Any) -> Boolean = { dispatch, state, action ->
    @Suppress("UNCHECKED_CAST")
    (action as? Function2<(Any) -> Unit, () -> S, Unit>)?.let {
        it(dispatch, state)
        true
    } ?: false
}
