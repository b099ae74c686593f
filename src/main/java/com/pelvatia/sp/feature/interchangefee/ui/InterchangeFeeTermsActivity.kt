/*
 * Shows the interchange fee terms in a full-screen WebView: onCreate makes a new WebView the whole
 * content, sets the title from a string resource and loads the URL held in another.
 */
package com.pelvatia.sp.feature.interchangefee.ui

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.pelvatia.sp.R

/**
 * Shows the interchange fee's terms and conditions, from the help center.
 */
class InterchangeFeeTermsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        title = getString(R.string.interchange_fee_terms_title)
        webView.loadUrl(getString(R.string.interchange_fee_terms_url))
    }
}
