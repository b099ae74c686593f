package com.belnomex.ui.foundation.components.insightbox

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.belnomex.ui.foundation.R
import com.belnomex.ui.foundation.databinding.ViewInsightBoxBinding

@Suppress("KDocUnresolvedReference")
class InsightBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ViewInsightBoxBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private val defaultBodyTextColors: ColorStateList = binding.body.textColors

    /**
     * A sealed hierarchy of supported insight box styles
     */
    sealed class InsightBoxType(
        open val message: CharSequence,
        open val icon: Int?,
        open val actionView: View?,
        open val color: Int,
        open val iconTint: Int? = null
    )

    /**
     * Style a message as a red alert
     *
     * @param message The message to display
     * @param icon The icon to display; defaults to a fallback alert icon
     * @param actionView An optional view shown as the action
     */
    class RedAlertInsightBox(
        override val message: CharSequence,
        override val icon: Int? = R.drawable.ic_alert,
        override val actionView: View? = null,
        override val iconTint: Int? = R.color.white,
        override val color: Int = R.color.red_400
    ) : InsightBoxType(
        message,
        icon,
        actionView,
        color,
    )

    /**
     * Style a message as a yellow warning
     *
     * @param message The message to display
     * @param icon The icon to display; defaults to a fallback alert icon
     * @param actionView An optional view shown as the action
     */
    class YellowWarningInsightBox(
        override val message: CharSequence,
        override val icon: Int? = R.drawable.ic_alert,
        override val actionView: View?
    ) : InsightBoxType(
        message,
        icon,
        actionView,
        R.color.yellow_200,
        R.color.gray_500
    )

    /**
     * Style a message as a green information panel
     *
     * @param message The message to display
     * @param icon The icon to display; defaults to a fallback info icon
     * @param actionView An optional view shown as the action
     */
    class GreenInfoInsightBox(
        override val message: CharSequence,
        override val icon: Int? = R.drawable.ic_info,
        override val actionView: View?
    ) : InsightBoxType(
        message,
        icon,
        actionView,
        R.color.green_100
    )

    /** Bind an InsightBoxType to fill the view with the styled content */
    fun bind(type: InsightBoxType): Unit = with(binding) {
        // type.color is a color resource id. It is resolved here and applied as a tint over the
        // background view.
        backgroundView.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, type.color)
        )
        body.text = type.message

        // Set a custom color if supported
        type.iconTint?.also { color ->
            val tint = ContextCompat.getColor(context, color)
            // Types without an iconTint get the default icon and text color back below.
            infoIcon.setColorFilter(tint)
            body.setTextColor(tint)
        } ?: run {
            infoIcon.clearColorFilter()
            body.setTextColor(defaultBodyTextColors)
        }

        type.icon
            .also { icon ->
                if (icon == null) {
                    infoIcon.isGone = true
                } else {
                    infoIcon.setImageResource(icon)
                    // A null icon hides the icon view. A resource id of 0 also leaves it hidden.
                    infoIcon.isVisible = icon != 0
                }
            }

        type.actionView
            .also { view ->
                if (view == null) {
                    action.isGone = true
                } else {
                    action.isVisible = true
                    // Clearing first keeps exactly one action child when bind is called again with
                    // a new type.
                    action.removeAllViews()
                    action.addView(view)
                }
            }
    }

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.InsightBoxView)

        // A missing text attribute gives an empty message instead of null.
        val text = attributes.getString(R.styleable.InsightBoxView_android_text).orEmpty()
        // The subtitle decides whether an action exists. When it is absent, every type gets a null
        // actionView and the action container is hidden.
        val subtitle = attributes.getString(R.styleable.InsightBoxView_android_subtitle)
        // An unrecognised insightBoxType value falls back to Info, as does a missing one.
        val type = InsightBoxViewType.fromIndex(
            attributes.getInt(
                R.styleable.InsightBoxView_insightBoxType,
                InsightBoxViewType.Info.styleIndex // Fallback in case the attribute is missing
            )
        )

        val insightBoxType = when (type) {
            InsightBoxViewType.Info -> GreenInfoInsightBox(
                text,
                actionView = subtitle?.let {
                    InsightActionView(context).apply {
                        bind(it)
                    }
                }
            )
            InsightBoxViewType.Warning -> YellowWarningInsightBox(
                text,
                actionView = subtitle?.let {
                    InsightActionView(context).apply {
                        bind(it)
                    }
                }
            )
            InsightBoxViewType.Alert -> RedAlertInsightBox(
                text,
                actionView = subtitle?.let {
                    InsightActionView(context).apply {
                        // The Alert action uses white text and chevron, which differs from the
                        // blue default used by the other types.
                        bind(it, R.color.white)
                    }
                }
            )
        }

        bind(insightBoxType)

        // This runs after every attribute has been read. bind does not use the typed array.
        attributes.recycle()
    }

    fun setOnActionClickListener(listener: OnClickListener?) {
        // The listener sits on the action container, so it survives bind swapping the child view.
        binding.action.setOnClickListener(listener)
    }
}
