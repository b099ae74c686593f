/*
 * Builds the navigation actions that leave the set-password prompt migration screen. One action
 * goes to a find-account destination and carries two Boolean arguments. The other goes to a login
 * value-proposition destination and carries no arguments. The private constructor leaves the
 * companion factories as the only entry point.
 */
package com.norrino.pros.ui.setnewpassword

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.pros.R

class SetNewPasswordPromptMigrationFragmentDirections private constructor() {
    data class ActionSetPasswordPromptMigrationFragmentToFindAccountFragment(
        val commAuthenticationFailed: Boolean = false,
        val isUserMigration: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_setPasswordPromptMigrationFragment_to_findAccountFragment
        /**
         * A new Bundle is built on every read, with both flags always written, false included.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("commAuthenticationFailed", this.commAuthenticationFailed)
                result.putBoolean("isUserMigration", this.isUserMigration)
                return result
            }
    }

    companion object {
        @CheckResult
        fun actionToFindAccountFragment(commAuthenticationFailed: Boolean = false,
                isUserMigration: Boolean = false): NavDirections =
                ActionSetPasswordPromptMigrationFragmentToFindAccountFragment(commAuthenticationFailed,
                        isUserMigration)

        @CheckResult
        fun actionToLoginValueProposition(): NavDirections =
                ActionOnlyNavDirections(R.id.action_setPasswordPromptMigrationFragment_to_loginValuePropositionFragment)
    }
}
