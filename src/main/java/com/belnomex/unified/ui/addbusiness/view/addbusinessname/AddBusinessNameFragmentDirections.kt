/*
 * Builds the navigation directions that leave the add-business-name screen. One goes to the
 * categories screen with no arguments, and one goes to the address screen carrying a zip string.
 * The private constructor leaves the companion functions as the only way to get them.
 */
package com.belnomex.unified.ui.addbusiness.view.addbusinessname

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belnomex.unified.R

class AddBusinessNameFragmentDirections private constructor() {
  private data class ActionAddBusinessNameFragmentToAddBusinessAddressFragment(
    val zip: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_AddBusinessNameFragment_to_AddBusinessAddressFragment

    /**
     * A new Bundle is built on each read, with zip stored under the key "zip".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("zip", this.zip)
        return result
      }
  }

  companion object {
    fun actionAddBusinessNameFragmentToAddBusinessCategoriesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_AddBusinessNameFragment_to_AddBusinessCategoriesFragment)

    fun actionAddBusinessNameFragmentToAddBusinessAddressFragment(zip: String): NavDirections =
        ActionAddBusinessNameFragmentToAddBusinessAddressFragment(zip)
  }
}
