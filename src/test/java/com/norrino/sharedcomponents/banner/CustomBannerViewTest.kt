/*
 * Checks a banner view and the banner ordering through their public surface. Binding one
 * CustomBannerData must put its message in the body text, show the dismiss control and send taps
 * on the insight box and on dismiss to the data's two callbacks, in that order. A second test
 * sorts three banner data items with CustomBannerDataOrdering and fixes the order their types must
 * come out in.
 */
package com.norrino.sharedcomponents.banner

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.sharedcomponents.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomBannerViewTest {

    /**
     * The view is built under the app theme wrapped around the application context, so theme
     * attributes its layout reads can resolve in the test.
     */
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Application>(), com.norrino.pros.R.style.HAProTheme
    )

    @Test
    fun showsTheBannersMessageAndReportsTapsAndDismissal() {
        val events = mutableListOf<String>()
        val banner = CustomBannerView(context)

        banner.bindData(
            CustomBannerData(
                bannerType = BannerType.LEADS_PAUSE_BANNER,
                type = CustomBannerViewType.Warning,
                showDefaultIcon = true,
                message = "Your leads are paused",
                instructionText = "Resume leads",
                showDismiss = true,
                onClick = { events += "click" },
                onDismiss = { events += "dismiss" },
            )
        )

        assertEquals("Your leads are paused", banner.requireViewById<TextView>(R.id.body).text.toString())
        assertEquals(View.VISIBLE, banner.requireViewById<View>(R.id.dismiss).visibility)
        banner.insightBox.performClick()
        banner.requireViewById<View>(R.id.dismiss).performClick()
        // Both callbacks append to one list, so this one comparison checks that each fired exactly
        // once and that the tap came before the dismissal.
        assertEquals(listOf("click", "dismiss"), events)
    }

    @Test
    fun bannersSortByTheirTypesOrder() {
        // Only the banner type varies between items, so the type is the only thing that can decide
        // their order.
        fun data(type: BannerType) = CustomBannerData(type, CustomBannerViewType.Info, true, message = "", instructionText = "")
        val sorted = listOf(
            data(BannerType.PUSH_NOTIFICATIONS_BANNER), data(BannerType.ON_HOLD_BANNER), data(BannerType.LEADS_PAUSE_BANNER)
        ).sortedWith(CustomBannerDataOrdering)

        // The input starts with the type expected last, so a comparator that just kept input order
        // would fail here.
        assertEquals(
            listOf(BannerType.ON_HOLD_BANNER, BannerType.LEADS_PAUSE_BANNER, BannerType.PUSH_NOTIFICATIONS_BANNER),
            sorted.map { it.bannerType }
        )
    }
}
