/*
 * Checks that EnvUtils.isValidConnection returns false with no active network and shows an
 * AlertDialog with the connection message that back cannot close and whose negative button
 * dismisses it.
 */
package com.norrino.library.utils

import android.app.Activity
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import android.app.AlertDialog
import com.norrino.library.env.EnvUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DialogUtilsTest {

    @Test
    fun withNoNetworkTheConnectionCheckShowsAModalThatOnlyItsButtonCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A null active network is the case that the check treats as having no connection.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        assertFalse(EnvUtils.isValidConnection(activity))

        // The check shows the modal itself, so the latest dialog is taken as the one it opened.
        val modal = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Please check your connection and try again.", modal.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Back must leave the modal showing.
        modal.onBackPressed()
        assertEquals(true, modal.isShowing)
        modal.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The dismissal is finished on the main looper before the final check.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(modal.isShowing)
    }
}
