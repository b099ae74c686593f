/*
 * Starts the periodic info sync for the captured entity id, then publishes the manager's current
 * logged-in state on its relay.
 */
package com.norrino.pros.spinfomanager

@Suppress("IfThenToElvis")
class AlLoginAction(
    private val manager: SpInfoManager,
    private val entityId: Long
) : () -> Unit {
    override fun invoke() {

        manager.startPeriodicInfoSync(entityId)
        manager.loggedInRelayInternal.onNext(manager.isLoggedIn())
    }
}
