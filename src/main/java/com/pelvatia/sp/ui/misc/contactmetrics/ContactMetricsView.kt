/*
 * Draws a donut chart of call, quote and deal shares, with a total count, an optional title and
 * category, and one legend line per share. The caller builds a ContactMetricsViewModel and passes
 * it to render. render rebuilds the chart data from one reused data set and fills the bound text
 * views. Chart touch, legend and description are switched off each time the view attaches to a
 * window.
 */
package com.pelvatia.sp.ui.misc.contactmetrics

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.pelvatia.sp.R
import com.pelvatia.sp.databinding.ContactMetricsChartBinding
import com.pelvatia.sp.util.compatFromHtml
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

class ContactMetricsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Kept for the view's whole life, so the slice gap and colors set in init apply to every
     * render; only its values are swapped.
     */
    private val pieDataSet = PieDataSet(emptyList(), null)
    val b: ContactMetricsChartBinding = ContactMetricsChartBinding.inflate(LayoutInflater.from(context), this)

    init {
        pieDataSet.sliceSpace = 2f
        pieDataSet.setDrawIcons(false)
        pieDataSet.setDrawValues(false)
        // Colors go to slices by entry index: calls, quotes, deals, then the empty color, which
        // only the fourth entry of the no-data ring uses.
        pieDataSet.colors = listOf(
            ContextCompat.getColor(context, R.color.pie_chart_1),
            ContextCompat.getColor(context, R.color.pie_chart_2),
            ContextCompat.getColor(context, R.color.pie_chart_4),
            ContextCompat.getColor(context, R.color.pie_chart_empty)
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupChart()
    }

    /**
     * Replaces everything shown with the model's values; invalidate redraws the chart with the new
     * data and hole size.
     */
    fun render(model: ContactMetricsViewModel) {
        b.contactsChart.data = updateChartData(model)
        b.contactsChart.holeRadius = model.holeRadius
        b.contactsChart.invalidate()

        b.totalCount.text = model.totalCount.toString()
        // The count is drawn larger when the title is hidden.
        b.totalCount.textSize = if (model.titleVisibility == View.GONE) 50f else 32f

        b.category.visibility = model.categoryVisibility
        b.category.text = model.category

        b.title.visibility = model.titleVisibility
        // Without a title resource, a fixed English string is shown.
        b.title.text = model.titleRes?.let { resources.getString(it) } ?: "Customer Contacts"

        // Each legend string gets its formatted share and is parsed as HTML, so the resource can
        // carry markup.
        b.callsLegendText.text = compatFromHtml(resources.getString(R.string.legend_calls, getPercentage(model.callsPercentage)), HtmlCompat.FROM_HTML_MODE_COMPACT)
        b.quotesLegendText.text = compatFromHtml(resources.getString(R.string.legend_quotes, getPercentage(model.quotesPercentage)), HtmlCompat.FROM_HTML_MODE_COMPACT)
        b.dealsLegendText.text = compatFromHtml(resources.getString(R.string.legend_deals, getPercentage(model.dealsPercentage)), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    /**
     * Zero or NaN becomes "-"; any other value is truncated, so both 33.0 and 33.7 give "33%".
     */
    private fun getPercentage(percentage: Float) = percentage.takeUnless { it.isNaN() || it == 0f }?.let { "${it.toInt()}%" } ?: "-"

    private fun updateChartData(model: ContactMetricsViewModel): PieData {
        // The placeholder ring is used only when all three are NaN or zero. Any other value draws the
        // three real slices instead.
        if (listOf(model.callsPercentage, model.quotesPercentage, model.dealsPercentage).all { it.isNaN() || it == 0f }) {
            // No data: only the empty-colored slice fills the ring
            pieDataSet.values = listOf(
                PieEntry(0f, ""), PieEntry(0f, ""), PieEntry(0f, ""),
                PieEntry(100f, "")
            )
        } else {
            pieDataSet.values = listOf(
                PieEntry(model.callsPercentage, ""),
                PieEntry(model.quotesPercentage, ""),
                PieEntry(model.dealsPercentage, "")
            )
        }
        pieDataSet.sliceSpace = 2f
        return PieData(pieDataSet)
    }

    private fun setupChart() {
        b.contactsChart.setDrawEntryLabels(false)
        b.contactsChart.isTouchEnabled = false
        b.contactsChart.legend.isEnabled = false
        b.contactsChart.description = null
    }
}
