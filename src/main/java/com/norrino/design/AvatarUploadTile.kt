/*
 * Shows an avatar tile that switches between an empty placeholder and a photo with an action
 * button, depending on its state. The state comes from an XML attribute at construction and can
 * later be changed with setState. setState re-applies view visibility and redraws. Taps on the
 * tile go to an optional listener.
 */
package com.norrino.design

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.databinding.ComponentAvatarUploadTileBinding
import com.norrino.pros.utilities.kotlinextensions.hide
import com.norrino.pros.utilities.kotlinextensions.show

@Instrumented
class AvatarUploadTile @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyleAttr: Int = 0
) : ConstraintLayout(ContextThemeWrapper(context, null), attributeSet, defStyleAttr) {

    private val binding = ComponentAvatarUploadTileBinding.inflate(LayoutInflater.from(context), this, true)
    val imageView: ImageView get() = binding.photo

    private var clickListener: AvatarClickListener? = null
    private var state = AvatarUploadTileState.NO_PHOTO

    init {
        val typedArray = context.theme.obtainStyledAttributes(attributeSet, R.styleable.AvatarUploadTile, 0, 0)
        try {
            // The attribute is used as an ordinal into the enum's declaration order. The default 1
            // maps to NO_PHOTO, so reordering the enum changes what XML values mean, and an
            // out-of-range value throws.
            state = AvatarUploadTileState.values()[
                    typedArray.getInt(R.styleable.AvatarUploadTile_avatarUploadTileState, 1)
            ]
        } finally {
            typedArray.recycle()
        }
        updateViewsForState()
        // Taps are forwarded through dispatchClick, so a listener set later still receives them.
        binding.avatarUploadTile.setOnClickListener { v -> dispatchClick(v) }
    }

    private fun dispatchClick(v: View) {
        clickListener?.onClick(v)
    }

    private fun updateViewsForState() {
        when (state) {
            AvatarUploadTileState.NO_PHOTO -> {
                binding.noPhoto.show()
                // Only the NO_PHOTO state clears the image; UPDATE_PHOTO leaves whatever image the
                // caller loaded into imageView.
                binding.photo.setImageResource(R.color.transparent)
                binding.fab.hide()
            }
            AvatarUploadTileState.UPDATE_PHOTO -> {
                binding.noPhoto.hide()
                binding.fab.show()
            }
        }
    }

    fun setAvatarClickListener(clickListener: AvatarClickListener) {
        this.clickListener = clickListener
    }

    fun setState(state: AvatarUploadTileState) {
        this.state = state
        updateViewsForState()
        // Requests a redraw after the placeholder and button visibility change.
        invalidate()
    }

    companion object {
        fun interface AvatarClickListener {
            fun onClick(view: View)
        }

        /**
         * Order matters: the XML attribute selects entries by position.
         */
        enum class AvatarUploadTileState {
            UPDATE_PHOTO,
            NO_PHOTO
        }
    }
}
