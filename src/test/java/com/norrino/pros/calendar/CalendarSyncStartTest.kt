package com.norrino.pros.calendar

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.calendar.views.calendarsync.list.CalendarSyncListActivity
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.untilTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Calendar sync: the providers the backend offers are listed, a provider is registered for the pro and its
 * authorization page opened, and the OAuth redirect back to the app ends the sync.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class CalendarSyncStartTest {

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun calendar(svcId: Int, name: String, display: Boolean, order: Int) =
        """{"svcId":$svcId,"calendarServiceName":"$name","logoImageUrl":"","shouldDisplay":$display,"shouldDisplayDisabled":false,
            "sortOrder":$order,"accountName":"","displayName":"$name","settings":{}}"""

    @Test
    fun aProviderPickedIsRegisteredItsAuthorizationOpensAndTheRedirectEndsTheSync() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        StartBackend.server.put("/resource/calsync/calendar/public/47",
            "[${calendar(3, "iCloud", true, 2)},${calendar(1, "Google Calendar", true, 1)},${calendar(9, "Retired Calendar", false, 3)}]")
        StartBackend.server.put("/resource/calsync/47/redirectUri/1", """{"appRedirectUri":"https://accounts.example/oauth?client=pros"}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }

        // No synced calendar yet: the displayed providers, in their order
        val controller = Robolectric.buildActivity(CalendarSyncListActivity::class.java, CalendarSyncListActivity.createIntent(app)).setup()
        val sync = controller.get()
        val list = sync.requireViewById<RecyclerView>(R.id.calendar_sync_recycler)
        untilTrue { list.childCount == 2 }
        assertEquals(listOf("Google Calendar", "iCloud"), (0 until list.childCount).map { list.getChildAt(it).texts().first { t -> t.isNotEmpty() } })
        assertFalse("Retired Calendar" in list.texts())

        // Google is registered for the pro and its authorization page opens
        list.getChildAt(0).performClick()
        var opened: Intent? = null
        untilTrue { shadowOf(sync).nextStartedActivity?.also { opened = it } != null }
        assertEquals(Uri.parse("https://accounts.example/oauth?client=pros"), opened!!.data)
        val registered = StartBackend.server.received.single { it.method == "POST" && it.path == "/resource/calsync/47/calendar" }
        assertTrue(registered.body, registered.body.contains("\"svcId\":1") && registered.body.contains("\"spId\":47"))

        // The provider's redirect back to the app completes the sync
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hapro://oauth/google/complete")))
        assertTrue(sync.isFinishing)
        assertEquals(CalendarSyncListActivity.RESULT_CODE_CALENDAR_SYNCED, shadowOf(sync).resultCode)
    }
}
