/*
 * Defines a ConstraintLayout card whose views come from CardContactMetricsBinding, inflated into
 * the card at construction.
 */
package com.pelvatia.sp.feature.contact.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvatia.sp.databinding.CardContactMetricsBinding

/**
 * The home screen's contact metrics card; b holds its views.
 */
class CardContactMetrics @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate adds the layout's views with this card as their parent.
     */
    val b: CardContactMetricsBinding = CardContactMetricsBinding.inflate(LayoutInflater.from(context), this)
}
