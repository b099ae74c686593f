/*
 * A compound view that inflates one of three rating-bar layouts, picked by the starSize XML
 * attribute. It passes rating, step size, indicator mode and the change listener on to the inner
 * RatingBar. The companion provides data-binding adapters for two-way binding of app:rating. The
 * setter skips values equal to the current rating, the inverse adapter reads the rating back, and
 * the ratingAttrChanged adapter installs a listener that notifies the binding. That listener sits
 * on the same inner bar as setOnRatingBarChangeListener, so setting one replaces the other.
 */
package com.belnomex.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RatingBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.belnomex.ui.R
import com.belnomex.ui.databinding.StarRatingBarLargeBinding
import com.belnomex.ui.databinding.StarRatingBarMediumBinding
import com.belnomex.ui.databinding.StarRatingBarSmallBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class StarRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init, and every accessor below relies on it.
     */
    private lateinit var ratingBar: RatingBar

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.StarRatingBar)

        val layoutInflater = LayoutInflater.from(context)

        // The attribute's integer is read as a StarSize ordinal, with Medium (1) as the default.
        // Any value out of range, such as 5 or -1, also gives Medium.
        val starSize = StarSize.fromOrdinal(
            attributes.getInt(R.styleable.StarRatingBar_starSize, StarSize.Medium.ordinal)
        )

        // Each branch inflates its layout and attaches it to this view. Only the inner RatingBar
        // is kept.
        ratingBar = when (starSize) {
            StarSize.Small -> StarRatingBarSmallBinding.inflate(layoutInflater, this, true).ratingBar
            StarSize.Medium -> StarRatingBarMediumBinding.inflate(layoutInflater, this, true).ratingBar
            StarSize.Large -> StarRatingBarLargeBinding.inflate(layoutInflater, this, true).ratingBar
        }

        ratingBar.let {
            // Step size is set before rating so the rating is rounded to that step. With 5 stars
            // and a step of 0.5, a rating of 3.7 is stored as 3.5. The defaults are half-star
            // steps, a rating of 0 and a bar the user can change.
            it.stepSize = attributes.getFloat(R.styleable.StarRatingBar_stepSize, .5f)
            it.rating = attributes.getFloat(R.styleable.StarRatingBar_rating, 0f)
            it.setIsIndicator(attributes.getBoolean(R.styleable.StarRatingBar_isIndicator, false))
            it.invalidate()
        }
        attributes.recycle()
        invalidate()
    }

    /**
     * Returns the rating from a [StarRatingBar]
     */
    fun getRating(): Float {
        return ratingBar.rating
    }

    /**
     * Sets the rating from a [StarRatingBar]
     */
    fun setRating(rating: Float) {
        // The inner bar rounds the value to the current step size, so getRating may not return
        // exactly what was set.
        ratingBar.rating = rating
        ratingBar.invalidate()
    }

    /**
     * Sets the [RatingBar.OnRatingBarChangeListener] to listen to state changes
     */
    fun setOnRatingBarChangeListener(listener: RatingBar.OnRatingBarChangeListener?) {
        ratingBar.setOnRatingBarChangeListener(listener)
    }

    /**
     * Returns if the [StarRatingBar] is a non-user-modifiable
     */
    fun isIndicator() = ratingBar.isIndicator

    /**
     * Sets the [StarRatingBar] to be a non-user-modifiable
     */
    fun setIndicator(isIndicator: Boolean) {
        ratingBar.setIsIndicator(isIndicator)
        ratingBar.invalidate()
    }

    /**
     * Returns the step size for a [StarRatingBar]
     */
    fun getStepSize(): Float {
        return ratingBar.stepSize
    }

    /**
     * Sets the step size for a [StarRatingBar]
     */
    fun setStepSize(stepSize: Float) {
        ratingBar.stepSize = stepSize
        ratingBar.invalidate()
    }

    companion object BindingAdapters {
        @BindingAdapter("app:rating")
        @JvmStatic
        fun setRating(view: StarRatingBar, rating: Float?) {
            rating?.let {
                // A null rating is ignored. Equal values are skipped because setting the rating
                // fires the change listener, which would push the value back through two-way
                // binding.
                if (view.getRating() != rating) {
                    view.setRating(rating)
                }
            }
        }

        @InverseBindingAdapter(attribute = "app:rating", event = "app:ratingAttrChanged")
        @JvmStatic
        fun getRating(view: StarRatingBar): Float {
            return view.getRating()
        }

        @BindingAdapter("app:ratingAttrChanged")
        @JvmStatic
        fun setRatingChangeListener(view: StarRatingBar, listener: InverseBindingListener?) {
            listener?.let {
                // The listener's arguments are ignored. The binding is only told to re-read the
                // value through getRating. A null listener removes any listener from the inner
                // bar.
                view.setOnRatingBarChangeListener { _, _, _ ->
                    it.onChange()
                }
            } ?: run {
                view.setOnRatingBarChangeListener(null)
            }
        }
    }

    enum class StarSize {
        Small,
        Medium,
        Large;

        companion object {
            /**
             * Any ordinal outside 0..2 gives Medium instead of throwing.
             */
            fun fromOrdinal(ordinal: Int) = entries.getOrElse(ordinal) { Medium }
        }
    }
}
