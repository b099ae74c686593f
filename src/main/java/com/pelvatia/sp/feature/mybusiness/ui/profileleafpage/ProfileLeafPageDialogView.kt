/*
 * Shows the URL of the first leaf slug in the business screen state in a WebView inside a bottom
 * sheet, with close and share buttons. Dependency injection runs first in init, and then the
 * listeners are wired, the page is loaded and the screen analytics are sent once. Dismissals and
 * share taps go to the event handler, which does the navigation and the sharing.
 */
package com.pelvatia.sp.feature.mybusiness.ui.profileleafpage

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBinding
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.DialogProfileLeafPageBinding
import javax.inject.Inject

/**
 * A bottom sheet that allows the user to view their business profile leaf page in a WebView
 */
class ProfileLeafPageDialogView(
        context: Context,
        attrs: AttributeSet? = null,
) : BottomSheetView(context, attrs), HandlesBack {

    @Inject
    lateinit var eventHandler: ProfileLeafPageDialogViewEventHandler

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var analytics: ALAnalytics

    private val binding = DialogProfileLeafPageBinding.inflate(LayoutInflater.from(context), this, true)

    override val viewBinding: ViewBinding
        get() = binding

    init {
        // This must run before anything else, because the lateinit fields above are read by the
        // listeners, by the web load and by the analytics call below.
        DaggerService.getAppComponent(context).inject(this)
        // Dismissals reach the event handler, which dispatches GoBack to leave this screen.
        setOnDismissListener(object : OnDismissListener {
            override fun onDismiss() {
                eventHandler.onDismiss()
            }
        })
        binding.closeBtn.setOnClickListener {
            dismissBottomSheet()
        }
        binding.shareBtn.setOnClickListener {
            eventHandler.onShareProfileLeafPageTapped()
        }
        loadLeafPageWebView()
        // onLoad reads only the current state, so passing the same state for both arguments is
        // enough.
        ProfileLeafPageDialogAnalytics
                .onLoad(analytics, store.currentState(), store.currentState())
    }

    /**
     * Returning true marks the back press as consumed, so a back press only closes the sheet and
     * goes no further.
     */
    override fun onBackPressed(): Boolean {
        dismissBottomSheet()
        return true
    }

    private fun loadLeafPageWebView() {
        val webView = binding.leafPageWebview
        webView.settings.javaScriptEnabled = true
        // The progress view is shown when any page starts loading and hidden when it finishes, and
        // this includes links followed inside the WebView.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?,
            ) {
                super.onPageStarted(view, url, favicon)
                binding.progressView.visibility = VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressView.visibility = GONE
            }
        }
        // If there are no leaf slugs, the method returns here and the WebView stays blank,
        // although its settings and client are already set.
        val leafSlug = store.currentState()
                .myBusinessScreenState
                .leafSlugs
                .firstOrNull() ?: return
        val url = Uri.parse(leafSlug.url).toString()
        webView.loadUrl(url)
    }
}
