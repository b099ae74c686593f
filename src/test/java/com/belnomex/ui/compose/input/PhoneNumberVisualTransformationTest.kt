/*
 * Checks that PhoneNumberVisualTransformation for Locale.US formats ten raw digits for display and
 * maps cursor offsets both ways across the added separators.
 */
package com.belnomex.ui.compose.input

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PhoneNumberVisualTransformationTest {

    @Test
    fun formatsTheDigitsAndMapsTheCursorAcrossTheSeparators() {
        val transformed = PhoneNumberVisualTransformation(Locale.US).filter(AnnotatedString("5551234567"))

        assertEquals("(555) 123-4567", transformed.text.text)
        // Four separator characters are added, "(", ")", a space and "-", so the end of the 10 raw
        // digits, offset 10, is offset 14 in "(555) 123-4567", and the reverse mapping gives 10
        // again.
        assertEquals(14, transformed.offsetMapping.originalToTransformed(10))
        assertEquals(10, transformed.offsetMapping.transformedToOriginal(14))
    }
}
