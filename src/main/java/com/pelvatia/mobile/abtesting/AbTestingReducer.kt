/*
 * Folds content-fetch actions into one test's state. A request, a failure or a success sets
 * LOADING, ERROR or SUCCESS. The action must carry the same test name as the state. Any other
 * action or name returns the state unchanged.
 */
package com.pelvatia.mobile.abtesting

fun <T> reduceAbTestState(state: AbTestState<T>, action: Any): AbTestState<T> {
    var newState = state

    when (action) {
        is FetchContentRequest -> {
            // For a state named "a", a request for "b" leaves the state as it was.
            if (action.testName == state.testName) {
                newState = newState.copy(loadingState = AbTestLoadingState.LOADING)
            }
        }
        is FetchContentFailed -> {
            if (action.testName == state.testName) {
                newState = newState.copy(loadingState = AbTestLoadingState.ERROR)
            }
        }
        is FetchContentSuccess -> {
            if (action.testName == state.testName) {
                // T is erased, so this cast is unchecked: content of the wrong type fails only
                // where it is later used as T.
                @Suppress("UNCHECKED_CAST") val testContent = action.testContent as T

                newState = newState.copy(
                    loadingState = AbTestLoadingState.SUCCESS,
                    testContent = testContent
                )
            }
        }
    }

    return newState
}
