/*
 * Checks that AngiTextInput shows an error from a string resource while keeping its typed text,
 * and that clearError hides the error again.
 */
package com.belnomex.ui.components.input

import android.app.Application
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AngiTextInputTest {

    /**
     * The theme wrapper gives the view the app theme's attributes, which the bare application
     * context does not carry.
     */
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Application>(), com.norrino.pros.R.style.HAProTheme
    )

    @Test
    fun showsAnErrorUnderTheTextUntilItIsCleared() {
        val input = AngiTextInput(context)
        input.setText("555")

        input.setError(com.norrino.pros.R.string.error)
        assertTrue(input.isErrorVisible)
        assertEquals("Error", input.error.toString())
        // Setting an error leaves the typed text as it was.
        assertEquals("555", input.text.toString())

        input.clearError()
        assertFalse(input.isErrorVisible)
    }
}
