package com.pelvatia.sp.middleware

/** Sees every action after the reducers, through the [AfterMarketMiddlewareProvider] it registered with. */
interface AfterMarketMiddlewareDelegate<S, A> {
    fun onAction(action: A, dispatch: (A) -> Unit, state: () -> S)
}
