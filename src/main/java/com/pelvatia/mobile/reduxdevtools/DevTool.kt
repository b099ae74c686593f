/*
 * Builds a store that records application actions together with their timing and resulting states,
 * and exposes a second store that behaves like the plain application store. The init block first
 * seeds the lifted state from persistence or from the initial values. It then creates
 * devToolsStore, the action creator over it, and the unlifted applicationStore in that order,
 * because each needs the one before it. Application middleware is adapted so that it runs only on
 * PerformAction and sees the unwrapped action and the state at currentStateIndex.
 */
package com.pelvatia.mobile.reduxdevtools

import com.pelvatia.mobile.rxredux.RxStore
import com.pelvatia.mobile.rxredux.Store
import org.threeten.bp.Clock
import rx.Observable

/**
 * Convenience access to create redux-devtools enabled stores.
 */
public class DevTool<S, A>(middleware: Array<(dispatch: (A) -> Unit, state: () -> S, action: A) -> Boolean>,
                           initialState: S,
                           reducer: (S, A) -> S,
                           initialAction: A,
                           clock: Clock,
                           devToolPersistence: DevToolPersistence<S, A>?,
                           maxRetainedState: Int = 30) {

  public val devToolsStore: Store<DevToolState<S, A>, Any>
  public val actionCreator: DevToolActionCreator<S, A>
  public val applicationStore: Store<S, A>

  init {
    val devToolState = devToolPersistence?.load() ?: run {
      // One timestamp is shared by the initial state and its start/finish markers
      val now = clock.millis()
      // The !! assertions throw a NullPointerException when initialAction or initialState is null,
      // even though S and A may be nullable types.
      DevToolState<S, A>(now, initialState, listOf(initialAction!!), listOf(initialState!!),
          listOf(now), listOf(now), 0)
    }
    val liftedReducer = devToolReducer(initialState, initialAction, reducer, clock, maxRetainedState)
    val wrappedMiddleware: Array<(dispatch: (Any) -> Unit, state: () -> DevToolState<S, A>, action: Any) -> Boolean> =
        middleware.map { wrapMiddleware(it) }.toTypedArray()
    devToolsStore = RxStore(*wrappedMiddleware, initialState = devToolState, reducer = liftedReducer)
    actionCreator = DevToolActionCreator(devToolsStore)
    applicationStore = unlift(devToolsStore, actionCreator)
  }

  private fun unlift(liftedStore: Store<DevToolState<S, A>, Any>,
                     devToolActionCreator: DevToolActionCreator<S, A>): Store<S, A> {
    return object : Store<S, A> {

      var currentState: S? = null
        private set

      override fun dispatch(action: A) {
        devToolActionCreator.performAction(action)
      }

      override fun state(): Observable<S> = liftedStore.state()
          .map { devToolState ->
            val result = devToolState.computedStates[devToolState.currentStateIndex]
            // The cached value is refreshed only while a subscriber consumes state(), so it always
            // reflects the most recently mapped emission.
            currentState = result
            result
          }

      /**
       * Throws a NullPointerException until at least one emission of state() has passed through
       * the map above.
       */
      override fun currentState(): S = currentState!!
    }
  }

  private fun wrapMiddleware(middleware: (dispatch: (A) -> Unit, state: () -> S, action: A) -> Boolean):
      (dispatch: (Any) -> Unit, state: () -> DevToolState<S, A>, action: Any) -> Boolean {
    return { dispatch, state, action ->
      if (action is PerformAction<*>) {
        @Suppress("UNCHECKED_CAST")
        middleware.invoke({ dispatch(PerformAction(it)) },
            { state().computedStates[state().currentStateIndex] },
            action.applicationAction as A)
      } else {
        false
      }
    }
  }

}
