/*
 * Holds the no-internet toast's content: an icon, a message and an action button, all filled by
 * configure. Its ContentViewCallback hooks are empty, so it adds no content animation of its own.
 */
package com.belnomex.ui.components.toast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.belnomex.ui.foundation.databinding.ViewNoInternetToastContentBinding
import com.google.android.material.snackbar.ContentViewCallback

class NoInternetToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ContentViewCallback {

    /**
     * Inflates the content layout and attaches it to this frame during construction, so configure
     * can run right away.
     */
    val binding = ViewNoInternetToastContentBinding.inflate(LayoutInflater.from(context), this)

    override fun animateContentIn(delay: Int, duration: Int) = Unit

    override fun animateContentOut(delay: Int, duration: Int) = Unit

    fun configure(
        @DrawableRes iconResId: Int,
        text: String,
        actionText: String,
        onDismissTapped: () -> Unit,
    ) {
        binding.toastIcon.setImageResource(iconResId)
        binding.toastBody.text = text
        binding.actionButton.text = actionText
        binding.actionButton.setOnClickListener { onDismissTapped() }
    }
}
