/*
 * Deferred callback that logs in with the credentials held in a ResetPasswordDto, passing its
 * newEntityHash as the entity hash to the manager's onLogIn.
 */
package com.norrino.pros.spinfomanager

import com.norrino.pros.spinfomanager.model.ResetPasswordDto

@Suppress("IfThenToElvis")
class ResetPasswordLogInAction(
    private val manager: SpInfoManager,
    private val resetPasswordDto: ResetPasswordDto
) : () -> Unit {
    override fun invoke() {
        manager.onLogIn(
            resetPasswordDto.username,
            resetPasswordDto.entityId,
            resetPasswordDto.newEntityHash
        )
    }
}
