/*
 * Binds a warning with only a message to InsightBoxView and checks which of its child views show:
 * the message text and the info icon, but not the action.
 */
package com.belnomex.ui.components.insightbox

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.belnomex.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InsightBoxViewTest {

    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Application>(), com.norrino.pros.R.style.HAProTheme
    )

    @Test
    fun showsTheMessageAndHidesTheActionWhenThereIsNone() {
        val box = InsightBoxView(context)

        // WarningContent is given only a message, so there is no action to show, and the action
        // view must be GONE.
        box.bindType(InsightBoxView.WarningContent("Your budget is almost spent"))

        assertEquals("Your budget is almost spent", box.requireViewById<TextView>(R.id.body).text.toString())
        assertEquals(View.VISIBLE, box.requireViewById<View>(R.id.infoIcon).visibility)
        assertEquals(View.GONE, box.requireViewById<View>(R.id.action).visibility)
    }
}
