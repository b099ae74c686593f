/*
 * Shows a bottom sheet with a WebView that opens either the showcase add/edit page or the showcase
 * list page of the office web app. The view injects its dependencies and then binds to the redux
 * store. Each view model mapped from the dialog state rebuilds the URL and reloads the page; the
 * URL needs both officeEnvUrl and the session's SP id. The auth token is set as a cookie first,
 * and the page loads only inside the cookie callback. The close button and back press both call
 * dismissBottomSheet, and the dismiss listener hands dismissal to the event handler.
 */
package com.pelvatia.sp.ui.showcase.update

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBinding
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.mobile.core.ui.reduxBindToState
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.DialogShowcaseUpdateBinding
import com.pelvatia.sp.owner.WebChromeClientOwner
import javax.inject.Inject

class ShowcaseUpdateDialogView(context: Context, attrs: AttributeSet?) : BottomSheetView(context, attrs), HandlesBack {
    @Inject lateinit var store: Store<AppState, Any>
    @Inject lateinit var eventHandler: ShowcaseUpdateDialogViewEventHandler
    @Inject lateinit var analytics: ALAnalytics
    @Inject lateinit var webChromeClientOwner: WebChromeClientOwner

    /**
     * The binding is inflated with this view as its parent, so the layout belongs to the sheet
     * from construction on.
     */
    private val binding: DialogShowcaseUpdateBinding = DialogShowcaseUpdateBinding.inflate(LayoutInflater.from(context), this)

    override val viewBinding: ViewBinding
        get() = binding

    init {
        // Injection must run before the listener and the store binding below, because these use
        // the lateinit fields, which throw if read unset.
        DaggerService.getAppComponent(context).inject(this)
        setOnDismissListener(object : BottomSheetView.OnDismissListener {
            override fun onDismiss() {
                eventHandler.onDismiss()
            }
        })

        binding.closeBtn.setOnClickListener { dismissBottomSheet() }

        // Every model reaches loadShowcaseUpdateWebView, which returns early while officeEnvUrl is
        // still null.
        reduxBindToState(store, AppState::toShowcaseUpdateDialogViewModel) { model ->
            loadShowcaseUpdateWebView(model.officeEnvUrl, model.showcaseId, model.toShowcaseList)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The current state is passed as both previous and current; onLoad reads only the current
        // one.
        ShowcaseUpdateDialogAnalytics.onLoad(analytics, store.currentState(), store.currentState())
    }

    override fun onBackPressed(): Boolean {
        dismissBottomSheet()
        // Returning true marks the back press as handled, so its only effect is to dismiss the
        // sheet.
        return true
    }

    /**
     * Load the provided url into webview
     */
    private fun loadShowcaseUpdateWebView(officeEnvUrl: String?, showcaseId: Long?, toShowcaseList: Boolean) {
        // If either value is missing, nothing is loaded and the WebView keeps whatever it showed
        // before.
        officeEnvUrl ?: return
        val spId = store.currentState().session.sp?.id ?: return
        val fullUrl = if (toShowcaseList) {
            Uri.parse(officeEnvUrl).buildUpon().appendPath("app").appendPath("profile").appendPath(spId.toString())
                .appendPath("showcase").appendQueryParameter("entry_point_id", "34207000").toString()
        } else {
            Uri.parse(officeEnvUrl).buildUpon().appendPath("app").appendPath("showcase").appendPath(spId.toString())
                .appendPath(showcaseId?.toString() ?: "").appendQueryParameter("entry_point_id", "34207000")
                .appendQueryParameter("OS", "Android")
                .build().toString()
        }

        with(binding.showcaseUpdateWebview) {
            // These settings run on every reload, so the cache is emptied each time a new model
            // arrives.
            clearCache(true)
            settings.javaScriptEnabled = true
            settings.allowContentAccess = true
            settings.allowFileAccess = true
            settings.domStorageEnabled = true
        }
        val cookieManager = CookieManager.getInstance()
        val token = store.currentState().session.authToken
        // Remote debugging of web contents is on only when the app's manifest marks it debuggable.
        WebView.setWebContentsDebuggingEnabled(0 != (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE))
        cookieManager.setAcceptThirdPartyCookies(binding.showcaseUpdateWebview, true)
        // The cookie is HttpOnly, so page scripts cannot read the token. Loading waits for this
        // callback and for the flush, so the first request can carry the cookie.
        cookieManager.setCookie(officeEnvUrl, "authToken=$token; Domain=.provider.example; Secure; HttpOnly;",
                ValueCallback { value ->
                    cookieManager.flush()
                    binding.showcaseUpdateWebview.loadUrl(fullUrl)
                })
        // The WebView is hidden behind the progress view while a page loads, and it returns when
        // loading finishes.
        binding.showcaseUpdateWebview.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.showcaseUpdateWebview.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.showcaseUpdateWebview.visibility = View.VISIBLE
                binding.progressView.visibility = View.GONE
            }

            // Each navigation is reloaded with the entry point and OS parameters appended.
            // Returning true stops the WebView from loading the unmodified URL itself.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A null request falls back to the default handling.
                request ?: return super.shouldOverrideUrlLoading(view, null as WebResourceRequest?)
                val url = request.url?.buildUpon()?.appendQueryParameter("entry_point_id", "34207000")
                    ?.appendQueryParameter("OS", "Android")?.build()?.toString()
                if (url != null) {
                    view?.loadUrl(url)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        binding.showcaseUpdateWebview.webChromeClient = object : WebChromeClient() {
            // File inputs on the page go to webChromeClientOwner together with the page's
            // filePathCallback, and its return value decides whether the chooser request is taken
            // over.
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                                           fileChooserParams: FileChooserParams?): Boolean {
                return webChromeClientOwner.openFileChooser(
                    WebChromeClientOwner.WebChromeClientRequestType.SelectFiles, filePathCallback)
            }
        }
    }
}

/**
 * Copies the three dialog state fields into the model the view binds to.
 */
fun AppState.toShowcaseUpdateDialogViewModel() = ShowcaseUpdateDialogViewModel(
    showcaseId = showcaseUpdateDialogState.showcaseId,
    toShowcaseList = showcaseUpdateDialogState.toShowcaseList,
    officeEnvUrl = showcaseUpdateDialogState.officeEnvUrl
)
