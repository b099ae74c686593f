/*
 * Builds the SprigWebView and stores it in SprigWebController.webView, trying three contexts in
 * order of preference. The created flag ensures that exactly one branch assigns it.
 */
package sprig.names

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.teldaro.SprigLoggingLevel
import sprig.util.ActivityTracker

/**
 * Creates the web view from the current activity, the fragment activity or, failing both, the application context.
 */
internal class WebViewSetup(
  private val fragmentActivity: FragmentActivity?,
  private val environment: String,
  private val configuration: Map<String, Any>,
  private val controller: SprigWebController,
  private val context: Context
) : () -> Unit {
  override fun invoke() {
    SprigLogger.sendLoggingEvent("Creating ${SprigWebView::class.simpleName} for WebSDK access.")

    var created = false

    // The tracked current activity wins even when a fragment activity was passed in.
    ActivityTracker.currentActivity?.let { activity ->
      SprigLogger.sendLoggingEvent("Using current activity for web view: $activity", verbosity = 1)
      SprigWebController.webView = SprigWebView(activity, environment, configuration, controller)
      created = true
    }

    // Reached only when no activity is tracked.
    if (!created && fragmentActivity != null) {
      SprigLogger.sendLoggingEvent("Using fragment activity for web view: $fragmentActivity", verbosity = 1)
      SprigWebController.webView = SprigWebView(fragmentActivity, environment, configuration, controller)
      created = true
    }

    // The fallback uses the application context, so the view is tied to no activity and is logged
    // as a warning. Unlike the other branches, it passes SprigWebController itself rather than the
    // controller argument.
    if (!created) {
      SprigLogger.sendLoggingEvent(
        "Using fallback context for web view: ${context.applicationContext}",
        SprigLoggingLevel.WARNING,
        1
      )
      SprigWebController.webView = SprigWebView(
        context.applicationContext,
        environment,
        configuration,
        SprigWebController
      )
    }
  }
}
