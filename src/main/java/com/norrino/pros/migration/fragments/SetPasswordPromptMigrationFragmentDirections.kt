/*
 * Builds the navigation action from the set-password prompt to the choose-email screen. The action
 * carries an isDismissible flag, which is true by default, in its argument bundle.
 */
package com.norrino.pros.migration.fragments

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R

@Instrumented
class SetPasswordPromptMigrationFragmentDirections private constructor() {
  /**
   * Unlike SetPasswordPromptMigrationFragmentArgs, which treats a missing flag as false, this
   * action defaults the flag to true.
   */
  data class ActionSetPasswordPromptMigrationFragmentToChooseEmailMigrationFragment(
    val isDismissible: Boolean = true
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_setPasswordPromptMigrationFragment_to_chooseEmailMigrationFragment

    /**
     * Each access builds a new Bundle, so changes a caller makes to it do not affect later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isDismissible", this.isDismissible)
        return result
      }
  }

  companion object {
    @CheckResult
    public fun actionToChooseEmail(isDismissible: Boolean = true): NavDirections =
        ActionSetPasswordPromptMigrationFragmentToChooseEmailMigrationFragment(isDismissible)
  }
}
