/*
 * Content view for AngiToast that also serves as its content callback. It inflates its layout into
 * itself on construction, and bind then sets the card color, the optional icon, the heading and
 * body with their line limits, the close tint and the close action. Both animation callbacks are
 * empty, so the content runs no animation of its own.
 */
package com.belnomex.ui.foundation.components.toast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.belnomex.ui.foundation.databinding.ViewToastContentBinding
import com.google.android.material.snackbar.ContentViewCallback

internal class CustomToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ContentViewCallback {

    /**
     * Inflated with this as root, so the views exist before bind is called.
     */
    val binding: ViewToastContentBinding = ViewToastContentBinding
        .inflate(LayoutInflater.from(context), this)

    fun bind(
        icon: Int?,
        heading: String,
        body: String?,
        @ColorRes backgroundColorResId: Int,
        @ColorRes foregroundColorResId: Int,
        onCloseTapped: () -> Unit
    ) {
        val backgroundColor = ContextCompat.getColor(context, backgroundColorResId)
        val foregroundColor = ContextCompat.getColor(context, foregroundColorResId)
        // A state list is needed because imageTintList takes one, not a plain color int.
        val foregroundColorStateList = ContextCompat.getColorStateList(context, foregroundColorResId)
        binding.toastCard.setCardBackgroundColor(backgroundColor)
        // A null icon hides the view and skips setImageResource, so no stale or zero id is set.
        binding.toastIcon.isVisible = icon != null
        icon?.let(binding.toastIcon::setImageResource)
        binding.toastHeading.setTextColor(foregroundColor)
        binding.toastHeading.text = heading

        // Null, empty or whitespace-only body hides the body and lets the heading use two lines;
        // otherwise the heading is held to one line above the body.
        when (body.isNullOrBlank()) {
            true -> {
                binding.toastBody.isVisible = false
                binding.toastHeading.maxLines = 2
            }
            false -> {
                binding.toastBody.setTextColor(foregroundColor)
                binding.toastBody.isVisible = true
                binding.toastBody.text = body
                binding.toastHeading.maxLines = 1
            }
        }
        binding.toastClose.imageTintList = foregroundColorStateList
        // Each bind replaces the previous listener, so only the latest callback fires.
        binding.toastClose.setOnClickListener {
            onCloseTapped()
        }
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        // Stub for Impl
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        // Stub for Impl
    }
}
