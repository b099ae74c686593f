/*
 * Shows one showcase's page in a WebView inside a bottom sheet with close and share buttons. On
 * attach the view binds to the app store and maps AppState to a view model holding the showcase
 * id. Once that id is non-null, it wires the share button and loads a URL built from the stored
 * leaf slug. Taps and dismissal go to ShowcaseDetailDialogViewEventHandler.
 */
package com.pelvatia.sp.ui.showcase.detail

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
import com.pelvatia.mobile.core.ui.reduxBindToState
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.DialogShowcaseDetailBinding
import javax.inject.Inject

class ShowcaseDetailDialogView(
        context: Context,
        attrs: AttributeSet?
) : BottomSheetView(context, attrs), HandlesBack {

    @Inject
    lateinit var eventHandler: ShowcaseDetailDialogViewEventHandler

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var analytics: ALAnalytics

    /**
     * Declared before the init block, so the layout is already inflated into this view when init
     * wires the close button.
     */
    internal val binding = DialogShowcaseDetailBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Fills the lateinit fields; this must run before anything reads eventHandler, store or
        // analytics.
        DaggerService.getAppComponent(context).inject(this)

        // Every dismissal is reported to the handler, which dispatches GoBack to the store.
        setOnDismissListener(object : BottomSheetView.OnDismissListener {
            override fun onDismiss() {
                eventHandler.onDismiss()
            }
        })

        binding.closeBtn.setOnClickListener {
            dismissBottomSheet()
        }
    }

    override val viewBinding: ViewBinding
        get() = binding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A null id skips the block, leaving the share button without a listener and the WebView
        // empty. Each non-null delivery replaces the listener and reloads the page.
        reduxBindToState(store, ::toShowcaseDetailDialogViewModel) { vm ->
            vm.showcaseId?.let { showcaseId ->
                binding.shareBtn.setOnClickListener {
                    eventHandler.onShareShowcaseTapped(showcaseId)
                }

                loadShowcaseLeafPageWebView(showcaseId)
            }
        }

        // Sent on every attach, not only the first one.
        ShowcaseDetailScreenAnalytics.onLoad(
            analytics,
            store.currentState(),
            store.currentState()
        )
    }

    /**
     * Back is always consumed here and turned into a sheet dismissal, the same as the close
     * button.
     */
    override fun onBackPressed(): Boolean {
        dismissBottomSheet()
        return true
    }

    // region Implementation
    private fun loadShowcaseLeafPageWebView(showcaseId: Long) {
        val leafPageWebView = binding.showcaseLeafPageWebview

        leafPageWebView.settings.javaScriptEnabled = true

        // Shows the progress view while a page loads and hides it when loading finishes.
        leafPageWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progressView.visibility = VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressView.visibility = GONE
            }
        }

        val slug = store.currentState().showcasesScreenState.leafSlug
        // Without a leaf slug in the showcases screen state, nothing is loaded.
        if (slug != null) {
            // Appends showcaseId and an entry_point_id that differs from the share link's value.
            // For id 42, the query gains showcaseId=42.
            val url = Uri.parse(slug.url)
                .buildUpon()
                .appendQueryParameter("showcaseId", showcaseId.toString())
                .appendQueryParameter("entry_point_id", "34231796")
                .build()
                .toString()
            leafPageWebView.loadUrl(url)
        }
    }
    // endregion Implementation
}

/**
 * Maps app state to the dialog's view model, copying only the showcase id.
 */
internal fun toShowcaseDetailDialogViewModel(state: AppState) =
        state.showcaseDetailDialogState.run {
            ShowcaseDetailDialogViewModel(showcaseId)
        }
