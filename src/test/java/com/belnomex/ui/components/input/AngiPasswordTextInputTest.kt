/*
 * Checks that AngiPasswordTextInput, when built in code, drops a shown error as soon as text is
 * set, leaving the helper text empty and gray_100.
 */
package com.belnomex.ui.components.input

import android.app.Application
import android.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.belnomex.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AngiPasswordTextInputTest {

    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Application>(), com.norrino.pros.R.style.HAProTheme
    )

    @Test
    fun typingAfterAnErrorDropsTheErrorInAFieldBuiltInCode() {
        // The view is built with only a context and no attribute set, which is the code-built path
        // the test name refers to.
        val input = AngiPasswordTextInput(context)

        input.setError("Wrong password")
        input.setText("secret-123")

        assertEquals("", input.helperTextView.text.toString())
        // The helper text is also returned to gray_100, besides being emptied.
        assertEquals(ContextCompat.getColor(context, R.color.gray_100), input.helperTextView.currentTextColor)
    }
}
