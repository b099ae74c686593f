/*
 * Shows an avatar as either text on a tinted background or an image, in one of three sizes. The
 * size comes from the XML attribute read in init or from a later assignment to avatarSize, whose
 * setter resizes both child views together. setAvatar then decides which child is visible. The
 * setter touches binding, so binding must be initialized before any assignment to avatarSize.
 */
package com.obridex.androidmessaging.v2.core.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.databinding.ViewMessagingAvatarBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MessagingAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ContextThemeWrapper(context, null), attrs, defStyleAttr) {
    /**
     * The initializer stores Medium directly without running the setter, so the setter first runs
     * from init, after binding exists.
     */
    var avatarSize: MessagingAvatarSize = MessagingAvatarSize.Medium
        set(value) {
            field = value

            // Default padding is applied on every size change, so switching from ExtraSmall back
            // to another size undoes its asymmetric padding.
            val padding = resources.getDimensionPixelSize(
                R.dimen.messaging_avatar_icon_padding_default
            )

            binding.avatarIconImage.setPadding(padding, padding, padding, padding)

            val size: Int
            val textSize: Float

            when (value) {
                MessagingAvatarSize.Small -> {
                    textSize = resources.getDimension(R.dimen.messaging_avatar_text_size_s)
                    size = resources.getDimensionPixelSize(R.dimen.messaging_avatar_size_s)
                }

                MessagingAvatarSize.Medium -> {
                    textSize = resources.getDimension(R.dimen.messaging_avatar_text_size_m)
                    size = resources.getDimensionPixelSize(R.dimen.messaging_avatar_size_m)
                }

                MessagingAvatarSize.ExtraSmall -> {
                    textSize = resources.getDimension(R.dimen.messaging_avatar_text_size_xs)
                    size = resources.getDimensionPixelSize(R.dimen.messaging_avatar_size_xs)
                    // ExtraSmall replaces the default padding with separate start and end values
                    // and one shared vertical value.
                    val xsPadding = resources.getDimensionPixelSize(
                        R.dimen.messaging_avatar_icon_padding_xs_vertical
                    )

                    binding.avatarIconImage.setPadding(
                        resources.getDimensionPixelSize(R.dimen.messaging_avatar_icon_padding_xs_start),
                        xsPadding,
                        resources.getDimensionPixelSize(R.dimen.messaging_avatar_icon_padding_xs_end),
                        xsPadding
                    )
                }
            }

            // Both children get the same square size, so whichever one is visible occupies
            // identical bounds.
            binding.avatarIconText.layoutParams.width = size
            binding.avatarIconText.layoutParams.height = size
            // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the text size from
            // being scaled a second time.
            binding.avatarIconText.setTextSize(COMPLEX_UNIT_PX, textSize)

            binding.avatarIconImage.layoutParams.width = size
            binding.avatarIconImage.layoutParams.height = size

            // The layout params are changed in place, so requestLayout is what makes the new size
            // take effect.
            invalidate()
            requestLayout()
        }

    /**
     * Declared after avatarSize but before init, so it is ready when init assigns avatarSize.
     */
    private val binding = LayoutInflater.from(
        this.context
    ).let {
        ViewMessagingAvatarBinding.inflate(it, this, true)
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MessagingAvatarView)
        // The attribute's integer is used as an enum ordinal: 0 is Medium, 1 Small, 2 ExtraSmall.
        // When the attribute is absent, the default is Medium's ordinal, 0.
        val avatarSizeIndex =
            array.getInt(
                R.styleable.MessagingAvatarView_messagingAvatarViewSize,
                avatarSize.ordinal
            )

        avatarSize = MessagingAvatarSize.values()[avatarSizeIndex]

        // Releases the TypedArray, which must not be read after this.
        array.recycle()
    }

    fun setAvatar(avatar: Avatar) {
        when (avatar) {
            is Avatar.LetterIcon -> {
                binding.avatarIconText.apply {
                    setText(avatar.text.toString())
                    // The avatar's colors are resource ids, resolved against this view's context.
                    backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, avatar.backgroundColor))
                    setTextColor(ContextCompat.getColor(context, avatar.textColor))
                    visibility = View.VISIBLE
                }

                binding.avatarIconImage.visibility = View.GONE
            }
            is Avatar.ImageIcon.Profile -> Unit

            is Avatar.ImageIcon.Angi -> {
                binding.avatarIconText.visibility = View.GONE
                binding.avatarIconImage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The order of constants is significant, because the XML size attribute is mapped to them by
     * ordinal.
     */
    enum class MessagingAvatarSize {
        Medium, Small, ExtraSmall
    }
}
