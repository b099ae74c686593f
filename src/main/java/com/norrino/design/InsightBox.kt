/*
 * Custom banner view that inflates its layout into itself, reads its message, call-to-action text,
 * state, link and icon visibility and custom icon from XML attributes, then draws everything
 * through setupViewByState. Every public setter stores one field and then calls setupViewByState,
 * so the whole view is redrawn from the fields each time rather than patched piece by piece. The
 * state picks the background, the text colors, the default icon and the tint of the call-to-action
 * drawables. A custom icon id replaces only the state's icon. Clicks on the call-to-action go to
 * an optional listener.
 */
package com.norrino.design

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.norrino.pros.R
import com.norrino.pros.databinding.ComponentInsightBoxBinding
import com.norrino.pros.utilities.kotlinextensions.invisibleIf

/**
 * The attribute set is non-null, so the generated overloads still need one and the view cannot be
 * built from code with a context alone.
 */
class InsightBox @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    ContextThemeWrapper(context, null),
    attributeSet, defStyleAttr) {

    private var messageText: String = ""
    private var messageSpan: Spanned? = null
    private var ctaText: String = ""
    private var state: InsightBoxState = InsightBoxState.INFO
    private var showLink: Boolean = true
    private var ctaClickListener: CTAClickListener? = null
    private var showIcon: Boolean = true
    /**
     * -1 means no custom icon, so the state's own icon is shown.
     */
    private var icon: Int = -1
    /**
     * This is declared before the init block, so it is inflated first; setupViewByState in init
     * relies on the binding already existing.
     */
    private val binding =
        ComponentInsightBoxBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val attributes = context.theme.obtainStyledAttributes(attributeSet,
            R.styleable.InsightBox, 0, 0
        )
        messageText = attributes.getString(R.styleable.InsightBox_messageText) ?: ""
        ctaText = attributes.getString(R.styleable.InsightBox_ctaText) ?: ""
        // The XML int is used as an index into values(). For example, 1 gives ALERT. A value
        // outside 0 to 2 throws.
        state = InsightBoxState.values()[attributes.getInt(R.styleable.InsightBox_insightBoxState, 0)]
        showLink = attributes.getBoolean(R.styleable.InsightBox_showLink, true)
        showIcon = attributes.getBoolean(R.styleable.InsightBox_showIcon, true)
        // The default of -1 matches the no-custom-icon check in setupViewByState.
        icon = attributes.getResourceId(R.styleable.InsightBox_insightBoxIcon, -1)
        // All reads are done by this point; the typed array must not be read after it is recycled.
        attributes.recycle()

        setupViewByState()

        // The listener is read at click time, so one set after construction still takes effect;
        // while it is null, clicks do nothing.
        binding.insightBoxCTA.setOnClickListener {
            ctaClickListener?.onClick(it)
        }
    }

    /**
     * Safe to call repeatedly: it rewrites text, colors, icon and visibility from the fields each
     * time.
     */
    fun setupViewByState() {
        binding.insightBoxMessage.text = messageText
        // A set span is shown in place of messageText. setMessageText(String) clears messageSpan,
        // so later String text is shown.
        if (messageSpan != null) {
            binding.insightBoxMessage.text = messageSpan
        }
        binding.insightBoxCTA.text = ctaText
        when (state) {
            InsightBoxState.INFO -> {
                binding.insightBoxBase.background = ResourcesCompat.getDrawable(
                    resources, R.drawable.insight_box_info_background, null)
                binding.insightBoxMessage.setTextColor(
                    ResourcesCompat.getColor(resources, R.color.gray_500, null))
                binding.insightBoxCTA.setTextColor(
                    ResourcesCompat.getColor(resources, R.color.blue_400, null))
                binding.insightBoxIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_info, null))
                // SRC_IN tints each non-null start, top, end or bottom drawable to the same color
                // as the call-to-action text.
                for (drawable in binding.insightBoxCTA.compoundDrawablesRelative) {
                    drawable?.colorFilter = PorterDuffColorFilter(
                        ResourcesCompat.getColor(resources, R.color.blue_400, null), PorterDuff.Mode.SRC_IN
                    )
                }
            }
            InsightBoxState.ALERT -> {
                binding.insightBoxBase.background = ResourcesCompat.getDrawable(
                    resources, R.drawable.insight_box_alert_background, null)
                binding.insightBoxMessage.setTextColor(
                    ResourcesCompat.getColor(resources, R.color.white, null))
                binding.insightBoxCTA.setTextColor(
                    ResourcesCompat.getColor(resources, R.color.white, null))
                binding.insightBoxIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_alert_white, null))
                for (drawable in binding.insightBoxCTA.compoundDrawablesRelative) {
                    drawable?.colorFilter = PorterDuffColorFilter(
                        ResourcesCompat.getColor(resources, R.color.white, null), PorterDuff.Mode.SRC_IN
                    )
                }
            }
            InsightBoxState.WARNING -> {
                binding.insightBoxBase.background = ResourcesCompat.getDrawable(
                    resources, R.drawable.insight_box_warning_background, null)
                binding.insightBoxMessage.setTextColor(
                    ResourcesCompat.getColor(resources, R.color.gray_500, null))
                binding.insightBoxCTA.setTextColor(
                    ResourcesCompat.getColor(resources, R.color.blue_400, null))
                binding.insightBoxIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_alert, null))
                for (drawable in binding.insightBoxCTA.compoundDrawablesRelative) {
                    drawable?.colorFilter = PorterDuffColorFilter(
                        ResourcesCompat.getColor(resources, R.color.blue_400, null), PorterDuff.Mode.SRC_IN
                    )
                }
            }
        }
        // Visibility is applied after the state branch, so it holds whatever the state.
        binding.insightBoxCTA.invisibleIf(!showLink)
        binding.insightBoxIcon.invisibleIf(!showIcon)
        // Runs after the state branch, so a custom icon replaces the state icon while the state's
        // background and colors stay. With showIcon false the icon view is still hidden.
        if (icon != -1) {
            binding.insightBoxIcon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources, icon, null
                )
            );
        }
    }

    /**
     * Only stores the listener; no redraw is needed because the click handler looks it up on each
     * click.
     */
    fun setCTAClickListener(ctaClickListener: CTAClickListener) {
        this.ctaClickListener = ctaClickListener
    }

    /**
     * Clearing the span is what lets this text show, since a non-null span would win.
     */
    fun setMessageText(messageText: String) {
        this.messageText = messageText
        messageSpan = null
        setupViewByState()
        invalidate()
    }

    /**
     * messageText is kept, so a later setMessageText(String) shows it again.
     */
    fun setMessageText(spannedText: Spanned) {
        messageSpan = spannedText
        setupViewByState()
        invalidate()
    }

    fun setCTAText(ctaText: String) {
        this.ctaText = ctaText
        setupViewByState()
        invalidate()
    }

    fun setState(state: InsightBoxState) {
        this.state = state
        setupViewByState()
        invalidate()
    }

    fun showLink(showLink: Boolean) {
        this.showLink = showLink
        setupViewByState()
        invalidate()
    }

    fun showIcon(showIcon: Boolean) {
        this.showIcon = showIcon
        setupViewByState()
        invalidate()
    }

    /**
     * Rebuilds the view, so the new icon appears at once.
     */
    fun setIcon(icon: Int) {
        // Passing -1 returns to the state's default icon.
        this.icon = icon
        setupViewByState()
        invalidate()
    }

    companion object {
        /**
         * Entries are matched to the XML attribute by declaration order, not by this number, so
         * reordering them changes which state each XML value selects.
         */
        enum class InsightBoxState(value: Int) {
            INFO(0),
            ALERT(1),
            WARNING(2)
        }

        /**
         * Receives the call-to-action view that was clicked.
         */
        interface CTAClickListener {
            fun onClick(view: View)
        }
    }
}
