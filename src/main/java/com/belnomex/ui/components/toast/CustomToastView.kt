package com.belnomex.ui.components.toast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.belnomex.ui.databinding.ToastContentBinding
import com.google.android.material.snackbar.ContentViewCallback
import androidx.core.content.ContextCompat

/**
 * A toast view that can be used to display a small piece of information with a specific type and style.
 */
class CustomToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ContentViewCallback {

    // region - PROPERTIES (Public)
    /**
     * Binding for the toast view, use it to access the views.
     */
    val binding = ToastContentBinding.inflate(LayoutInflater.from(context), this)
    // endregion

    // region - ContentViewCallback Overrides
    override fun animateContentIn(delay: Int, duration: Int) = Unit
    /**
     * No separate content animation runs; these callbacks do nothing.
     */
    override fun animateContentOut(delay: Int, duration: Int) = Unit
    // endregion

    // region - PUBLIC METHODS
    /**
     * Binds the toast with the custom colors and info provided.<br>
     * <b>All parameters are assumed to not be null except for the icon and body.</b>
     * @param backgroundColorResId The color resource id for the background of the toast.
     * @param foregroundColorResId The color resource id for the text and the close button of the toast.
     * @param icon The icon of the toast.
     * @param heading The heading of the toast.
     * @param body The body of the toast, set to null or blank if it should be hidden.
     * @param onCloseTapped A callback invoked when the close button is tapped.
     */
    fun bind(
        @DrawableRes icon: Int?,
        heading: String,
        body: String?,
        @ColorRes backgroundColorResId: Int,
        @ColorRes foregroundColorResId: Int,
        onCloseTapped: () -> Unit
    ) {
        // Set the background color
        val backgroundColor = ContextCompat.getColor(context, backgroundColorResId)
        val foregroundColor = ContextCompat.getColor(context, foregroundColorResId)
        // The same color resource is also read as a state list, for the close button tint.
        val foregroundTint = ContextCompat.getColorStateList(context, foregroundColorResId)

        binding.toastCard.setCardBackgroundColor(backgroundColor)

        // Set the icon
        // Hide the icon if it is null.
        binding.toastIcon.isVisible = icon != null
        // When icon is null, the previous image is left in place but hidden.
        icon?.let { binding.toastIcon.setImageResource(icon) }

        // Set the heading
        binding.toastHeading.setTextColor(foregroundColor)
        binding.toastHeading.text = heading

        // Set the body
        if (body.isNullOrBlank()) {
            // Hide the body if it is null or blank.
            binding.toastBody.isVisible = false
        } else {
            // Body color is only applied when the body is shown; a blank body is treated like
            // null.
            binding.toastBody.setTextColor(foregroundColor)
            binding.toastBody.isVisible = true
            binding.toastBody.text = body
        }

        // Set the remove icon's color
        binding.toastClose.imageTintList = foregroundTint
        // Each bind replaces the previous close listener.
        binding.toastClose.setOnClickListener { onCloseTapped() }
    }
    // endregion
}
