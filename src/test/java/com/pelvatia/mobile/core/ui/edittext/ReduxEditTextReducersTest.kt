/*
 * Checks reduceEditTextState on one field. Text typed into the field is stored and checked against
 * the validator, but the error is only flagged for display after ValidateInput for the field's
 * screen. An action aimed at a different viewId leaves the state unchanged.
 */
package com.pelvatia.mobile.core.ui.edittext

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ReduxEditTextReducersTest {

    private object SignInScreen

    /**
     * The field is identified by its screen and viewId 7; an action must match both of these.
     */
    private val zipCode = EditTextState(SignInScreen, viewId = 7)
    /**
     * Passes only for exactly five characters, all digits; a failure reports error resource 42.
     */
    private val fiveDigits = Validator({ it.length == 5 && it.all(Char::isDigit) }, errorMsgRes = 42)

    @Test
    fun typedTextIsValidatedAndItsErrorShownOnlyWhenTheScreenValidates() {
        // "12a" is three characters and contains a letter, so it fails and the error becomes 42.
        val typed = reduceEditTextState(zipCode, UpdateInputText(SignInScreen, 7, "12a"), fiveDigits)

        assertEquals("12a", typed.text)
        assertFalse(typed.isInputValid)
        assertEquals(42, typed.errorMsgRes)
        assertFalse(typed.showValidationError)

        assertTrue(reduceEditTextState(typed, ValidateInput(SignInScreen), fiveDigits).showValidationError)
    }

    @Test
    fun anActionForAnotherFieldLeavesTheStateAlone() {
        // viewId 8 does not match 7, so the state returned equals the original.
        val other = reduceEditTextState(zipCode, UpdateInputText(SignInScreen, 8, "12345"), fiveDigits)

        assertEquals(zipCode, other)
    }
}
