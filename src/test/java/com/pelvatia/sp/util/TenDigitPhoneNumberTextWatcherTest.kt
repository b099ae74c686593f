/*
 * Checks that the watcher cuts formatted input holding an eleventh digit back to ten digits;
 * Robolectric supplies a working Editable.
 */
package com.pelvatia.sp.util

import android.text.Editable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TenDigitPhoneNumberTextWatcherTest {

    @Test
    fun anEleventhDigitIsDropped() {
        val typed = Editable.Factory.getInstance().newEditable("(555) 123-45678")
        TenDigitPhoneNumberTextWatcher().afterTextChanged(typed)
        assertEquals("(555) 123-4567", typed.toString())
    }
}
