/*
 * Logs a critical verbose event saying the given web view, possibly null, is not an SdkWebView; it
 * runs each time the instance is invoked.
 */
package sprig.names

import android.webkit.WebView

import com.newrelic.agent.android.instrumentation.Instrumented
import com.teldaro.SprigLoggingLevel

@Instrumented
internal class InvalidViewCallback(
    private val view: WebView?,
) : () -> Unit {
    override fun invoke() {
        SdkLogger.sendVerboseLoggingEvent(
            "Web view ($view) is not a ${SdkWebView::class.simpleName}.",
            SprigLoggingLevel.CRITICAL
        )
    }
}
