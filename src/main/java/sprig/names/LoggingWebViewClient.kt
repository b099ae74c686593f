/*
 * A single shared WebViewClient that sends page, network and renderer events to SdkLogger and
 * starts the web SDK setup. When a page finishes in an SdkWebView, it runs the configure() script
 * with that view's environment and mobile headers. Any other view type is reported through
 * InvalidViewCallback. Requests are logged without changing how they load, and http/https
 * navigations open outside the WebView.
 */
package sprig.names

import android.content.Intent
import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.newrelic.agent.android.instrumentation.Instrumented
import com.teldaro.SprigLoggingLevel

@Instrumented
internal object LoggingWebViewClient : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        (view as? SdkWebView)?.let { sdkWebView ->
            SdkLogger.sendVerboseLoggingEvent("${SdkWebView::class.java.simpleName} is ready and will call configure() in WebSDK.")
            // Both values are placed inside single-quoted JavaScript string arguments of the
            // configure() call.
            sdkWebView.executeJavascript("configure('${sdkWebView.environment}', '${sdkWebView.mobileHeaders()}');")
        } ?: InvalidViewCallback(view)()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceError?
    ) {
        SdkLogger.sendVerboseLoggingEvent(
            "onReceivedError ${request?.url} ${errorResponse?.errorCode}: ${errorResponse?.description}",
            SprigLoggingLevel.ERROR
        )
        super.onReceivedError(view, request, errorResponse)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        SdkLogger.sendVerboseLoggingEvent(
            "onReceivedHttpError ${request?.url} ${errorResponse?.statusCode}: ${errorResponse?.reasonPhrase}",
            SprigLoggingLevel.ERROR
        )
    }

    override fun onRenderProcessGone(
            view: WebView?,
            detail: RenderProcessGoneDetail?
        ): Boolean {
            SdkLogger.sendLoggingEvent("${view?.javaClass?.simpleName} onRenderProcessGone called with detail: $detail", SprigLoggingLevel.WARNING)
            // Returning true reports the renderer loss as handled, so the platform does not end
            // the app process.
            return true
        }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? =
        request?.method?.let { method ->
            val url = request.url.toString()
            // Preflight requests are not logged
            if (!method.equals("OPTIONS", ignoreCase = true)) {
                SdkLogger.sendEngineeringLoggingEvent("${view?.javaClass?.simpleName} request: $url, method=$method")
            }
            // Both branches return the default result, so logging never changes the response the
            // WebView gets.
            super.shouldInterceptRequest(view, request)
        } ?: super.shouldInterceptRequest(view, request)

    override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String?
    ): Boolean {
        if (url != null && (url.contains("http://") || url.contains("https://"))) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // This flag lets startActivity work even when the view's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            view.context.startActivity(intent)
            SdkLogger.sendLoggingEvent("Opening external link: $url")
            return true
        }
        // Returning false lets the WebView load every other URL itself.
        return false
    }
}
