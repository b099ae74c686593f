/*
 * Closed set of two actions: a network error to handle, or an answer id.
 */
package com.norrino.pros.settings.manageleadvolume.reasons

sealed class ReasonsAction {

    data class HandleNetworkError(
        val throwable: Throwable
    ) : ReasonsAction()

    data class SetResultAndDelegate(
        val answerId: Long
    ) : ReasonsAction()
}
