/*
 * Drives the lead board filter sheet through its views. The dialog is given an origin filter and
 * shown, then checks are set through the status checkboxes, the archived switch and the buttons.
 * The tests read what reaches the onUpdate and onReset listeners. Update reports the checked
 * statuses, the archived flag, and whether the result differs from the origin. Reset hands back
 * the origin and restores the checkboxes to it. A last test checks that a status checkbox view
 * built without attributes is refused.
 */
package com.belnomex.ui.pro.components.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import com.belnomex.ui.pro.R
import com.belnomex.ui.pro.components.view.AngiProLeadBoardFilterLeadStatus
import com.belnomex.ui.pro.components.view.AngiProLeadBoardFilterLeadStatus.Companion.LEAD_STATUS_CLOSED_WON
import com.belnomex.ui.pro.components.view.AngiProLeadBoardFilterLeadStatus.Companion.LEAD_STATUS_CONTACTED
import com.belnomex.ui.pro.components.view.AngiProLeadBoardFilterLeadStatus.Companion.LEAD_STATUS_NOT_CONTACTED
import com.belnomex.ui.pro.components.view.AngiProLeadBoardFilterLeadStatus.Companion.LEAD_STATUS_SCHEDULED
import com.belnomex.ui.pro.components.view.AngiProLeadBoardFilterResult
import com.belnomex.ui.pro.components.view.AngiProStatusCheckboxView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AngiProLeadBoardFilterViewDialogTest {

    /**
     * The theme is applied so that views inflated later, when each dialog is shown, can resolve
     * the app theme's attributes.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        .apply { setTheme(com.norrino.pros.R.style.HAProTheme) }

    /**
     * The origin is set before show(), so the sheet opens with its checkboxes already matching it.
     * The pair returns the dialog object, where the listeners are set, and the shown Dialog, where
     * the views are found.
     */
    private fun showFilter(origin: AngiProLeadBoardFilterResult): Pair<AngiProLeadBoardFilterViewDialog, Dialog> {
        val dialog = AngiProLeadBoardFilterViewDialog(activity)
        dialog.filterView.originFilter = origin
        dialog.show()
        return dialog to ShadowDialog.getLatestDialog()
    }

    /**
     * Each status id names a row view, and the row's CheckBox is its child with the id checkbox.
     */
    private fun Dialog.status(id: Int): CheckBox = findViewById<View>(id).findViewById(R.id.checkbox)

    @Test
    fun theCheckedStatusesAndTheArchivedToggleReachTheListenerOnUpdate() {
        val (dialog, sheet) = showFilter(AngiProLeadBoardFilterResult(AngiProLeadBoardFilterLeadStatus(LEAD_STATUS_CONTACTED)))
        var updated: Pair<AngiProLeadBoardFilterResult, Boolean>? = null
        dialog.onUpdate = { result, changed -> updated = result to changed }
        assertTrue(sheet.status(R.id.contactedStatus).isChecked)

        // Scheduled is checked in addition to contacted, and the archived switch is flipped on.
        sheet.status(R.id.scheduledStatus).performClick()
        sheet.findViewById<View>(R.id.toggle_switch).performClick()
        sheet.findViewById<View>(R.id.filterUpdateButton).performClick()

        val (result, changed) = updated!!
        // activeLeadStatus lists the checked statuses: contacted from the origin plus scheduled
        // from the click.
        assertEquals(listOf(LEAD_STATUS_CONTACTED, LEAD_STATUS_SCHEDULED), result.leadStatus.activeLeadStatus())
        assertTrue(result.archived)
        // changed is true because the result differs from the origin filter.
        assertTrue(changed)
    }

    @Test
    fun resetBringsBackTheOriginFilterAndAnUnchangedUpdateSaysSo() {
        // Statuses are bit flags joined with or, so one value holds both not contacted and closed
        // won; the true argument makes this origin archived.
        val origin = AngiProLeadBoardFilterResult(AngiProLeadBoardFilterLeadStatus(LEAD_STATUS_NOT_CONTACTED or LEAD_STATUS_CLOSED_WON), true)
        val (dialog, sheet) = showFilter(origin)
        var reset: AngiProLeadBoardFilterResult? = null
        var changed: Boolean? = null
        dialog.onReset = { reset = it }
        dialog.onUpdate = { _, isChanged -> changed = isChanged }

        sheet.status(R.id.closedWonStatus).performClick()
        // Reset passes the origin filter itself to onReset and re-checks the box that the click
        // had cleared.
        sheet.findViewById<View>(R.id.filterResetButton).performClick()
        assertEquals(origin, reset)
        assertTrue(sheet.status(R.id.closedWonStatus).isChecked)

        sheet.findViewById<View>(R.id.filterUpdateButton).performClick()
        // After reset the sheet matches the origin again, so the update reports no change.
        assertFalse(changed!!)
    }

    @Test
    fun aStatusCheckboxWithNoBubbleColourIsRefused() {
        // Built with only an activity and no attribute set, the checkbox view throws
        // IllegalArgumentException from its constructor.
        assertThrows(IllegalArgumentException::class.java) { AngiProStatusCheckboxView(activity) }
    }
}
