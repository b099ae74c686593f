/*
 * Checks CustomSmallAlertModalBuilder's close path and its reuse. Clicking close dismisses the
 * modal before the close action runs, and a reused builder that is given only a new title shows a
 * new modal whose body is empty while the first modal stays closed.
 */
package com.norrino.design.dialog

import android.app.Activity
import android.widget.TextView
import com.norrino.pros.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CustomSmallAlertModalBuilderTest {

    @Test
    fun closingTheModalDismissesItBeforeItsCloseActionRunsAndTheNextModalStartsAfresh() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.HAProTheme) }
        val builder = CustomSmallAlertModalBuilder(activity)
        var shownWhenClosed: Boolean? = null

        // The close action records whether the latest dialog is still showing at the moment the
        // action runs.
        builder.setTitle("Leads paused").setBody("You will get no leads until you resume.").setCloseAction {
            shownWhenClosed = ShadowDialog.getLatestDialog().isShowing
        }.show()
        val first = ShadowDialog.getLatestDialog()
        assertEquals("Leads paused", first.requireViewById<TextView>(R.id.title).text.toString())
        first.requireViewById<android.view.View>(R.id.close).performClick()
        // false means the modal was already dismissed when the action ran.
        assertEquals(false, shownWhenClosed)

        // The same builder is used again, with only a new title set.
        builder.setTitle("Resume leads?").show()
        // The earlier body is not carried into the new modal, so its body view is empty.
        assertEquals("", ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.body).text.toString())
        assertFalse(first.isShowing)
    }
}
