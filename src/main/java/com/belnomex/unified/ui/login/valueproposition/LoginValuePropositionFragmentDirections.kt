/*
 * Builds NavDirections for the actions leaving the value-proposition login screen, through
 * companion factories, since the private constructor blocks instantiation. The sign-in and
 * switch-business actions carry no arguments and use ActionOnlyNavDirections. The
 * add-business-name action puts its category string into a new Bundle each time arguments is read,
 * under the key "category".
 */
package com.belnomex.unified.ui.login.valueproposition

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belnomex.unified.R

class LoginValuePropositionFragmentDirections private constructor() {
  private data class ActionLoginValuePropositionFragmentToAddBusinessNameFragment(
    val category: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_LoginValuePropositionFragment_to_AddBusinessNameFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("category", this.category)
        return result
      }
  }

  companion object {
    fun actionLoginValuePropositionFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_LoginValuePropositionFragment_to_LoginFragment)

    fun actionLoginValuePropositionFragmentToSwitchBusinessFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_LoginValuePropositionFragment_to_SwitchBusinessFragment)

    fun actionLoginValuePropositionFragmentToAddBusinessNameFragment(category: String): NavDirections =
        ActionLoginValuePropositionFragmentToAddBusinessNameFragment(category)
  }
}
