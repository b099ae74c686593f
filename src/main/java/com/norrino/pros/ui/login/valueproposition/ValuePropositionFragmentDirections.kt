/*
 * Builds the navigation directions for leaving the value proposition screen, to login, the
 * sign-out prompt, business name entry or business switching. Callers use the companion factories,
 * which return NavDirections. Each target that carries arguments gets a data class whose arguments
 * getter writes every field into a Bundle under a fixed key, and the destination reads that key
 * back. The sign-out prompt carries nothing, so it uses ActionOnlyNavDirections with only its
 * action id.
 */
package com.norrino.pros.ui.login.valueproposition

import android.os.Bundle

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R

@Instrumented
public class ValuePropositionFragmentDirections private constructor() {
    companion object {
        /**
         * The result does nothing until it is handed to a NavController. When no arguments are
         * given, both flags stay false.
         */
        @CheckResult
        public fun toLoginAction(
            isFromMigrationPrompt: Boolean = false,
            isMigrationPhase3Or4: Boolean = false
        ): NavDirections = LoginAction(isFromMigrationPrompt, isMigrationPhase3Or4)

        @CheckResult
        public fun toSignOutPromptAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_LoginValuePropositionFragment_to_SignOutPromptFragment)

        /**
         * With the empty default, the "category" key is still written, so the destination receives
         * an empty string rather than a missing argument.
         */
        @CheckResult
        public fun toAddBusinessNameAction(category: String = ""): NavDirections = AddBusinessNameAction(category)

        @CheckResult
        public fun toSwitchBusinessAction(
            isFromLogin: Boolean = false,
            showNoAccess: Boolean = false
        ): NavDirections = SwitchBusinessAction(isFromLogin, showNoAccess)
    }

    public data class AddBusinessNameAction(
        public val category: String = ""
    ) : NavDirections {
        /**
         * Names the navigation graph action the NavController follows; each direction class points
         * at its own action.
         */
        override val actionId: Int = R.id.action_LoginValuePropositionFragment_to_AddBusinessNameFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so editing one returned Bundle never
                // changes what a later read returns.
                val __result = Bundle()
                __result.putString("category", this@AddBusinessNameAction.category)
                return __result
            }

        /**
         * Replaces the data class default text so logs show the action name together with its
         * argument.
         */
        override fun toString(): String =
            "ActionLoginValuePropositionFragmentToAddBusinessNameFragment(category=$category)"
    }

    public data class LoginAction(
        public val isFromMigrationPrompt: Boolean = false,
        public val isMigrationPhase3Or4: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_LoginValuePropositionFragment_to_LoginFragment

        override val arguments: Bundle
            get() {
                val __result = Bundle()
                // These key strings must match the argument names the destination reads. Both
                // booleans are always written, so false is sent explicitly rather than left out.
                __result.putBoolean("isFromMigrationPrompt", this@LoginAction.isFromMigrationPrompt)
                __result.putBoolean("isMigrationPhase3Or4", this@LoginAction.isMigrationPhase3Or4)
                return __result
            }

        override fun toString(): String =
            "ActionLoginValuePropositionFragmentToLoginFragment(isFromMigrationPrompt=$isFromMigrationPrompt" +
                ", isMigrationPhase3Or4=$isMigrationPhase3Or4)"
    }

    public data class SwitchBusinessAction(
        public val isFromLogin: Boolean = false,
        public val showNoAccess: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_LoginValuePropositionFragment_to_SwitchBusinessFragment

        override val arguments: Bundle
            get() {
                val __result = Bundle()
                // Written as in LoginAction: two boolean keys, each always present, with false
                // when the caller passed nothing.
                __result.putBoolean("isFromLogin", this@SwitchBusinessAction.isFromLogin)
                __result.putBoolean("showNoAccess", this@SwitchBusinessAction.showNoAccess)
                return __result
            }

        override fun toString(): String =
            "ActionLoginValuePropositionFragmentToSwitchBusinessFragment(isFromLogin=$isFromLogin" +
                ", showNoAccess=$showNoAccess)"
    }
}
