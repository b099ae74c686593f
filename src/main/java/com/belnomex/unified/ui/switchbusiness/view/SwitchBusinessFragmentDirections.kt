/*
 * Supplies the navigation action from the business switch screen to the login screen, as
 * action-only directions that carry no arguments.
 */
package com.belnomex.unified.ui.switchbusiness.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.belnomex.unified.R

class SwitchBusinessFragmentDirections private constructor() {
  companion object {
    public fun actionSwitchBusinessFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_SwitchBusinessFragment_to_LoginFragment)
  }
}
