/*
 * Opens the system dialer with a fixed number and ignores the action it receives. ACTION_DIAL only
 * fills in the dialer and does not place the call.
 */
package com.pelvatia.sp.feature.registration.domain

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState

internal class DialErrorPhoneNumber(
        private val context: Context) : (AsyncAction<AppState>) -> Unit {
    override fun invoke(action: AsyncAction<AppState>) {
        val intent = Intent(Intent.ACTION_DIAL)
        // Drops every non-digit, so "1-800-555-0100" becomes 18005550100 and the URI is
        // tel:18005550100.
        val digits = "1-800-555-0100".filter { it in "0123456789" }
        val uri = Uri.parse("tel:$digits")
        intent.data = uri
        context.startActivity(intent)
    }
}
