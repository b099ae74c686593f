/*
 * A dashboard card view that shows two labelled metrics and a star rating, or error text with a
 * retry button. Callers set onRetryTapped and call render with a PerformanceReviewsViewModel each
 * time the data changes.
 */
package com.pelvatia.sp.ui.account.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.databinding.ItemDashboardBinding

class PerformanceItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Declared before the init block, so the binding is ready when init wires the retry button.
     */
    val b: ItemDashboardBinding = run {
        val inflater = LayoutInflater.from(context)
        ItemDashboardBinding.inflate(inflater, this)
    }

    /**
     * The click listener reads this property on every tap, so assigning it after construction
     * still takes effect.
     */
    var onRetryTapped: () -> Unit = {}

    init {
        b.retryButton.setOnClickListener {
            this.onRetryTapped()
        }
    }

    fun render(model: PerformanceReviewsViewModel) {
        with(b) {

            textItemTitle.setText(model.titleRes)
            textItemTime.setText(model.timePeriodRes)

            // Metric 1
            metric1Label.setText(model.metricItem1.labelRes)
            metric1Value.setText(model.metricItem1.value)

            // Rating bar
            performanceMetricRatingBar.setIsIndicator(true)
            performanceMetricRatingBar.rating = model.ratingBar.starRating.toFloat()
            // Formatted with the default locale to one decimal, so 4.25 shows as "4.3", or "4,3"
            // in locales with a decimal comma.
            performanceMetricRatingBarText.text = "%.1f".format(model.ratingBar.starRating)

            // Metric 3
            metric3Label.setText(model.metricItem3.labelRes)
            metric3Value.setText(model.metricItem3.value)

            // This sets the visibility of the whole card, not just its rows.
            visibility = model.visibility

            // The two groups are driven by opposite values of isError, so the metric rows and
            // divider are shown only when the error text and retry button are not.
            contentViews { it.visibility = (!model.isError).visibleIfTrue() }
            errorViews { it.visibility = (model.isError).visibleIfTrue() }
        }
    }

    /**
     * Pass view list that relate to content
     * to apply [View.setVisibility] to each view of it
     */
    private fun contentViews(update: (View) -> Unit) {
        listOf(
                b.metricsRowOne,
                b.divider,
                b.metricsRowTwo
        ).forEach {update(it) }
    }

    /**
     * Pass view list that relate to error views
     * to apply [View.setVisibility] to each view of it
     */
    private fun errorViews(update: (View) -> Unit) {
        listOf(
                b.errorText,
                b.retryButton
        ).forEach {update(it) }
    }
}
