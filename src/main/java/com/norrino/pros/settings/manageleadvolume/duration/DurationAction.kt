/*
 * Actions to handle: a network error, moving to reasons with a pause offset, or setting a result
 * from an answer id.
 */
package com.norrino.pros.settings.manageleadvolume.duration

sealed class DurationAction {
    data class HandleNetworkError(val throwable: Throwable) : DurationAction()
    data class NavigateToReasons(val pauseOffset: Long) : DurationAction()
    data class SetResultAndDelegate(val answerId: Long) : DurationAction()
}
