/*
 * Builds the navigation action from the address screen to the web view, packing url and route into
 * the arguments the destination reads. The data class is private, so callers get it only through
 * the companion factory, typed as NavDirections.
 */
package com.belnomex.unified.ui.addbusiness.view.addaddress

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belnomex.unified.R

public class AddBusinessAddressFragmentDirections private constructor() {
  private data class ActionAddBusinessAddressFragmentToWebView(
    public val url: String,
    public val route: Int,
  ) : NavDirections {
    /**
     * The action id ties these arguments to the matching action in the navigation graph.
     */
    public override val actionId: Int = R.id.action_AddBusinessAddressFragment_to_WebView

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putInt("route", this.route)
        return result
      }
  }

  public companion object {
    public fun actionAddBusinessAddressFragmentToWebView(url: String, route: Int): NavDirections =
        ActionAddBusinessAddressFragmentToWebView(url, route)
  }
}
