/*
 * Checks CloseableHeader two ways: inflated from a real layout binding, and built from an
 * attribute set. Its title must reach the closeableHeaderTitle text view, and a click on
 * closeableHeaderCloseButton must reach the listener given to setOnCloseClickListener.
 */
package com.norrino.pros.views

import android.app.Application
import android.view.LayoutInflater
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.R
import com.norrino.pros.databinding.IcSdsAlreadyAcceptedBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CloseableHeaderTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun showsItsTitleAndTellsItsListenerWhenTheCloseButtonIsTapped() {
        val header = IcSdsAlreadyAcceptedBinding.inflate(LayoutInflater.from(context))
            .oppLeadAlreadyAcceptedHeader
        var closed = false
        // Listener and title are set before the click, and the check reads the child text view,
        // not a getter on the header.
        header.setOnCloseClickListener { closed = true }
        header.setTitle("Lead already taken")

        assertEquals("Lead already taken", header.requireViewById<TextView>(R.id.closeableHeaderTitle).text.toString())
        header.requireViewById<android.view.View>(R.id.closeableHeaderCloseButton).performClick()
        assertTrue(closed)
    }

    @Test
    fun takesItsTitleFromTheLayoutAttribute() {
        // Robolectric builds the attribute set directly, so the title can only come from
        // R.attr.title through the two-argument constructor, with no layout file involved.
        val attributes = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.title, "Pending lead")
            .build()
        val header = CloseableHeader(context, attributes)

        assertEquals("Pending lead", header.requireViewById<TextView>(R.id.closeableHeaderTitle).text.toString())
    }
}
