package sprig.names

/**
 * Runs JavaScript on the web view.
 */
internal class JavascriptRunner(
  private val javascript: String,
  private val callback: ((String) -> Void)?
) : () -> Unit {
  /**
   * Uses whichever web view the controller holds when this runs, not when it was constructed.
   */
  override fun invoke() {
    SprigWebController.webView.executeJavascript(javascript, callback)
  }
}
