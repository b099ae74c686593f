/*
 * Provides, as a no-argument function, the binding for the first-time-user welcome layout; each
 * invoke inflates a fresh binding with the activity's layout inflater.
 */
package com.norrino.pros.findaccount

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.norrino.pros.databinding.FirstTimeUserWelcomeScreenBinding

class NewMembershipTipsBindingInflater(
  private val activity: ComponentActivity
) : () -> ViewBinding {
  /**
   * Inflated without a parent, so the caller must attach the root view itself.
   */
  override fun invoke() = FirstTimeUserWelcomeScreenBinding.inflate(activity.layoutInflater)
}
