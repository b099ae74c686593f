/*
 * Holds the address, email and password form state for the add-business address screen and exposes
 * per-field validation results as state flows the view collects. Each update method stores the raw
 * text and clears that field's error, while a password update also recomputes five rule flags and
 * the outline flag together. Submit marks every failing required field in one pass, and each
 * button click emits its event and then immediately resets it to RESET.
 */
package com.belnomex.unified.ui.addbusiness.view.addaddress

import android.util.Patterns
import androidx.lifecycle.ViewModel
import com.belnomex.unified.ui.addbusiness.events.AddBusinessAddressEvent
import com.belnomex.unified.ui.addbusiness.models.TextInputErrorFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class AddBusinessAddressViewModel @Inject constructor() : ViewModel() {

    /**
     * Clicks set an event and overwrite it with RESET right away; because StateFlow conflates
     * values, a collector that is not already running may only ever observe RESET.
     */
    val event = MutableStateFlow(AddBusinessAddressEvent.RESET)

    val addressFlow = MutableStateFlow(TextInputErrorFlow())
    val cityFlow = MutableStateFlow(TextInputErrorFlow())
    val stateFlow = MutableStateFlow(TextInputErrorFlow())
    val zipFlow = MutableStateFlow(TextInputErrorFlow())

    val emailFlow = MutableStateFlow(TextInputErrorFlow())

    val passwordHasOneLetterFlow = MutableStateFlow(TextInputErrorFlow())
    val passwordHasOneNumberFlow = MutableStateFlow(TextInputErrorFlow())
    val passwordHasSpecialCharFlow = MutableStateFlow(TextInputErrorFlow())
    val passwordHasTenCharsFlow = MutableStateFlow(TextInputErrorFlow())
    val passwordTripleRepeatedCharsFlow = MutableStateFlow(TextInputErrorFlow())

    /**
     * True when all five password rules pass; it starts true so the box is not flagged before any
     * typing.
     */
    val passwordOutlineBoxInputLayoutFlow = MutableStateFlow(true)

    /**
     * Raw text as typed; trimming happens only when validating.
     */
    private var address = ""
    private var city = ""
    private var state = ""
    private var zip = ""

    private var email = ""

    private var password = ""

    /**
     * Editing a field clears its error until the next submit validates it again.
     */
    fun updateAddress(address: String) {
        this.address = address
        addressFlow.value = TextInputErrorFlow()
    }

    fun updateCity(city: String) {
        this.city = city
        cityFlow.value = TextInputErrorFlow()
    }

    fun updateState(state: String) {
        this.state = state
        stateFlow.value = TextInputErrorFlow()
    }

    fun updateZip(zip: String) {
        this.zip = zip
        zipFlow.value = TextInputErrorFlow()
    }

    fun updateEmail(email: String) {
        this.email = email
        emailFlow.value = TextInputErrorFlow()
    }

    fun updatePassword(password: String) {
        this.password = password

        // Every rule sees trimmed text, so leading or trailing spaces never count toward length or
        // special characters.
        if (passwordDoesNotHaveOneLetter(password.trim())) {
            passwordHasOneLetterFlow.value = TextInputErrorFlow(true)
        } else {
            passwordHasOneLetterFlow.value = TextInputErrorFlow()
        }

        if (passwordDoesNotHaveOneNumber(password.trim())) {
            passwordHasOneNumberFlow.value = TextInputErrorFlow(true)
        } else {
            passwordHasOneNumberFlow.value = TextInputErrorFlow()
        }

        if (passwordDoesNotHaveSpecialChar(password.trim())) {
            passwordHasSpecialCharFlow.value = TextInputErrorFlow(true)
        } else {
            passwordHasSpecialCharFlow.value = TextInputErrorFlow()
        }

        if (passwordDoesNotHaveTenCharMinimum(password.trim())) {
            passwordHasTenCharsFlow.value = TextInputErrorFlow(true)
        } else {
            passwordHasTenCharsFlow.value = TextInputErrorFlow()
        }

        if (passwordDoesNotHaveTripleRepeatedChars(password.trim())) {
            passwordTripleRepeatedCharsFlow.value = TextInputErrorFlow(true)
        } else {
            passwordTripleRepeatedCharsFlow.value = TextInputErrorFlow()
        }

        passwordOutlineBoxInputLayoutFlow.value = isPasswordValid()
    }


    fun signUpOverPhoneClicked() {
        event.update { AddBusinessAddressEvent.PHONE_CLICKED }
        event.update { AddBusinessAddressEvent.RESET }
    }

    fun backArrowClicked() {
        event.update { AddBusinessAddressEvent.BACK_BTN_ARROW_CLICKED }
        event.update { AddBusinessAddressEvent.RESET }
    }

    fun termsOfServiceClicked() {
        event.update { AddBusinessAddressEvent.TERMS_OF_SERVICE_CLICKED }
        event.update { AddBusinessAddressEvent.RESET }
    }

    fun submitClicked() {
        event.update { AddBusinessAddressEvent.SUBMIT_CLICKED }
        event.update { AddBusinessAddressEvent.RESET }

        // Each entry pairs a failure test with the flow to mark and the error to set, and passing
        // fields are left untouched. A zip of "1234" is under five characters and gets the ZIP
        // error. The two email tests exclude each other, so at most one writes emailFlow.
        val fieldsToCheck = listOf(
            Triple(address.trim().isEmpty(), addressFlow, TextInputErrorFlow(true, "Address is required")),
            Triple(city.trim().isEmpty(), cityFlow, TextInputErrorFlow(true, "City is required")),
            Triple(state.trim().isEmpty(), stateFlow, TextInputErrorFlow(true, "State is required")),
            Triple(zip.trim().length < 5, zipFlow, TextInputErrorFlow(true, "ZIP is required")),
            Triple(email.trim().isEmpty(), emailFlow, TextInputErrorFlow(true, "Email is required")),
            Triple(email.trim().isNotEmpty() && !isEmailValid(email.trim()), emailFlow, TextInputErrorFlow(
                error = true,
                errorMessage = "Please enter a valid email"
            )),
        )

        fieldsToCheck.forEach { (condition, flow, errorMessage) ->
            if (condition) {
                flow.value = errorMessage
            }
        }

        areAllTextBoxFieldEntriesValid()
    }

    /**
     * True only when address, city and state are non-blank, zip has at least five trimmed
     * characters, email is non-blank and the password passes every rule.
     */
    private fun areAllTextBoxFieldEntriesValid(): Boolean {
        return address.trim().isNotEmpty() &&
                city.trim().isNotEmpty() &&
                state.trim().isNotEmpty() &&
                zip.trim().length >= 5 &&
                email.trim().isNotEmpty() &&
                isPasswordValid()
    }

    private fun isPasswordValid(): Boolean {
        return !passwordDoesNotHaveOneLetter(password.trim()) &&
                !passwordDoesNotHaveOneNumber(password.trim()) &&
                !passwordDoesNotHaveSpecialChar(password.trim()) &&
                !passwordDoesNotHaveTenCharMinimum(password.trim()) &&
                !passwordDoesNotHaveTripleRepeatedChars(password.trim())
    }

    private fun isEmailValid(email: String): Boolean {
        // Uses the platform's built-in address pattern, which has to match the whole string.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun passwordDoesNotHaveOneLetter(password: String): Boolean {
        // The lookahead needs at least one ASCII letter anywhere; empty input fails because .+
        // needs one character.
        val regex = "^(?=.*[a-zA-Z]).+\$".toRegex()
        return !password.matches(regex)
    }

    private fun passwordDoesNotHaveOneNumber(password: String): Boolean {
        val regex = "(.*\\d.*)".toRegex()
        return !password.matches(regex)
    }

    private fun passwordDoesNotHaveSpecialChar(password: String): Boolean {
        // A special character is any non-word character, including a space inside the text, or an
        // underscore.
        val regex = ".*[\\W_].*\$".toRegex()
        return !password.matches(regex)
    }

    private fun passwordDoesNotHaveTenCharMinimum(password: String): Boolean {
        // matches() covers the whole string, so nine-character "abcdefg1!" fails and ten or more
        // characters pass.
        val regex = ".{10,}".toRegex()
        return !password.matches(regex)
    }

    private fun passwordDoesNotHaveTripleRepeatedChars(password: String): Boolean {
        // Rejects any word character repeated three or more times in a row, so "aaa1!xyzzz" is
        // flagged while "aa1!aa1!bb" passes; symbols such as "!!!" are not counted, and empty
        // input is flagged.
        val regex = "^(?!.*(\\w)\\1{2,}).+\$".toRegex()
        return !password.matches(regex)
    }

}
