/*
 * Inflates a text-and-chevron layout into this view and lets callers set the text and one color
 * shared by both.
 */
package com.belnomex.ui.foundation.components.insightbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnomex.ui.foundation.R
import com.belnomex.ui.foundation.databinding.ViewInsightActionBinding

class InsightActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding = ViewInsightActionBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * textColor is a color resource id, resolved once as a plain color for the text and once as a
     * state list for the chevron tint.
     */
    fun bind(text: CharSequence, textColor: Int = R.color.blue_400) {
        binding.text.text = text
        binding.text.setTextColor(context.getColor(textColor))
        binding.chevron.imageTintList = context.getColorStateList(textColor)
    }
}
