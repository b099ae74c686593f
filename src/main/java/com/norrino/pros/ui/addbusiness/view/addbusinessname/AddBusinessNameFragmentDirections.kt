/*
 * Builds the navigation requests that leave the business-name screen. One goes to the address
 * screen and carries a zip string as its only argument. The other goes to the categories screen
 * and carries no arguments.
 */
package com.norrino.pros.ui.addbusiness.view.addbusinessname

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.pros.R

public class AddBusinessNameFragmentDirections private constructor() {
  public data class ActionAddBusinessNameFragmentToAddBusinessAddressFragment(
    public val zip: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_AddBusinessNameFragment_to_AddBusinessAddressFragment

    /**
     * Creates a new Bundle on every read, with the zip stored under the key "zip".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("zip", this.zip)
        return result
      }
  }

  public companion object {
    @CheckResult
    public fun actionToAddBusinessAddress(zip: String): NavDirections =
        ActionAddBusinessNameFragmentToAddBusinessAddressFragment(zip)

    @CheckResult
    public fun actionToAddBusinessCategories(): NavDirections =
        ActionOnlyNavDirections(R.id.action_AddBusinessNameFragment_to_AddBusinessCategoriesFragment)
  }
}
