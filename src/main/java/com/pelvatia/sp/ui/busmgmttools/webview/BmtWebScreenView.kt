/*
 * Hosts a JavaScript-enabled WebView that loads a portal URL built from the Redux session and the
 * screen's view model. Construction injects dependencies and then binds to the store, and each
 * bound model installs a client and loads the URL. The client hands mailto and tel links to
 * external apps and sends page starts on "/done", or on "/next" for the invoice-payment-request
 * intent, to the event handler.
 */
package com.pelvatia.sp.ui.busmgmttools.webview

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelvatia.mobile.core.ui.reduxBindToState
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenBmtWebviewBinding
import com.pelvatia.sp.owner.ExternalIntentOwner
import com.pelvatia.sp.ui.busmgmttools.BmtScreenViewEventHandler
import javax.inject.Inject
import okhttp3.HttpUrl
import timber.log.Timber

class BmtWebScreenView constructor(
        context: Context, attrs: AttributeSet?
) : WebView(context, attrs) {

    @Inject lateinit var store: Store<AppState, Any>
    @Inject lateinit var eventHandler: BmtScreenViewEventHandler
    @Inject lateinit var externalIntentOwner: ExternalIntentOwner
    @Inject lateinit var httpUrl: HttpUrl

    /**
     * Property initializers run before the init block, so the layout is already inflated into this
     * view and webView is set before loadWebView uses it.
     */
    private val binding: ScreenBmtWebviewBinding = ScreenBmtWebviewBinding.inflate(
            LayoutInflater.from(context), this)
    val webView: WebView = binding.busMgmtToolsWebView

    init {
        // Injection must come first, because loadWebView reads lateinit fields that throw if
        // unset.
        DaggerService.getAppComponent(context).inject(this)
        loadWebView()
    }

    private fun loadWebView() {
        // Each run of this block installs a new client that captures that model, then calls
        // loadUrl again.
        reduxBindToState(store, { state: AppState -> BmtWebScreenViewModel(state) }) { model ->
            webView.apply {
                settings.javaScriptEnabled = true
                webViewClient = object : WebViewClient() {
                    // Returning true stops the WebView from loading the link itself; other
                    // schemes, or a null request (scheme ""), return false and load in place.
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        var handle = false
                        val uri = request?.url
                        when (uri?.scheme ?: "") {
                            "mailto" -> {
                                // open native email app
                                val mailTo = uri.toString().replace("mailto:", "")
                                externalIntentOwner.openEmailClient(mailTo)
                                handle = true
                            }
                            "tel" -> {
                                // open native dialer app
                                val phoneNumber = uri.toString().replace("tel:", "")
                                externalIntentOwner.openDialer(phoneNumber)
                                handle = true
                            }
                        }
                        return handle
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        // The path must match exactly, so "/done/" does not count; a null url
                        // gives a null path and nothing is dispatched.
                        val path = url?.let { Uri.parse(it).encodedPath }
                        Timber.d("onPageStarted() path: $path")
                        if(path == "/done") {
                            eventHandler.onDismiss()
                        } else if(path == "/next" && model.intent == "invoice-payment-request") {
                            val invoiceId = Uri.parse(url).getQueryParameter("invoiceId")
                            invoiceId?.apply {
                                eventHandler.onInvoiceBuilderNextBtnTapped(invoiceId)
                            }
                        }
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        Timber.d("onPageFinished() path: ${url?.let { Uri.parse(it).path }}")
                    }
                }

                val encodedUri = getRespectiveBmtWebUrl(model).toString()
                // decoded uri
                val uri = Uri.decode(encodedUri)
                Timber.d("Opening decoded BMT web uri")
                loadUrl(uri)
            }
        }
    }

    /**
     * Reads the session from the store at call time and appends s, t, i and u in that order.
     */
    internal fun getRespectiveBmtWebUrl(model: BmtWebScreenViewModel): Uri {
        val session = store.currentState().session
        val uriBuilder = Uri.parse("https://portal.example").buildUpon()
                .appendQueryParameter("s", session.sp?.id?.toString())
                .appendQueryParameter("t", session.authToken)
                .appendQueryParameter("i", model.intent)
                .appendQueryParameter("u", httpUrl.toString())

        // The lead parameter is appended only for a non-null leadId, named by leadIdParamType;
        // leadId 42 with type "lead" adds "lead=42".
        model.leadId?.let {
            uriBuilder.appendQueryParameter(model.leadIdParamType, model.leadId.toString())
        }

        return uriBuilder.build()
    }
}
