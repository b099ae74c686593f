/*
 * Builds the navigation action from the expired-link screen to the check-inbox screen, and passes
 * an email string to it in the argument bundle.
 */
package com.norrino.pros.migration.chooseemail

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R

@Instrumented
class ExpiredLinkFragmentDirections private constructor() {
  data class ActionExpiredLinkFragmentToCheckInboxForLinkMigrationFragment(
    val email: String = ""
  ) : NavDirections {
    /**
     * This id must match an action declared in the navigation resources, or navigating with it
     * fails.
     */
    override val actionId: Int = R.id.action_expiredLinkFragment_to_checkInboxForLinkMigrationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }

  companion object {
    @CheckResult
    public fun actionToCheckInbox(email: String = ""): NavDirections =
        ActionExpiredLinkFragmentToCheckInboxForLinkMigrationFragment(email)
  }
}
