/*
 * Builds a navigation action whose arguments Bundle carries a usedEmail flag and a contactInfo
 * string.
 */
package com.norrino.pros.findaccount

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.norrino.pros.R

/**
 * The private constructor blocks instantiation, so only the companion factory is usable.
 */
class FindAccountFragmentDirections private constructor() {
  data class ActionFindAccountFragmentToFindAccountConfirmationFragment(
    val usedEmail: Boolean = false,
    val contactInfo: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_findAccountFragment_to_findAccountConfirmationFragment

    /**
     * Built anew on each access, so callers never share one Bundle instance.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("usedEmail", this.usedEmail)
        result.putString("contactInfo", this.contactInfo)
        return result
      }
  }

  companion object {
    @CheckResult
    fun actionToConfirmation(usedEmail: Boolean = false, contactInfo: String = ""): NavDirections =
        ActionFindAccountFragmentToFindAccountConfirmationFragment(usedEmail, contactInfo)
  }
}
