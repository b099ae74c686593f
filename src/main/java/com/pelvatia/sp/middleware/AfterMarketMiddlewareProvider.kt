/*
 * Passes each dispatched action to every registered delegate in registration order, then returns
 * false.
 */
package com.pelvatia.sp.middleware

class AfterMarketMiddlewareProvider<S, A> {
    private val delegates: MutableList<AfterMarketMiddlewareDelegate<S, A>> = mutableListOf()

    fun createMiddleware(): (dispatch: (A) -> Unit, currentState: () -> S, action: A) -> Boolean {
        // The list is read on each dispatch, so delegates registered after the middleware is
        // created still get actions.
        return { dispatch: (A) -> Unit,
            currentState: () -> S,
            action: A ->
            delegates.forEach { it.onAction(action, dispatch, currentState) }
            false
        }
    }

    fun registerDelegate(delegate: AfterMarketMiddlewareDelegate<S, A>) {
        delegates.add(delegate)
    }

    fun unregisterDelegate(delegate: AfterMarketMiddlewareDelegate<S, A>) {
        // Removes only the first equal entry, so a delegate added twice still runs once.
        delegates.remove(delegate)
    }
}
