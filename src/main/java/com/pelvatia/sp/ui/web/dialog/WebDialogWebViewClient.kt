package com.pelvatia.sp.ui.web.dialog

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Shows the dialog's progress view from page start until the page has finished loading.
 */
class WebDialogWebViewClient(private val dialogView: WebDialogView) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        dialogView.dialogBinding.progressView.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        dialogView.dialogBinding.progressView.visibility = View.GONE
    }
}
