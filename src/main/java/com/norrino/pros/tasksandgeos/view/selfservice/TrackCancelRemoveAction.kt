/*
 * No-argument callback that forwards to the view model's onRemoveLocationCancelled.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

internal class TrackCancelRemoveAction(
    private val receiver: SelfServiceViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.onRemoveLocationCancelled()
    }
}
