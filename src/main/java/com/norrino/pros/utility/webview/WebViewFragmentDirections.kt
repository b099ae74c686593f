/*
 * Builds the navigation action from the web view fragment to the add business address screen. The
 * zip string travels in the arguments bundle under "zip".
 */
package com.norrino.pros.utility.webview

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norrino.pros.R

class WebViewFragmentDirections private constructor() {
  companion object {
    fun toAddBusinessAddressAction(zip: String): NavDirections =
      ActionWebViewFragmentToAddBusinessAddressFragment(zip)
  }

  data class ActionWebViewFragmentToAddBusinessAddressFragment(val zip: String) :
    NavDirections {
    override val actionId: Int = R.id.action_WebViewFragment_to_AddBusinessAddressFragment

    /**
     * A fresh Bundle is built on each access.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("zip", this.zip)
        return result
      }

  }
}
