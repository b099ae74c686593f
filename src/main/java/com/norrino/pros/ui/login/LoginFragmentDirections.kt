/*
 * Builds the navigation requests the login screen can issue, each pairing a fixed action resource
 * id with its argument Bundle. The companion's factory functions are the entry points. Two of them
 * wrap boolean flags in small data classes whose arguments getter builds the Bundle. The third
 * takes no arguments and uses ActionOnlyNavDirections.
 */
package com.norrino.pros.ui.login

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R

@StabilityInferred(parameters = 1)
@Instrumented
public class LoginFragmentDirections private constructor() {
  @Instrumented
  public companion object {
    @CheckResult
    public fun actionLoginFragmentToFindAccountFragment(
      commAuthenticationFailed: Boolean = false,
      isUserMigration: Boolean = false,
    ): NavDirections = ActionLoginFragmentToFindAccountFragment(commAuthenticationFailed,
        isUserMigration)

    @CheckResult
    public fun actionLoginFragmentToLoginValuePropositionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_LoginFragment_to_LoginValuePropositionFragment)

    @CheckResult
    public fun actionLoginFragmentToSwitchBusinessFragment(isFromLogin: Boolean = false,
        showNoAccess: Boolean = false): NavDirections = ActionLoginFragmentToSwitchBusinessFragment(isFromLogin,
        showNoAccess)
  }

  @Instrumented
  public data class ActionLoginFragmentToFindAccountFragment(
    public val commAuthenticationFailed: Boolean = false,
    public val isUserMigration: Boolean = false,
  ) : NavDirections {
    /**
     * Data class equality compares only the two constructor flags, and actionId is the same for
     * every instance, so two instances with equal flags are equal.
     */
    public override val actionId: Int = R.id.action_LoginFragment_to_findAccountFragment

    /**
     * A fresh Bundle is built on every read, so changing a returned Bundle affects neither this
     * instance nor later reads. Both flags are always written, even when false.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("commAuthenticationFailed", this.commAuthenticationFailed)
        result.putBoolean("isUserMigration", this.isUserMigration)
        return result
      }
  }

  @Instrumented
  public data class ActionLoginFragmentToSwitchBusinessFragment(
    public val isFromLogin: Boolean = false,
    public val showNoAccess: Boolean = false,
  ) : NavDirections {
    /**
     * Like the find-account action, actionId is the same for every instance and equality rests
     * only on isFromLogin and showNoAccess.
     */
    public override val actionId: Int = R.id.action_LoginFragment_to_SwitchBusinessFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromLogin", this.isFromLogin)
        result.putBoolean("showNoAccess", this.showNoAccess)
        return result
      }
  }
}
