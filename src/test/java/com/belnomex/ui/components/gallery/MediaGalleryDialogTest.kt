/*
 * Opens MediaGalleryDialog over three cached photos and drives it as a user would. It checks the
 * position counter, checks that taps on the shown photo toggle the top and bottom bars, and checks
 * that the done button removes the fragment. The main looper is idled after show and after done,
 * because adding and removing the fragment only happen once queued main-thread work has run.
 */
package com.belnomex.ui.components.gallery

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belnomex.ui.R
import com.belnomex.ui.components.gallery.state.MediaGallerySlideUiState
import com.belnomex.ui.components.gallery.state.MediaSource
import com.belnomex.ui.components.gallery.state.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaGalleryDialogTest {

    @Test
    fun opensAtTheChosenPhotoAndTapsShowOrHideTheBarsUntilDone() {
        // The app theme is set on the activity so that the gallery's views can resolve theme
        // attributes when they are inflated.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .apply { setTheme(com.norrino.pros.R.style.HAProTheme) }
        val photos = (1..3).map {
            MediaGallerySlideUiState("photo-$it", Uri.parse("content://photos/$it"), MediaType.Image, MediaSource.Cache)
        }

        // selectedMediaIndex is zero-based, so 1 opens the second of the three photos, and the
        // counter shows that as "2 of 3".
        MediaGalleryDialog.show(activity.supportFragmentManager, photos, isPrePhotoDialog = false, selectedMediaIndex = 1)
        // The fragment is added by a queued transaction, so the looper is idled before the
        // fragment is looked up by TAG.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag(MediaGalleryDialog.TAG) as MediaGalleryDialog
        val view = dialog.requireView()
        assertEquals("2 of 3", view.requireViewById<TextView>(R.id.n_of_n_text).text.toString())
        // Each tap on the shown photo toggles the bars. The first tap hides them, and the second
        // brings them back.
        dialog.onMediaClick(photos[1])
        assertEquals(View.GONE, view.requireViewById<View>(R.id.image_gallery_top_bar).visibility)
        dialog.onMediaClick(photos[1])
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.media_gallery_bot_bar).visibility)

        view.requireViewById<View>(R.id.done_button).performClick()
        // Idling again lets the dismissal run, after which no fragment is found under TAG.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(MediaGalleryDialog.TAG))
    }
}
