/*
 * Describes the single navigation action from the switch-business screen to the login screen. The
 * nested data class pairs that action's id with two boolean flags. Its arguments getter packs the
 * flags into a new Bundle on each read. The private constructor blocks instances, so
 * actionToLoginFragment is the way to obtain the action.
 */
package com.norrino.pros.ui.switchbusiness.view

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.norrino.pros.R
import kotlin.jvm.JvmStatic

class SwitchBusinessFragmentDirections private constructor() {
    data class ActionSwitchBusinessFragmentToLoginFragment(
        val isFromMigrationPrompt: Boolean = false,
        val isMigrationPhase3Or4: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_SwitchBusinessFragment_to_LoginFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isFromMigrationPrompt", this.isFromMigrationPrompt)
                result.putBoolean("isMigrationPhase3Or4", this.isMigrationPhase3Or4)
                return result
            }
    }

    companion object {
        /**
         * The returned NavDirections only has an effect once passed to a navigate call; discarding
         * it does nothing.
         */
        @CheckResult
        fun actionToLoginFragment(
            isFromMigrationPrompt: Boolean = false,
            isMigrationPhase3Or4: Boolean = false,
        ): NavDirections = ActionSwitchBusinessFragmentToLoginFragment(isFromMigrationPrompt,
                isMigrationPhase3Or4)
    }
}
