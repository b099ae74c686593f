/*
 * Sends an action to a store after a delay: delayedAction wraps a thunk whose Single waits
 * delayMillis, then dispatches the action through the thunk's dispatch.
 */
package com.pelvatia.mobile.core.util

import com.pelvatia.mobile.core.middleware.asyncAction
import com.pelvatia.mobile.rxredux.Store
import java.util.concurrent.TimeUnit
import rx.Single

fun <S : Any> Store<S, Any>.delayedDispatch(
  action: Any,
  delayMillis: Long
) {
  dispatch(delayedAction<S>(action, delayMillis))
}

fun <S : Any> delayedAction(action: Any, delayMillis: Long): (dispatch: (Any) -> Unit, getState: () -> S) -> Unit =
  asyncAction {
    // delay runs on RxJava's computation scheduler by default, so the later dispatch happens off
    // the calling thread.
    Single.just(action)
      .delay(delayMillis, TimeUnit.MILLISECONDS)
      .subscribe { dispatch(action) }
  }
