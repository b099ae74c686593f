package com.pelvatia.mobile.reduxdevtools

import com.pelvatia.mobile.rxredux.Store

/**
 * The lifted state: the committed base, the staged actions with the states they computed and
 * when each ran, and the index of the state the application sees.
 */
public data class DevToolState<S, A>(public val timestamp: Long,
                                     public val committedState: S,
                                     public val stagedActions: List<A>,
                                     public val computedStates: List<S>,
                                     public val startedAt: List<Long>,
                                     public val finishedAt: List<Long>,
                                     public val currentStateIndex: Int)

/**
 * Loads a history kept from an earlier run, or null when there is none.
 */
public interface DevToolPersistence<S, A> {
  public fun load(): DevToolState<S, A>?
}

/**
 * Dispatches application actions to the lifted store.
 */
public class DevToolActionCreator<S, A>(private val store: Store<DevToolState<S, A>, Any>) {

  public fun performAction(action: A) {
    store.dispatch(PerformAction(action))
  }
}

/** Back to the initial state and action, dropping all history. */
public object Reset

/** The selected state becomes the committed base. */
public object Commit

/** Drops every staged action, back to the committed state. */
public object Rollback

/** Selects the computed state at index. */
public data class JumpToState(public val index: Int)
