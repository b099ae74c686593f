/*
 * A compound view showing a category title, a rating bar and a numeric rating label. Both values
 * can come from XML attributes, which init reads once, or be set later through the rating and
 * categoryName properties. The rating setter keeps the bar, the label text and the label's enabled
 * state in step.
 */
package com.norrino.pros.ratingsandreviews.v3.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.databinding.ViewCategoryRatingBinding
import com.norrino.pros.utilities.roundToOneDecimal

@Instrumented
class CategoryRating @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Declared above init, so the layout is already inflated when init assigns categoryName and
     * rating; attachToRoot true adds it as this view's children.
     */
    private val binding = ViewCategoryRatingBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    var rating
        get() = binding.categoryRatingBar.getRating()
        set(value) {
            // Negative input is clamped for the bar only. For example, -2 sets the bar to 0, shows
            // the na string and disables the label, the same as 0.
            binding.categoryRatingBar.setRating(value.coerceAtLeast(0f))
            binding.categoryRating.text = when {
                value > 0f -> {
                    roundToOneDecimal(value.toDouble()).toString()
                }
                else -> {
                    context.getString(R.string.na)
                }
            }
            // Only a positive rating enables the label.
            binding.categoryRating.isEnabled = value > 0f

        }

    var categoryName
        get() = binding.categoryRatingTitle.text.toString()
        set(value) { binding.categoryRatingTitle.text = value }

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.CategoryRating
        ).run {
            // A missing attribute gives an empty title and a rating of 0, which shows as na.
            categoryName = getString(R.styleable.CategoryRating_categoryTitle) ?: ""
            rating = getFloat(R.styleable.CategoryRating_categoryRating, 0f)
            // The TypedArray is recycled once both attributes are read.
            recycle()
        }
    }
}
