/*
 * Inflates the web screen layout, injects its dependencies and binds the embedded WebView to the
 * store's web screen state. Each state change is mapped to a WebScreenViewModel, and its url and
 * javascript flag are applied to the WebView. The toolbar close icon forwards to the event
 * handler.
 */
package com.pelvatia.sp.ui.web

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.widget.LinearLayout
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.reduxBindToState
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenWebBinding
import javax.inject.Inject

class WebScreenView(context: Context, attr: AttributeSet?) : LinearLayout(context, attr) {

    @Inject
    lateinit var eventHandler: WebScreenViewEventHandler

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var analytics: ALAnalytics

    internal val b: ScreenWebBinding = ScreenWebBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Injection has to run first, because the listener and binding below use the lateinit
        // eventHandler and store.
        DaggerService.getAppComponent(context).inject(this)

        b.toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)
        b.toolbar.setNavigationOnClickListener { eventHandler.onCloseButtonPressed() }
        b.webView.settings.databaseEnabled = true
        b.webView.settings.domStorageEnabled = true
        b.webView.webChromeClient = WebChromeClient()
        reduxBindToState(store, { WebScreenViewModel(it.webScreenState.url, it.webScreenState.javascript) }) { (url, javascript) ->
            b.webView.settings.apply {
                if (javaScriptEnabled != javascript) {
                    javaScriptEnabled = javascript
                }
            }
            // Reloads only when the address differs from the one the WebView reports, so repeated
            // emissions with the same url don't restart the page.
            if (b.webView.url != url) {
                b.webView.loadUrl(url)
            }
        }
    }
}
