/*
 * Forwards each JavaScript console message from a WebView to Timber at debug level and returns
 * true to mark it handled.
 */
package com.norrino.pros.leads.activities

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

import timber.log.Timber

class ConsoleMessageLoggingWebChromeClient:WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        Timber.d(consoleMessage?.message())
        return true
    }
}
