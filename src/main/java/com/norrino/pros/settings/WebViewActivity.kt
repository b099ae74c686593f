/*
 * Opens a page from two intent extras, a title for the toolbar and a URL for the web view, with
 * JavaScript on and links kept inside the view. Up closes the screen at once. Back first walks the
 * page history and closes only when no earlier page is left.
 */
package com.norrino.pros.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.norrino.pros.databinding.ActivityWebViewBinding

/**
 * Shows one web page under a toolbar carrying the given title.
 */
class WebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.webviewToolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing title extra gives an empty title, not null.
        title = intent.getStringExtra(EXTRA_TITLE).orEmpty()

        // With a client set, links the page follows load inside this view rather than being handed
        // to another app.
        binding.webview.webViewClient = WebViewClient()
        binding.webview.settings.javaScriptEnabled = true
        // Without a URL extra nothing is loaded and the page stays blank.
        intent.getStringExtra(EXTRA_URL)?.let { binding.webview.loadUrl(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Example: after following two links, the first two presses step back through the pages
        // and the third closes the activity.
        if (binding.webview.canGoBack()) binding.webview.goBack() else super.onBackPressed()
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URL = "url"

        @JvmStatic
        fun createIntent(context: Context, title: String, url: String): Intent =
            Intent(context, WebViewActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url)

        /**
         * Same intent as createIntent; only the parameter name differs.
         */
        @JvmStatic
        fun newIntent(context: Context, title: String, urlString: String): Intent =
            createIntent(context, title, urlString)
    }
}
