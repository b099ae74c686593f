/*
 * Content view for AngiNoInternetConnectionToast that also serves as its content callback. Its
 * layout is inflated into itself at construction, and bind sets the icon, message, action label
 * and action tap. The animation callbacks are empty.
 */
package com.belnomex.ui.foundation.components.toast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.belnomex.ui.foundation.databinding.ViewNoInternetToastContentBinding
import com.google.android.material.snackbar.ContentViewCallback

internal class NoInternetToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ContentViewCallback {

    val binding: ViewNoInternetToastContentBinding = ViewNoInternetToastContentBinding
        .inflate(LayoutInflater.from(context), this)

    fun bind(
        @DrawableRes iconResId: Int,
        text: String,
        actionText: String,
        onDismissTapped: () -> Unit
    ) {
        // iconResId is required here, unlike CustomToastView, so the icon is always set.
        binding.toastIcon.setImageResource(iconResId)
        binding.toastBody.text = text
        binding.actionButton.text = actionText
        // The action button's tap is the only dismiss path bound here, and a later bind replaces
        // it.
        binding.actionButton.setOnClickListener {
            onDismissTapped()
        }
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        // Stub for Impl
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        // Stub for Impl
    }
}
