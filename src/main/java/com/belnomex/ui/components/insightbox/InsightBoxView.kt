/*
 * Shows a colored box with an icon, a message and an optional action view, styled by one of three
 * content presets. In init, XML attributes are read once and turned into a preset; the link text,
 * if any, is wrapped in an InsightActionView. The preset is then passed to bindType, and callers
 * can rebind later with setContent or bindType. Each bind sets the background, body text, tint,
 * icon and action slot from the new content.
 */
package com.belnomex.ui.components.insightbox

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.belnomex.ui.R
import com.belnomex.ui.foundation.databinding.ViewInsightBoxBinding

class InsightBoxView constructor(context: Context, attrs: AttributeSet? = null)
    : ConstraintLayout(context, attrs) {

    /**
     * Holds everything one bind reads. The subclasses fix the background color and icon tint for
     * each preset.
     */
    abstract class ContentBase(open val message: CharSequence,
                               open val messageSpan: Spanned? = null,
                               @DrawableRes open val icon: Int?,
                               open var actionView: View?,
                               @ColorRes open val backgroundColorRes: Int,
                               open val iconTint: Int? = null)

    class InfoContent constructor(
        override val message: CharSequence = "",
        override val messageSpan: Spanned? = null,
        override val icon: Int? = R.drawable.ic_info,
        override var actionView: View? = null
    ) : ContentBase(message, messageSpan, icon, actionView, R.color.green_100, null)

    class WarningContent constructor(
        override val message: CharSequence = "",
        override val messageSpan: Spanned? = null,
        override val icon: Int? = R.drawable.ic_angi_ui_lib_alert,
        override var actionView: View? = null
    ) : ContentBase(message, messageSpan, icon, actionView, R.color.yellow_100, R.color.gray_500)

    /**
     * Only this preset lets callers override both the tint and the background color. The tint is
     * applied to the icon and the body text alike.
     */
    class AlertContent constructor(
        override val message: CharSequence = "",
        override val messageSpan: Spanned? = null,
        override val icon: Int? = R.drawable.ic_angi_ui_lib_alert,
        override var actionView: View? = null,
        override var iconTint: Int? = R.color.white,
        override var backgroundColorRes: Int = R.color.red_400
    ) : ContentBase(message, messageSpan, icon, actionView, backgroundColorRes, null)

    private val binding = ViewInsightBoxBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Captured before any bind, so content without an iconTint can restore the original text
     * colors after a tinted preset.
     */
    private val defaultBodyTextColors: ColorStateList = binding.body.textColors

    var actionListener = { }

    /**
     * Passes the current actionListener back in, so a listener stored by an earlier bindType call
     * stays in place.
     */
    fun setContent(type: ContentBase) = bindType(type, actionListener)

    fun bindType(type: ContentBase,
                 action: () -> Unit = { }) {
        // The click listener set in init reads this property at click time, so whichever listener
        // was stored last is the one that runs.
        actionListener = action

        binding.backgroundView.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, type.backgroundColorRes))
        binding.body.text = type.message
        // A messageSpan replaces the plain message and enables link clicks inside its text.
        type.messageSpan?.let {
            binding.body.text = it
            binding.body.movementMethod = LinkMovementMethod.getInstance()
        }
        type.iconTint?.let {
            val tint = ContextCompat.getColor(context, it)
            binding.infoIcon.setColorFilter(tint)
            binding.body.setTextColor(tint)
        } ?: run {
            binding.infoIcon.clearColorFilter()
            binding.body.setTextColor(defaultBodyTextColors)
        }
        type.icon?.let {
            binding.infoIcon.setImageResource(it)
            // A resource id of 0 is still passed to setImageResource, but the icon view is hidden.
            binding.infoIcon.isVisible = it != 0
        } ?: run {
            // hide the icon view if no drawable was provided
            binding.infoIcon.isVisible = false
        }

        type.actionView?.let {
            binding.action.isVisible = true
            // Removing the old views first leaves exactly one child in the slot when the box is
            // rebound with another action view.
            binding.action.removeAllViews()
            binding.action.addView(it)
        } ?: run {
            binding.action.isVisible = false
        }
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.InsightBoxView)
            .run {
                val text = getString(R.styleable.InsightBoxView_android_text) ?: ""
                val action = getString(R.styleable.InsightBoxView_linkText)?.let {
                    InsightActionView(context).apply {
                        bindText(it)
                        // This listener goes on the whole box, not on the action slot. It is
                        // attached only when linkText is set.
                        this@InsightBoxView.setOnClickListener { actionListener() }
                    }
                }
                // Any attribute value that matches no preset falls back to Info.
                val insightType = InsightBoxViewType.fromStyleIndex(
                    getInt(R.styleable.InsightBoxView_insightBoxType, InsightBoxViewType.Info.styleIndex)
                )
                val content = when(insightType) {
                    InsightBoxViewType.Info -> InfoContent(text)
                    InsightBoxViewType.Warning -> WarningContent(text)
                    InsightBoxViewType.Alert -> AlertContent(text)
                }.apply {
                    actionView = action
                }

                bindType(content)

                recycle()
            }
    }

    /**
     * This is separate from actionListener and reacts only to clicks on the action container.
     */
    fun setOnActionClickListener(listener: OnClickListener?) {
        binding.action.setOnClickListener(listener)
    }

}
