/*
 * Checks the two buttons of ConsumerNotTextableDialog shown over a plain AppCompatActivity. The
 * positive button runs the onSendEmail callback once and closes the dialog, and the negative
 * button closes it without calling back.
 */
package com.norrino.pros.dialogs

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.norrino.pros.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ConsumerNotTextableDialogTest {

    /**
     * Each call builds a fresh activity and dialog, so the two halves of the test share no
     * fragment manager.
     */
    private fun shown(onSendEmail: () -> Unit): AlertDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.HAProTheme)
        ConsumerNotTextableDialog.newInstance(onSendEmail).show(activity.supportFragmentManager)
        // DialogFragment.show commits asynchronously, so the main looper is idled to run the
        // commit before findFragmentByTag looks for the fragment and its dialog.
        ShadowLooper.idleMainLooper()
        return (activity.supportFragmentManager.findFragmentByTag(ConsumerNotTextableDialog.FRAGMENT_TAG) as ConsumerNotTextableDialog).dialog as AlertDialog
    }

    @Test
    fun emailSendsTheProToEmailAndCloseOnlyCloses() {
        var emails = 0
        val first = shown { emails++ }
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, emails)
        assertFalse(first.isShowing)

        val second = shown { emails++ }
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        // Still 1: both dialogs share the counter, so the close button added no call.
        assertEquals(1, emails)
        assertFalse(second.isShowing)
    }
}
