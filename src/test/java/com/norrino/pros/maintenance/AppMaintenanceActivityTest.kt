/*
 * Opens AppMaintenanceActivity from its own fresh-start intent and checks the dialog fragment it
 * adds under the tag "AppMaintenanceDialogFragment". The dialog must be showing, must not be
 * cancelable, and must show its title view. No custom application or shadows are configured here.
 */
package com.norrino.pros.maintenance

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppMaintenanceActivityTest {

    @Test
    fun theMaintenanceScreenShowsANoticeThatCannotBeDismissed() {
        val intent = AppMaintenanceActivity.createFreshStartIntent(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(AppMaintenanceActivity::class.java, intent).setup().get()
        // Idling the main looper lets the pending fragment transaction run, so the dialog fragment
        // exists and shows before it is looked up.
        ShadowLooper.idleMainLooper()

        val notice = activity.supportFragmentManager.findFragmentByTag("AppMaintenanceDialogFragment") as AppMaintenanceDialogFragment
        assertTrue(notice.dialog!!.isShowing)
        // A dialog that is not cancelable cannot be closed with back or by tapping outside it.
        assertFalse(shadowOf(notice.dialog).isCancelable)
        assertTrue(notice.binding.maintenanceTitle.isShown)
    }
}
