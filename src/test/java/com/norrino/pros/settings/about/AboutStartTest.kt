package com.norrino.pros.settings.about

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.profile.ProfileStart
import com.norrino.pros.settings.WebViewActivity
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The settings list's About this app screen (a <composable> of ProAppActivity's graph), for the signed-in pro. */
class AboutStartTest : ProfileStart() {

    @Test
    fun aboutShowsTheVersionAndItsTermsRowOpensTheTermsPage() {
        val link = Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java)
            .putExtra("DESTINATION", Destination.ACCOUNT_SETTINGS.ordinal)
        val app = Robolectric.buildActivity(ProAppActivity::class.java, link).setup().get()
        untilTrue { (app.findViewById<RecyclerView>(R.id.settingsList)?.adapter?.itemCount ?: 0) > 0 && app.rowWithText("About this app") != null }
        app.rowWithText("About this app")!!.performClick()

        app.untilShows("Version 26.16.0")
        assertTrue(app.shownTexts().toString(), "Version 26.16.0" in app.shownTexts())
        app.tap("Terms and conditions")

        var started: Intent? = null
        untilTrue { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(WebViewActivity::class.java.name, started?.component?.className)
        assertEquals("https://www.norrino.com/terms", started?.getStringExtra("url"))
        assertEquals("Terms and conditions", started?.getStringExtra("title"))
    }
}
