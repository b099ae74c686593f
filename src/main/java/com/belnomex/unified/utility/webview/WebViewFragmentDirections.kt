/*
 * Builds the navigation step from the web view screen to the add-business-address screen. The
 * class has a private constructor, so callers use the companion factory, which puts the zip into
 * the arguments.
 */
package com.belnomex.unified.utility.webview

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belnomex.unified.R

class WebViewFragmentDirections private constructor() {
  private data class ActionWebViewFragmentToAddBusinessAddressFragment(
    val zip: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_WebViewFragment_to_AddBusinessAddressFragment

    /**
     * A new Bundle is built on every read, holding only the zip.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("zip", this.zip)
        return result
      }
  }

  companion object {
    fun actionWebViewFragmentToAddBusinessAddressFragment(zip: String): NavDirections =
        ActionWebViewFragmentToAddBusinessAddressFragment(zip)
  }
}
