/*
 * Builds AngiTag from XML-style attributes and checks that its text, its text colour for the given
 * priority and its icon come from them. It then checks that setText and setTagPriority update the
 * same text view afterwards.
 */
package com.belnomex.ui.components.tag

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.belnomex.ui.R
import com.belnomex.ui.components.tag.AngiTag.Companion.AngiTagPriority
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AngiTagTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun showsItsTextInThePriorityColoursThatItsXmlAttributesGive() {
        // Robolectric builds the AttributeSet that XML inflation would pass, with the enum and
        // boolean attributes given in their string forms.
        val attributes = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.text, "New lead")
            .addAttribute(R.attr.angiTagPriority, "medium_low")
            .addAttribute(R.attr.angiTagShowIcon, "true")
            .build()
        val tag = AngiTag(context, attributes)
        val text = tag.requireViewById<TextView>(R.id.tagText)

        assertEquals("New lead", text.text.toString())
        // Per this assertion, the medium_low priority gives red_400 text.
        assertEquals(ContextCompat.getColor(context, R.color.red_400), text.currentTextColor)
        assertEquals(View.VISIBLE, tag.requireViewById<View>(R.id.icon).visibility)

        // The same TextView is checked again, so these setters must update the view in place
        // rather than replace it.
        tag.setText("Hired")
        tag.setTagPriority(AngiTagPriority.HIGH)
        assertEquals("Hired", text.text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.green_300), text.currentTextColor)
    }
}
