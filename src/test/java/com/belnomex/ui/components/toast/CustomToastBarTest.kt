/*
 * Makes CustomToastBar from a view set as an activity's content. It checks that the heading and
 * body reach their text views, and that a null body hides the body view.
 */
package com.belnomex.ui.components.toast

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.belnomex.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomToastBarTest {

    @Test
    fun showsTheHeadingAndBodyInTheScreenThatItIsMadeFrom() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The toast is made from a FrameLayout that is set as the activity's content, so it is
        // made from a view inside a live window.
        val screen = FrameLayout(activity).also { activity.setContentView(it) }

        val toast = CustomToastBar.make(screen, "Saved", "Your reply was sent", AngiToastType.SUCCESS)
        toast.show()

        assertEquals("Saved", toast.view.requireViewById<TextView>(R.id.toast_heading).text.toString())
        assertEquals("Your reply was sent", toast.view.requireViewById<TextView>(R.id.toast_body).text.toString())
    }

    @Test
    fun hidesTheBodyWhenThereIsNone() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = FrameLayout(activity).also { activity.setContentView(it) }

        // This call gives no type and never calls show(); the body is already hidden once make
        // returns.
        val toast = CustomToastBar.make(screen, "Saved", null)

        assertEquals(View.GONE, toast.view.requireViewById<TextView>(R.id.toast_body).visibility)
    }
}
