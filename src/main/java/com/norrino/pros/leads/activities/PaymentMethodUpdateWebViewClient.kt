/*
 * Each time a page starts loading, registers two document listeners for the page's
 * payment_method_update success and failed events. Each listener reports its event through the
 * page's WebViewLogging.logEvent.
 */
package com.norrino.pros.leads.activities

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

class PaymentMethodUpdateWebViewClient(private val webView:WebView):WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // The scripts run on the WebView passed to the constructor, not on the view argument, and
        // both callbacks are null, so script results are ignored.
        with(webView) {
            evaluateJavascript(
                "document.addEventListener('payment_method_update.success', function(){ " +
                        "WebViewLogging.logEvent('HA Pay Missing Fields Dialog: Payment Method Update Success');" +
                        " })", null
            )
            evaluateJavascript(
                "document.addEventListener('payment_method_update.failed', function(){ " +
                        "WebViewLogging.logEvent('HA Pay Missing Fields Dialog: Payment Method Update Failed');" +
                        " })", null
            )
        }
        super.onPageStarted(view, url, favicon)
    }
}
