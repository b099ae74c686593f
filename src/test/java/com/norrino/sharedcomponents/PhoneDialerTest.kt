/*
 * Tests PhoneDialer on a created AppCompatActivity with no CALL_PHONE permission granted. When an
 * app answers ACTION_DIAL, callOrDial opens it with the number rewritten for dialing. When no app
 * does, dialNumber returns false, shows an alert dialog and starts nothing.
 */
package com.norrino.sharedcomponents

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class PhoneDialerTest {

    /**
     * The activity is created, and the dialer built from it, before any test starts or resumes it.
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
    private val activity = controller.get().apply { setTheme(com.norrino.pros.R.style.HAProTheme) }
    private val dialer = PhoneDialer(activity)

    @Test
    fun withoutCallPermissionItOpensTheDialerWithTheExtensionAfterAPause() {
        shadowOf(activity.packageManager).apply {
            val dialerApp = ComponentName("com.example.dialer", "com.example.dialer.Dial")
            addActivityIfNotPresent(dialerApp)
            addIntentFilterForActivity(dialerApp, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        }
        controller.start().resume()

        // The " x 89" extension becomes a comma pause and then "#", encoded as %23, before 89. The
        // spaces within the number are left as they are.
        dialer.callOrDial("555 123 4567 x 89")
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, started.action)
        assertEquals("tel:555 123 4567,%2389", started.data.toString())
    }

    @Test
    fun withNoPhoneAppItSaysSoAndDialsNothing() {
        // No dial activity is registered in this test, so nothing can answer the dial intent.
        controller.start().resume()

        assertFalse(dialer.dialNumber("5551234567"))

        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
