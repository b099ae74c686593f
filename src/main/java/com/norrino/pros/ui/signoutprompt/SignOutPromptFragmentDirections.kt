/*
 * Defines the navigation action from the sign-out prompt to the login screen. The action carries
 * two boolean flags, both false by default, and packs them into the argument Bundle that
 * navigation hands to the destination.
 */
package com.norrino.pros.ui.signoutprompt

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norrino.pros.R

public class SignOutPromptFragmentDirections private constructor() {
  public data class ActionSignOutPromptToLoginFragment(
    public val isFromMigrationPrompt: Boolean = false,
    public val isMigrationPhase3Or4: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_SignOutPrompt_to_LoginFragment

    /**
     * A new Bundle is built on each read. The string keys must match the argument names the login
     * destination declares.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromMigrationPrompt", this.isFromMigrationPrompt)
        result.putBoolean("isMigrationPhase3Or4", this.isMigrationPhase3Or4)
        return result
      }
  }

  public companion object {
    /**
     * Callers use this factory rather than the data class; calling it with no arguments navigates
     * with both flags false.
     */
    public fun actionSignOutPromptToLoginFragment(isFromMigrationPrompt: Boolean = false,
        isMigrationPhase3Or4: Boolean = false): NavDirections =
        ActionSignOutPromptToLoginFragment(isFromMigrationPrompt, isMigrationPhase3Or4)
  }
}
