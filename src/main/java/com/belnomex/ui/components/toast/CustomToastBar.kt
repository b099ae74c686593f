/*
 * Builds a Snackbar-style bar whose content is a CustomToastView. make picks a host with findHost
 * and inflates the content there without attaching it. It wraps that view in the bar, then binds
 * the icon, texts and colors from the chosen type and style. The same content view also acts as
 * the ContentViewCallback, whose animation hooks do nothing.
 */
package com.belnomex.ui.components.toast

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.belnomex.ui.databinding.ToastViewBinding
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

/**
 * Snackbar-hosted toast showing a [CustomToastView] with an optional icon, a heading, an optional body
 * and a close button.
 */
class CustomToastBar private constructor(
    parent: ViewGroup,
    content: View,
    callback: com.google.android.material.snackbar.ContentViewCallback,
) : BaseTransientBottomBar<CustomToastBar>(parent, content, callback) {

    init {
        // Clears the bar's outer background and padding so only the content card's own color and
        // shape show.
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        view.setPadding(0, 0, 0, 0)
    }

    companion object {
        // region - PUBLIC METHODS

        /**
         * Creates an instance of the custom toast and returns it.
         */
        fun make(
            view: View,
            headingText: String,
            bodyText: String? = null,
            toastType: AngiToastType = AngiToastType.SUCCESS,
            toastStyle: AngiToastStyle = AngiToastStyle.LIGHT
        ): CustomToastBar {
            val parent = view.findHost()
            val binding =
                ToastViewBinding.inflate(LayoutInflater.from(view.context), parent, false)
            // binding.root is passed twice, as the content view and as its animation callback.
            val toastBar = CustomToastBar(parent, binding.root, binding.root)

            binding.root.bind(
                icon = toastType.iconResId,
                heading = headingText,
                body = bodyText,
                backgroundColorResId = toastStyle.backgroundColorResId,
                foregroundColorResId = toastStyle.foregroundColorResId,
            ) {
                // The close tap dismisses the bar only while it is still shown or queued.
                if (toastBar.isShownOrQueued) {
                    toastBar.dismiss()
                }
            }

            return toastBar
        }
        // endregion
    }
}
