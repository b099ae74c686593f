/*
 * Shows SaveProPhoneNumberDialog over a bare AppCompatActivity with a callback that records each
 * saved number, then presses the positive button twice. A three-digit entry leaves the dialog
 * showing with nothing saved. A formatted ten-digit number closes the dialog and reaches the
 * callback as digits only. The initial number passed in is replaced by what is typed.
 */
package com.norrino.pros.utilities

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.belnomex.ui.components.input.AngiTextInput
import com.norrino.pros.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SaveProPhoneNumberDialogTest {

    @Test
    fun aValidNumberIsSavedAsDigitsWhileAnInvalidOneKeepsTheDialogOpen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The app theme is applied to the activity before the dialog inflates its themed input
        // view.
        activity.setTheme(R.style.HAProTheme)
        val saved = mutableListOf<String>()
        SaveProPhoneNumberDialog().showSaveDialog(activity, "5125550100", object : SaveProPhoneNumberDialog.SaveCallbacks {
            override fun onPhoneNumberSaved(proPhoneNumber: String) { saved += proPhoneNumber }
            override fun onDismissed() {}
        })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The !! makes the test fail at once if the dialog's layout has no etPhoneNumber input.
        val input = dialog.findViewById<AngiTextInput>(R.id.etPhoneNumber)!!

        input.editText.setText("555")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs any work the click posted before the dialog's state is
        // checked.
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isShowing)
        assertEquals(emptyList<String>(), saved)

        input.editText.setText("(512) 867-5309")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        // "(512) 867-5309" reaches the callback as "5128675309", with the parentheses, space and
        // dash removed.
        assertEquals(listOf("5128675309"), saved)
    }
}
