/*
 * Checks the About screen, reached from the settings list inside ProAppActivity, and the older
 * AboutActivity, reached from the older settings. openAbout opens ProAppActivity at the
 * ACCOUNT_SETTINGS destination, waits for the About row, taps it and waits for the version text.
 * The tests then tap rows and read the intent the activity started next through nextStarted.
 * handles registers an activity with a VIEW filter for one scheme in Robolectric's package
 * manager, which lets the review row's choice between the store app and its web page be tested.
 */
package com.norrino.pros.settings.about

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.profile.ProfileStart
import com.norrino.pros.settings.AboutActivity
import com.norrino.pros.settings.WebViewActivity
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The settings list's About this app screen (a <composable> of ProAppActivity's graph), for the signed-in pro. */
class AboutStartTest : ProfileStart() {

    /**
     * The newer About shows the version, and its terms row opens WebViewActivity with the terms
     * url and title as extras.
     */
    @Test
    fun aboutShowsTheVersionAndItsTermsRowOpensTheTermsPage() {
        val app = openAbout()

        // The shown texts go into the failure message.
        assertTrue(app.shownTexts().toString(), "Version 26.16.0" in app.shownTexts())
        app.tap("Terms and conditions")

        val started = app.nextStarted()
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        assertEquals("https://www.norrino.com/terms", started.getStringExtra("url"))
        assertEquals("Terms and conditions", started.getStringExtra("title"))
    }

    /**
     * Privacy opens its page in a browser. Review opens the https store page until an app handles
     * the market scheme, then the market link.
     */
    @Test
    fun privacyOpensThePolicyAndReviewOpensTheStoreAppOrElseTheStoresWebPage() {
        val app = openAbout()
        // A device with a browser and no store app
        shadowOf(app.application).checkActivities(true)
        // checkActivities(true) makes startActivity fail for intents that nothing resolves, so
        // only schemes registered through handles can open.
        app.handles("https", ComponentName("com.example.browser", "com.example.browser.Browser"))

        app.tap("Privacy policy")
        // Intents are compared through toUri(0), which covers action and data; Intent has no value
        // equality of its own.
        assertEquals(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.norrino.com/privacy")).toUri(0), app.nextStarted().toUri(0))
        app.tap("Review on Google Play")
        // With no market handler, review falls back to the https page of the same app id.
        assertEquals(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.norrino.pros")).toUri(0), app.nextStarted().toUri(0))

        // Once the store app is there, it opens its own page
        app.handles("market", ComponentName("com.example.store", "com.example.store.Store"))
        // The same row is tapped again once a market handler exists.
        app.tap("Review on Google Play")
        assertEquals(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.norrino.pros")).toUri(0), app.nextStarted().toUri(0))
    }

    @Test
    fun theOlderSettingsAboutRowOpensTheOlderAboutWhoseTermsRowOpensTheTermsPage() {
        // The older settings screen, where About is a separate activity.
        val settings = olderSettings()
        untilTrue { settings.rowWithText("About this app") != null }
        settings.rowWithText("About this app")!!.performClick()
        val about = launch(AboutActivity::class.java, started(settings, AboutActivity::class.java))
        // The older screen shows a different version string from the newer one.
        assertEquals("Version 4.0.7.0", about.requireViewById<TextView>(R.id.tv_version).text.toString())

        about.requireViewById<View>(R.id.tv_terms_and_conditions).performClick()
        val terms = started(about, WebViewActivity::class.java)
        assertEquals("https://www.norrino.com/terms", terms.getStringExtra("url"))
    }

    /**
     * The row is only tapped once the list has items and the About row is found; the version text
     * shows the screen has opened.
     */
    private fun openAbout(): ProAppActivity {
        val link = Intent(ApplicationProvider.getApplicationContext(), ProAppActivity::class.java)
            .putExtra("DESTINATION", Destination.ACCOUNT_SETTINGS.ordinal)
        val app = launch(ProAppActivity::class.java, link)
        untilTrue { (app.findViewById<RecyclerView>(R.id.settingsList)?.adapter?.itemCount ?: 0) > 0 && app.rowWithText("About this app") != null }
        app.rowWithText("About this app")!!.performClick()
        app.untilShows("Version 26.16.0")
        return app
    }

    /**
     * Polls until the activity has started something and returns that intent. nextStartedActivity
     * removes it, so each call waits for a newer one.
     */
    private fun ProAppActivity.nextStarted(): Intent {
        var started: Intent? = null
        untilTrue { shadowOf(this).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    /** Installs an app whose [activity] views [scheme] links. */
    private fun ProAppActivity.handles(scheme: String, activity: ComponentName) = shadowOf(packageManager).run {
        // The component is registered first so the filter below has an activity to attach to.
        addActivityIfNotPresent(activity)
        // CATEGORY_DEFAULT is added because implicit startActivity only matches filters that carry
        // it.
        addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme) })
    }
}
