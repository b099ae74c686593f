/*
 * Checks the shared text validators and some feature-specific ones, by calling their func directly
 * or through reduceEditTextState. For a field with several validators, the error reported is the
 * one from the first validator that fails, in the order they are passed. The cases cover state
 * codes, ten-digit phone numbers, emails with and without trimming, an expiration date format, and
 * a corporation's tax id.
 */
package com.pelvatia.mobile.core.ui.edittext

import com.pelvatia.sp.feature.paymentedit.bankaccount.information.domain.addBusinessIdValidators
import com.pelvatia.sp.feature.profileediting.domain.expDateFormatIsValid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidatorsTest {

    private object ContactInfoScreen

    /**
     * The same field state is used by each reduction below, with viewId 3 matching the actions.
     */
    private val stateField = EditTextState(ContactInfoScreen, viewId = 3)

    @Test
    fun aStateFieldTakesOnlyAStateCodeAndSaysWhichRuleFailed() {
        // "ZZ" passes required(1) but fails isOneOf, which gives error 2; " " already fails
        // required, which gives error 1.
        val unknown = reduceEditTextState(stateField, UpdateInputText(ContactInfoScreen, 3, "ZZ"), required(1), isOneOf(US_STATES, 2))
        val blank = reduceEditTextState(stateField, UpdateInputText(ContactInfoScreen, 3, " "), required(1), isOneOf(US_STATES, 2))

        assertEquals(2, unknown.errorMsgRes)
        assertEquals(1, blank.errorMsgRes)
        assertTrue(reduceEditTextState(stateField, UpdateInputText(ContactInfoScreen, 3, "CA"), required(1), isOneOf(US_STATES, 2)).isInputValid)
    }

    @Test
    fun aPhoneNumberNeedsTenDigitsAndNoLetters() {
        // Parentheses, spaces and dashes around ten digits are accepted; seven digits, or trailing
        // letters, are not.
        assertTrue(tenDigitPhoneNumber(1).func("(555) 555-0100"))
        assertFalse(tenDigitPhoneNumber(1).func("555-0100"))
        assertFalse(tenDigitPhoneNumber(1).func("555-555-0100 ext"))
    }

    @Test
    fun aTrimmedEmailMayCarrySpaces() {
        // trimmedEmail ignores the surrounding spaces, while email rejects the same string.
        assertTrue(trimmedEmail(1).func(" pro@example.com "))
        assertFalse(email(1).func(" pro@example.com "))
    }

    @Test
    fun aLicenceExpirationIsADateWithNothingAfterIt() {
        val isDate = expDateFormatIsValid("MM/dd/yyyy", 1).func
        // Trailing whitespace after the date is accepted, but trailing letters are not.
        assertTrue(isDate("12/31/2025 "))
        assertFalse(isDate("12/31/2025abc"))
    }

    @Test
    fun aCorporationsTaxIdIsDigitsOnly() {
        // For the "LLC/Corporation" type, nine digits pass and nine letters fail.
        assertTrue(addBusinessIdValidators("LLC/Corporation").func("123456789"))
        assertFalse(addBusinessIdValidators("LLC/Corporation").func("ABCDEFGHI"))
    }
}
