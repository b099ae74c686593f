package com.pelvatia.mobile.rxredux

import rx.Observable

/**
 * A redux store: actions go in through dispatch, the state comes out through state().
 */
interface Store<S, A> {

    fun dispatch(action: A)

    /** The current state first, then each new one. */
    fun state(): Observable<S>

    fun currentState(): S
}
