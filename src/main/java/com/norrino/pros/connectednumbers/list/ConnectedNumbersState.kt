/*
 * Holds the loading state and the connected numbers; starts LOADING with none.
 */
package com.norrino.pros.connectednumbers.list

import com.norrino.sharedcomponents.connectednumbers.ConnectedNumber

data class ConnectedNumbersState(
    val state: LoadingState = LoadingState.LOADING,
    val data: List<ConnectedNumber> = listOf()
)
