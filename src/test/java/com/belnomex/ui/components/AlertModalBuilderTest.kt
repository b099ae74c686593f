/*
 * Shows an AlertModalBuilder dialog in a Robolectric activity. It checks that the title and body
 * reach their text views and that one click on the positive button both runs its action and closes
 * the dialog.
 */
package com.belnomex.ui.components

import android.app.Activity
import android.widget.TextView
import com.belnomex.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AlertModalBuilderTest {

    @Test
    fun showsTheTitleAndBodyAndRunsThePositiveActionThenCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var deleted = false

        AlertModalBuilder(activity)
            .setTitle("Delete lead?")
            .setBody("The lead is removed from your list.")
            .setPositiveButton("Delete") { deleted = true }
            .setNegativeButton("Cancel") { }
            .show()

        // The dialog is taken from ShadowDialog, which tracks the last dialog shown, rather than
        // from what show() returns.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Delete lead?", dialog.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("The lead is removed from your list.", dialog.findViewById<TextView>(R.id.body)!!.text.toString())
        // This one click must set deleted through the lambda and also dismiss the dialog, which
        // the next two asserts check.
        dialog.findViewById<TextView>(R.id.positive_button)!!.performClick()
        assertTrue(deleted)
        assertFalse(dialog.isShowing)
    }
}
