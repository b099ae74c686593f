/*
 * Checks that the intro message box from the pending-lead layout removes emoji characters given to
 * setText and keeps all the other text.
 */
package com.norrino.pros.views

import android.app.Application
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.databinding.ActivityOpportunityLeadPendingBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoEmojiEditTextTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun dropsEmojiFromTheIntroMessageAndKeepsTheRest() {
        val messageBox = ActivityOpportunityLeadPendingBinding.inflate(LayoutInflater.from(context))
            .oppLeadPendingSpIntroMessageBox

        // The surrogate pair and the symbol after "today" are removed, but the spaces around them
        // stay. That gives the double space and the trailing space in the expected text.
        messageBox.setText("Can fix the sink \uD83D\uDEB0 today \u2764")

        assertEquals("Can fix the sink  today ", messageBox.text.toString())
    }
}
