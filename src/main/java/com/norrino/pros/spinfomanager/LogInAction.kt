/*
 * Deferred callback that unpacks a captured SpLoginDTO and passes its user name, entity id and
 * entity hash to the manager's onLogIn.
 */
package com.norrino.pros.spinfomanager

import com.norrino.pros.spinfomanager.model.SpLoginDTO

@Suppress("IfThenToElvis")
class LogInAction(
    private val manager: SpInfoManager,
    private val loginInfo: SpLoginDTO
) : () -> Unit {
    override fun invoke() {
        manager.onLogIn(loginInfo.userName, loginInfo.entityId, loginInfo.entityHash)
    }
}
