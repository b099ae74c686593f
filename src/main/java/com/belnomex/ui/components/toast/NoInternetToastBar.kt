/*
 * Builds a Snackbar-style bar for the no-internet message, with a NoInternetToastView as its
 * content and animation callback. make picks a host with findHost and inflates the content
 * unattached. It wraps that content in the bar, then fills the icon, message and action label from
 * resources. The action button dismisses the bar.
 */
package com.belnomex.ui.components.toast

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belnomex.ui.R
import com.belnomex.ui.databinding.ViewNoInternetToastBinding
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

/**
 * A Snackbar-hosted toast that shows an alert icon, a no-internet message, and a "Dismiss" action button.
 */
class NoInternetToastBar private constructor(
    parent: ViewGroup,
    content: View,
    callback: com.google.android.material.snackbar.ContentViewCallback,
) : BaseTransientBottomBar<NoInternetToastBar>(parent, content, callback) {

    init {
        // Makes the bar's outer view transparent and unpadded, so only the content view's own
        // layout is visible.
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        view.setPadding(0, 0, 0, 0)
    }

    companion object {

        /**
         * Creates the no-internet toast in a suitable parent of the given view and returns it.
         */
        fun make(view: View): NoInternetToastBar {
            val parent = view.findHost()
            val binding = ViewNoInternetToastBinding.inflate(LayoutInflater.from(view.context), parent, false)

            // The same root view serves as both the content and the ContentViewCallback.
            val toastBar = NoInternetToastBar(parent, binding.root, binding.root)
            binding.root.configure(
                iconResId = R.drawable.ic_angi_ui_lib_alert,
                text = binding.root.resources.getString(R.string.toast_no_internet_message),
                actionText = binding.root.resources.getString(R.string.dismiss)
            ) {
                // Dismiss is skipped once the bar is no longer shown or queued.
                if (toastBar.isShownOrQueued) {
                    toastBar.dismiss()
                }
            }

            return toastBar
        }
    }
}
