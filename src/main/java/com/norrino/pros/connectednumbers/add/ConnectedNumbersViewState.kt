/*
 * Closed set of two singleton view states, None and Loading, so a `when` can cover both.
 */
package com.norrino.pros.connectednumbers.add

sealed class ConnectedNumbersViewState {
    data object None : ConnectedNumbersViewState()
    data object Loading : ConnectedNumbersViewState()
}
