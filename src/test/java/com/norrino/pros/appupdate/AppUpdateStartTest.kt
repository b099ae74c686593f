package com.norrino.pros.appupdate

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.connectednumbers.ShadowLocalhostSplit
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.untilTrue
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The app-update prompt (its Split flag set to a soft update, through Split's localhost mode): the shell asks the pro
 * to update; "Remind me later" snoozes it, so the next start does not ask again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class, ShadowLocalhostSplit::class])
class AppUpdateStartTest {

    private fun ProAppActivity.prompt() = supportFragmentManager.findFragmentByTag(AppUpdateDialogFragment.tag) as? AppUpdateDialogFragment

    private fun open(app: UnifiedApp) = Robolectric.buildActivity(ProAppActivity::class.java,
        Intent(app, ProAppActivity::class.java).putExtra("DESTINATION", Destination.HOME.ordinal)).setup().get()

    @Test
    fun aSoftUpdateIsAskedForUntilTheProPutsItOff() {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        File(app.cacheDir, "localhost").apply { mkdirs() }.resolve("splits.properties").writeText("pro_leads_force_update soft_update\n")
        StartBackend.server.put("/resource/serviceprovider/47", """{"entityId":47,"entityHash":"h47","companyName":"Acme Roofing","hasSetPassword":true}""")
        app.spInfoManager.onLogIn("pro47@example.com", 47, "h47")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        untilTrue { shadowOf(routing).nextStartedActivity != null }
        untilTrue { ShadowLocalhostSplit.factory?.client()?.isReady == true }

        // The shell asks for the update, and the pro may put it off
        val shell = open(app)
        untilTrue { shell.prompt()?.dialog?.isShowing == true }
        val dialog = shell.prompt()!!.dialog as AlertDialog
        assertEquals(app.getString(R.string.app_update_dialog_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString())
        assertEquals(app.getString(R.string.app_update_dialog_message), dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        untilTrue { shell.prompt() == null }
        assertNull(shell.prompt())

        // Put off: the next start does not ask again within the snooze (the first start's prompt was there once the shell was set up)
        val next = open(app)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(next.prompt())
    }
}
