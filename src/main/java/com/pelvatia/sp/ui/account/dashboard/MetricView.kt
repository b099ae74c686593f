/*
 * Inflates the performance metric card into this frame once. On each render it fills the icon,
 * title, value, action and subtitle from a MetricViewModel and applies their visibilities.
 */
package com.pelvatia.sp.ui.account.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.pelvatia.sp.databinding.CardPerformanceMetricBinding

class MetricView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val b = CardPerformanceMetricBinding.inflate(LayoutInflater.from(context), this)

    fun render(model: MetricViewModel) {
        b.metricIcon.setImageResource(model.icon)
        b.metricTitle.setText(model.title)
        // With valueIsId set, the value goes to setText as it is, and an Int there resolves a
        // string resource; otherwise its toString text is shown.
        when (model.valueIsId) {
            true -> b.metricValue.setText(model.value)
            else -> b.metricValue.setText(model.value.toString())
        }
        b.metricAction.setText(model.actionText)
        b.metricValue.visibility = model.valueVisibility
        // A subtitle that is neither Int nor String leaves the previous text in place, but its
        // visibility is still applied.
        when (model.subTitle) {
            is Int -> b.metricSubtitle.setText(model.subTitle)
            is String -> b.metricSubtitle.setText(model.subTitle)
        }
        b.metricSubtitle.visibility = model.subTitleVisibility
    }
}
