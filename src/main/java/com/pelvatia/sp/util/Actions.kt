/*
 * Helpers for dispatching actions after a delay and for updating state per scope.
 */
package com.pelvatia.sp.util

import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.middleware.asyncAction

import java.util.concurrent.TimeUnit

import rx.Single

/**
 * Wraps a dispatch of the action, made after the delay on an Rx timer.
 */
fun delayedAction(
    action: Any,
    delay: Long,
    unit: TimeUnit = TimeUnit.MILLISECONDS
): ((Any) -> Unit, () -> AppState) -> Unit = asyncAction {
    Single.just(action).delay(delay, unit).subscribe {
        dispatch(action)
    }
}

/** The same as [delayedAction], on the action itself: `action.delayedAction(2000L)`. */
@JvmName("delayedActionOf")
fun Any.delayedAction(delay: Long, unit: TimeUnit = TimeUnit.MILLISECONDS) = delayedAction(this, delay, unit)

/**
 * Computes newState only for a ScopedAction whose scope matches; otherwise it returns the old
 * state.
 */
inline fun <S> Any.ifInScope(scope: Any, state: S, newState: () -> S): S {
    return if (this is ScopedAction && this.scope == scope) newState() else state
}
