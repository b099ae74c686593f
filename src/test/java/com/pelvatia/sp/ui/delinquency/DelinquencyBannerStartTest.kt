/*
 * Checks the Leads tab's delinquency banner for a business that DelinquentSpTestApp marks unpaid
 * since five days ago. With the business and the mobileDelinquency flag held, the banner shows the
 * days left and the help line. Its clickable span starts a dial intent, and its payment button
 * starts a view intent to the statements page.
 */
package com.pelvatia.sp.ui.delinquency

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.awaitView
import com.pelvatia.sp.givePhoneApp
import com.pelvatia.sp.holdBusiness
import com.pelvatia.sp.holdFlags
import com.pelvatia.sp.launch
import com.pelvatia.sp.tap
import com.pelvatia.sp.untilTrue
import com.pelvatia.sp.ui.bottomnavbar.BottomNavBarView
import com.pelvatia.sp.ui.delinquency.ui.banner.DelinquencyBannerView
import com.pelvatia.sp.ui.home.HomeView
import com.pelvatia.sp.ui.leads.LeadsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(SPTestRunner::class)
@Config(application = DelinquentSpTestApp::class)
class DelinquencyBannerStartTest {

    private val app = ApplicationProvider.getApplicationContext<SPApp>()

    /** Five days unpaid, the Leads tab warns of the 11 days left; its number dials the help line, its button opens the statements. */
    @Test
    fun theLeadsTabWarnsOfTheUnpaidAccountAndOpensTheDialerAndTheStatements() {
        // Set up before launch, so the first screens already see the business and the
        // mobileDelinquency flag.
        holdBusiness()
        holdFlags("mobileDelinquency")
        givePhoneApp(app)
        val activity = launch(app)
        awaitView<HomeView>(activity)
        // Switches tabs by setting the bottom bar's selected item directly.
        awaitView<BottomNavBarView>(activity).selectedItemId = R.id.bottom_nav_leads

        val banner = awaitView<LeadsView>(activity).findViewById<DelinquencyBannerView>(R.id.delinquency_banner_leads)
        untilTrue { banner.isShown }
        assertTrue(banner.isShown)
        val text = banner.findViewById<TextView>(R.id.delinquency_text)
        // delinquentSince lies five days back and the banner says 11 days are left, so its
        // deadline falls 16 days after that date.
        assertTrue(text.text.toString(), text.text.contains("within 11 days") && text.text.contains(DELINQUENCY_PHONE))

        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).single().onClick(text)
        // The text must hold exactly one ClickableSpan, or single() fails, and its onClick stands
        // in for a tap on the number. nextStartedActivity returns and removes the next recorded
        // intent, so the dial intent is used up before the button's intent is read.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:$DELINQUENCY_PHONE", dial.dataString)

        tap(banner.findViewById(R.id.update_payment_info_button))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // Only the end of the path is checked, so the host may vary; 4242 is the business id.
        assertTrue(opened.dataString, opened.dataString!!.endsWith("app/statements/4242/preferences/advertising"))
    }
}
