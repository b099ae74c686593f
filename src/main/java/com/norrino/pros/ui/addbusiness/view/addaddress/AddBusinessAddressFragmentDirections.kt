/*
 * Builds the navigation action from the add-business address screen to a web view, packing url and
 * route into the argument Bundle under the keys "url" and "route"; callers obtain it through the
 * companion's toWebView.
 */
package com.norrino.pros.ui.addbusiness.view.addaddress

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R

@Instrumented
class AddBusinessAddressFragmentDirections private constructor() {

  @Instrumented
  data class ActionAddBusinessAddressFragmentToWebView(
    val url: String,
    val route: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_AddBusinessAddressFragment_to_WebView

    /**
     * A new Bundle is built on each read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result!!.putString("url", this.url)
        result!!.putInt("route", this.route)
        return result
      }
  }

  companion object {
    @CheckResult
    fun toWebView(url: String, route: Int): NavDirections =
        ActionAddBusinessAddressFragmentToWebView(url, route)
  }
}
