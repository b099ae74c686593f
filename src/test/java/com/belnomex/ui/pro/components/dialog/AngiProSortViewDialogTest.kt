/*
 * Shows AngiProSortViewDialog and checks that it opens with oldest chosen. It also checks that
 * each radio click reaches onCheckedChangeListener with the button's id and its SortingOrder, in
 * click order, and that the close view dismisses the sheet.
 */
package com.belnomex.ui.pro.components.dialog

import android.app.Activity
import android.view.View
import android.widget.RadioButton
import com.belnomex.ui.pro.R
import com.belnomex.ui.pro.components.view.AngiProSortView.Companion.SortingOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AngiProSortViewDialogTest {

    @Test
    fun startsAtOldestAndTellsTheListenerEachOrderThePickerChooses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            .apply { setTheme(com.norrino.pros.R.style.HAProTheme) }
        val dialog = AngiProSortViewDialog(activity)
        val picked = mutableListOf<Pair<Int, SortingOrder>>()
        // The listener's first argument is ignored. Each call appends the checked id and its
        // order, so picked records every choice in sequence.
        dialog.onCheckedChangeListener = { _, checkedId, order -> picked += checkedId to order }
        dialog.show()
        val sheet = ShadowDialog.getLatestDialog()
        // Oldest is already checked before any click.
        assertTrue(sheet.findViewById<RadioButton>(R.id.radioOldest).isChecked)

        sheet.findViewById<RadioButton>(R.id.radioNewest).performClick()
        sheet.findViewById<RadioButton>(R.id.radioOldest).performClick()
        // The two clicks give two callbacks in click order, first newest and then oldest, each
        // pairing the radio id with its SortingOrder.
        assertEquals(listOf(R.id.radioNewest to SortingOrder.Newest, R.id.radioOldest to SortingOrder.Oldest), picked)

        sheet.findViewById<View>(R.id.close).performClick()
        assertFalse(sheet.isShowing)
    }
}
