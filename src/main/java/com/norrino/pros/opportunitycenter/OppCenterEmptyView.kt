/*
 * Empty-state panel for the opportunity center that inflates its layout into itself and lets
 * callers set a plain title, an HTML detail line and a click action on that detail line.
 */
package com.norrino.pros.opportunitycenter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.norrino.pros.databinding.ViewOppCenterEmptyBinding

class OppCenterEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Inflating with attachToParent set to true makes the layout's views direct children of this
     * ConstraintLayout.
     */
    private val binding: ViewOppCenterEmptyBinding = ViewOppCenterEmptyBinding.inflate(LayoutInflater.from(context), this, true)


    fun setHeaderText(text:String) {
        binding.opportunityLeadsEmptyStateTitle.text =  text
    }

    fun setDetailText(htmlText:String) {
        // Legacy mode puts block-level HTML elements on separate lines.
        binding.opportunityLeadsEmptyStateSubTitle.text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Each call replaces any earlier listener on the detail text.
     */
    fun setDetailTextClickListener(onClick:()->Unit) {
        binding.opportunityLeadsEmptyStateSubTitle.setOnClickListener {
            onClick()
        }
    }

    val learnMoreBinding: TextView = binding.opportunityLeadsEmptyStateTitle
}
