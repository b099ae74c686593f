/*
 * Renders one CustomBannerData as an insight box inside a constraint layout, with an optional
 * dismiss control. bindData builds the content from the data and attaches an action row holding
 * the instruction text. It then shows or hides the dismiss view, copies the content's background
 * onto the root and wires both click listeners to the data's callbacks.
 */
package com.norrino.sharedcomponents.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnomex.ui.components.insightbox.InsightActionView
import com.belnomex.ui.components.insightbox.InsightBoxView
import com.norrino.sharedcomponents.databinding.ViewCustomBannerBinding

/**
 * This view binds data from [CustomBannerData] into the [InsightBoxView].
 *
 */
class CustomBannerView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : ConstraintLayout(
    ContextThemeWrapper(context, null),
    attributeSet,
    defStyleAttr
) {

    private val binding = ViewCustomBannerBinding
            .inflate(LayoutInflater.from(context), this, true)

    val container: ConstraintLayout = binding.rootLayout
    val insightBox: InsightBoxView = binding.banner

    fun bindData(data: CustomBannerData) {
        val content = data.createInsightBox()
        val action = InsightActionView(context)
        action.bindInsightBox(data)
        content.actionView = action
        insightBox.bindType(content, )
        binding.dismiss.visibility = if (data.showDismiss) View.VISIBLE else View.GONE
        // The root takes the same background as the content, so the whole banner matches the
        // chosen Info, Warning or Alert style.
        binding.rootLayout.setBackgroundResource(content.backgroundColorRes)

        binding.banner.setOnClickListener {
            data.onClick()
        }

        // Each bind replaces the earlier listeners, so clicks reach only the most recently bound
        // data.
        binding.dismiss.setOnClickListener {
            data.onDismiss()
        }
    }


    private fun InsightActionView.bindInsightBox(data: CustomBannerData) {
        // With no instructionTextColorId, bindText is called without a colour, leaving that
        // parameter at its default.
        data.instructionTextColorId?.let { bindText(data.instructionText, it, data.showChevron) }
            ?: bindText(data.instructionText, showChevron = data.showChevron)
    }

}
