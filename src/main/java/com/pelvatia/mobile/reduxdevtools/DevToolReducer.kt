/*
 * Builds the lifted reducer, which keeps a history of application actions, their start and finish
 * times and the state after each one, on top of a committed base entry at index 0. PerformAction
 * appends one entry by running the application reducer. Reset, Commit and Rollback collapse the
 * history to a single entry, while JumpToState only moves currentStateIndex. Each handled action
 * yields a new DevToolState with a fresh timestamp, and the four history lists are kept at equal
 * length.
 */
package com.pelvatia.mobile.reduxdevtools

import org.threeten.bp.Clock

/**
 * Redux-devtools implementation for the business rules.
 */
public fun <S, A> devToolReducer(initialState: S, initAction: A,
                                 reducer: (S, A) -> S, clock: Clock, maxSize: Int):
    (DevToolState<S, A>, Any) -> DevToolState<S, A> {
  return { devToolState, action ->
    when (action) {
      is PerformAction<*> -> {
        var currentStateIndex: Int
        val staged: MutableList<A>
        val startedAts: MutableList<Long>
        val finishedAts: MutableList<Long>
        val computedStates: MutableList<S>

        // The history is full, so the oldest uncommitted entry is dropped and the index stays on
        // the last entry, which holds the size at maxSize. With maxSize 30, the 30 entries shrink
        // to 29 and grow back to 30.
        if (devToolState.computedStates.size == maxSize) {
          currentStateIndex = devToolState.computedStates.size - 1
          staged = removeOldestAfterCommitted(devToolState.stagedActions, maxSize).toMutableList()
          startedAts = removeOldestAfterCommitted(devToolState.startedAt, maxSize).toMutableList()
          finishedAts = removeOldestAfterCommitted(devToolState.finishedAt, maxSize).toMutableList()
          computedStates = removeOldestAfterCommitted(
              devToolState.computedStates, maxSize).toMutableList()
        } else {
          // The new entry is appended at this index. For example, 3 entries give index 3 and a
          // size of 4, so the view moves to the newest state even after a jump back.
          currentStateIndex = devToolState.computedStates.size
          // Copies are taken so that the lists of the previous DevToolState stay unchanged.
          staged = ArrayList(devToolState.stagedActions)
          startedAts = ArrayList(devToolState.startedAt)
          finishedAts = ArrayList(devToolState.finishedAt)
          computedStates = ArrayList(devToolState.computedStates)
        }

        staged.add((action as PerformAction<A>).applicationAction)
        // The next state is built from the last entry, not from the one at currentStateIndex.
        // Entries after an earlier jump target are therefore kept and extended.
        val lastComputedState = computedStates[computedStates.size - 1]
        // The two clock reads bracket the reducer call, so finishedAt minus startedAt gives the
        // time the reducer took.
        startedAts.add(clock.millis())
        val nextComputedState =
            reducer(lastComputedState, action.applicationAction)
        finishedAts.add(clock.millis())
        computedStates.add(nextComputedState)

        DevToolState(clock.millis(), devToolState.committedState, staged,
            computedStates, startedAts, finishedAts, currentStateIndex)
      }
      is Reset ->
        reduceReset(clock, initAction, initialState, devToolState, action)
      is Commit ->
        reduceCommit(clock, devToolState, action)
      is Rollback ->
        reduceRollback(clock, devToolState, action)
      is JumpToState ->
        reduceJumpToState(clock, devToolState, action)
      else -> throw IllegalArgumentException(
          "Handle unknown dev tool action: " + action + ".")
    }
  }
}

/**
 * Discards all history and the committed state, then restarts from initialState with initAction as
 * the only entry.
 */
private fun <S, A> reduceReset(clock: Clock, initAction: A, initialState: S,
                               devToolState: DevToolState<S, A>, action: Reset):
    DevToolState<S, A> {
  val now = clock.millis()
  val staged = listOf(initAction)
  val startedAts = listOf(now)
  val finishedAts = listOf(now)
  val computedStates = listOf(initialState)
  return DevToolState(now, initialState, staged, computedStates,
      startedAts, finishedAts, 0)
}

private fun <S, A> reduceCommit(
    clock: Clock, devToolState: DevToolState<S, A>, action: Commit):
    DevToolState<S, A> {
  // The state at currentStateIndex becomes the new committed base and the only entry. With index 2
  // of 5, entries 0, 1, 3 and 4 are all dropped.
  val committedState = devToolState.computedStates[devToolState.currentStateIndex]
  val staged = listOf(devToolState.stagedActions[devToolState.currentStateIndex])
  val startedAt = listOf(devToolState.startedAt[devToolState.currentStateIndex])
  val finishedAt = listOf(devToolState.finishedAt[devToolState.currentStateIndex])
  val computedStates = listOf(devToolState.computedStates[devToolState.currentStateIndex])
  return DevToolState(clock.millis(), committedState, staged, computedStates, startedAt,
      finishedAt, 0)
}

private fun <S, A> reduceRollback(
    clock: Clock, devToolState: DevToolState<S, A>,
    action: Rollback): DevToolState<S, A> {
  // Keeps only entry 0, the last committed state, and leaves committedState as it is.
  val staged = listOf(devToolState.stagedActions[0])
  val startedAts = listOf(devToolState.startedAt[0])
  val finishedAts = listOf(devToolState.finishedAt[0])
  val computedStates = listOf(devToolState.computedStates[0])
  return DevToolState(clock.millis(), devToolState.committedState,
      staged, computedStates, startedAts, finishedAts, 0)
}

private fun <S, A> reduceJumpToState(clock: Clock, devToolState: DevToolState<S, A>,
                                     action: JumpToState):
    DevToolState<S, A> {
  // Only the index changes, and the existing lists are passed through as they are. action.index is
  // stored without a range check against computedStates.
  return DevToolState(clock.millis(), devToolState.committedState,
      devToolState.stagedActions, devToolState.computedStates, devToolState.startedAt,
      devToolState.finishedAt, action.index)
}

// Keeps the committed entry at index 0 and drops the oldest entry after it
private fun <T> removeOldestAfterCommitted(list: List<T>, maxSize: Int): List<T> {
  val result = ArrayList<T>(maxSize)
  result.add(list[0])
  // Needs at least two entries, because subList(2, size) throws otherwise. For example, [c, a1,
  // a2, a3] becomes [c, a2, a3].
  result.addAll(list.subList(2, list.size))
  return result
}
