/*
 * Sets up a web view with JavaScript and DOM storage turned on, exposes a logging object to the
 * page, and loads the payment methods path on the current environment's office URL. Each string
 * the page passes to logEvent goes unchanged to the shared event logger. The toolbar's up arrow
 * closes the activity.
 */
package com.norrino.pros.leads.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import com.norrino.pros.databinding.ActivityWebViewBinding
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.settings.environment.EnvironmentManager

/**
 * The office site's payment method page, opened from the pipeline's missing payment info dialog.
 * The page reports the outcome of an update through the WebViewLogging object, which logs it.
 */
class MissingPaymentInfoWebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The inflater is invoked as a function and its result is cast, so any binding of another
        // type throws ClassCastException here.
        binding = WebViewBindingInflater(this)() as ActivityWebViewBinding
        setContentView(binding.root)
        setSupportActionBar(binding.webviewToolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        with(binding.webview) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // The page reaches this object under the name WebViewLogging, and only methods marked
            // @JavascriptInterface, here logEvent, are callable from it.
            addJavascriptInterface(WebViewLogging(), "WebViewLogging")
            webViewClient = PaymentMethodUpdateWebViewClient(this)
            webChromeClient = ConsoleMessageLoggingWebChromeClient()
            // The address is plain concatenation of officeUrl and PAYMENT_METHODS_PATH; no slash
            // is added or removed between them.
            loadUrl(EnvironmentManager.getInstance().officeUrl + PAYMENT_METHODS_PATH)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is the up arrow enabled in onCreate; it finishes this activity instead of
        // navigating to a parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private class WebViewLogging {
        @JavascriptInterface
        fun logEvent(event: String) {
            // The web view calls JavaScript interface methods on its own background thread, not on
            // the main thread.
            ManagerFactory.getInstance().eventLogger.event(event)
        }
    }

    companion object {
        private const val PAYMENT_METHODS_PATH = "/payments/payment-methods"

        fun createIntent(context: Context): Intent = Intent(context, MissingPaymentInfoWebViewActivity::class.java)
    }
}
