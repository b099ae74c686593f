/*
 * Shows a loading dialog through ProsBaseActivity on a minimal subclass and checks the
 * ProgressDialogSupport fragment that it adds. The test checks the dialog's message, that back
 * leaves it open, and that dismissLoadingDialog closes it and removes the fragment. Each
 * main-looper idle lets the pending fragment transaction run before the assertions.
 */
package com.norrino.library.dialogs

import android.app.ProgressDialog
import android.os.Bundle
import com.norrino.pros.activities.ProsBaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ProgressDialogSupportTest {

    /** A pros screen: the loading dialog is ProsBaseActivity's. */
    class Screen : ProsBaseActivity() {
        override fun getContentViewLayoutId() = com.norrino.pros.R.layout.include_full_bleed_divider
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, so the activity's views are built with the
            // pros theme.
            setTheme(com.norrino.pros.R.style.HAProTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun aScreensLoadingDialogShowsItsMessageCannotBeCancelledAndIsDismissedByTheScreen() {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()

        screen.showLoadingDialog(com.norrino.library.R.string.loading_dialog)
        ShadowLooper.idleMainLooper()

        // single() also proves that showing added exactly one fragment.
        val shown = screen.supportFragmentManager.fragments.single() as ProgressDialogSupport
        val dialog = shown.dialog as ProgressDialog
        assertEquals("Loading…", shadowOf(dialog).message.toString())
        // Back on the non-cancelable dialog must leave it showing.
        dialog.onBackPressed()
        assertEquals(true, dialog.isShowing)

        screen.dismissLoadingDialog()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        // The fragment is looked up by its own tag, so a null here means the dismissal removed it
        // from the manager.
        assertNull(screen.supportFragmentManager.findFragmentByTag(shown.tag))
    }
}
