package com.pelvatia.mobile.rxredux

import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * Each action is offered to the middlewares in order; the first that returns true consumes it,
 * otherwise the reducer makes the next state from it.
 */
class RxStore<S, A>(
    vararg val middlewares: (dispatch: (A) -> Unit, state: () -> S, action: A) -> Boolean,
    initialState: S,
    private val reducer: (S, A) -> S
) : Store<S, A> {

    private val subject: BehaviorSubject<S> = BehaviorSubject.create(initialState)

    @Volatile
    private var current: S = initialState

    override fun dispatch(action: A) {
        if (middlewares.any { it(::dispatch, ::currentState, action) }) return
        synchronized(this) {
            val next = reducer(current, action).also { current = it }
            subject.onNext(next)
        }
    }

    /**
     * Every state, in order: a subscriber that takes them on another thread (the views observe on the
     * main thread) gets them buffered until it is ready, as states are dispatched from any thread.
     */
    override fun state(): Observable<S> = subject.asObservable().onBackpressureBuffer()

    override fun currentState(): S = current
}
