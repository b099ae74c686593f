/*
 * Checks that MetricView.render puts the model's title, action text, subtitle and value into its
 * text views and applies the value's visibility. The view is built in a plain activity with no
 * attributes and rendered once with a single model. The resources are resolved to English text.
 */
package com.pelvatia.sp.ui.account.dashboard

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.pelvatia.sp.R
import com.pelvatia.sp.SPTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(SPTestRunner::class)
@Config(application = android.app.Application::class)
class MetricViewTest {

    /** A number value shows as the number, a subtitle given as text shows that text, a hidden value stays hidden. */
    @Test
    fun showsTheModelsTitleValueSubtitleAndAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Built with null attributes, so the view relies on its own defaults.
        val view = MetricView(activity, null)
        // The value 42 is given with GONE visibility, so the check can tell whether text is set
        // even while the view is hidden.
        view.render(MetricViewModel(icon = android.R.drawable.ic_menu_call, title = R.string.customer_contact,
            subTitle = "Last 30 days", subTitleVisibility = View.VISIBLE, value = 42, actionText = R.string.dashboard_all_time,
            valueVisibility = View.GONE))

        assertEquals("Customer contacts", view.findViewById<TextView>(R.id.metric_title).text.toString())
        assertEquals("All time", view.findViewById<TextView>(R.id.metric_action).text.toString())
        assertEquals("Last 30 days", view.findViewById<TextView>(R.id.metric_subtitle).text.toString())
        val value = view.findViewById<TextView>(R.id.metric_value)
        // The value's text is set even though the view is hidden.
        assertEquals("42", value.text.toString())
        assertEquals(View.GONE, value.visibility)
    }
}
