/*
 * Compound view that shows a recommendation's details text, with an optional yellow rounded
 * background.
 */
package com.norrino.pros.home.recommendations

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.norrino.pros.R
import com.norrino.pros.databinding.ViewRecommendationDetailsNoteBinding

class RecommendationDetailsNoteView(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(ContextThemeWrapper(context, null), attributeSet, defStyleAttr) {

    /**
     * Inflated with attachToRoot set to true, so the layout is added to this view during
     * construction.
     */
    private val binding = ViewRecommendationDetailsNoteBinding.inflate(LayoutInflater.from(this.context), this, true)

    fun setDetailsText(details: CharSequence) {
        binding.detailsText.text = details
    }

    fun applyYellowBackground() {
        // Replaces the background drawable, and nothing here restores it afterwards.
        binding.root.background = ContextCompat.getDrawable(context, R.drawable.background_yellow_rounded_corners)
    }
}
