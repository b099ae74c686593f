/*
 * Inflates a row holding a label and a chevron into this layout, and bindText colors both views
 * from one color resource.
 */
package com.belnomex.ui.components.insightbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnomex.ui.R
import com.belnomex.ui.foundation.databinding.ViewInsightActionBinding

class InsightActionView constructor(context: Context, attrs: AttributeSet? = null)
    : ConstraintLayout(context, attrs) {
    val binding = ViewInsightActionBinding.inflate(LayoutInflater.from(context), this)

    fun bindText(text: CharSequence, @ColorRes textColor: Int = R.color.blue_400, showChevron: Boolean = true) {
        binding.text.text = text
        binding.text.setTextColor(context.getColor(textColor))
        binding.chevron.visibility = if (showChevron) VISIBLE else GONE
        // The tint is applied even when the chevron is hidden, so the chevron keeps the label's
        // color if it is made visible again.
        binding.chevron.imageTintList = context.getColorStateList(textColor)
    }
}
