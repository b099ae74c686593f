/*
 * Backs an add-business address form: each setter stores the raw text and clears that field's
 * error, while setPassword re-runs five regex rules and publishes one flag per rule plus an
 * overall flag. Button handlers publish a one-shot event through the event flow and then return it
 * to RESET. onSubmitClicked writes error messages into the flows of empty or invalid fields, and
 * isFormValid applies the same field rules together with the password rules.
 */
package com.norrino.pros.ui.addbusiness.view.addaddress

import android.util.Patterns
import androidx.lifecycle.ViewModel
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.ui.addbusiness.events.AddBusinessAddressEvent
import com.norrino.pros.ui.addbusiness.models.TextInputErrorFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
@Instrumented
class AddBusinessAddressViewModel @Inject constructor() : ViewModel() {
    /**
     * A StateFlow emits only when its value changes, so each handler resets this to RESET, letting
     * a repeated click publish the same event again.
     */
    val event = MutableStateFlow(AddBusinessAddressEvent.RESET)
    val addressFlow = MutableStateFlow(TextInputErrorFlow())
    val cityFlow = MutableStateFlow(TextInputErrorFlow())
    val stateFlow = MutableStateFlow(TextInputErrorFlow())
    val zipFlow = MutableStateFlow(TextInputErrorFlow())
    val emailFlow = MutableStateFlow(TextInputErrorFlow())
    /**
     * Each password rule flow is set with true when its rule fails and false when it holds, after
     * every setPassword call.
     */
    val passwordHasOneLetterFlow = MutableStateFlow(TextInputErrorFlow())
    val passwordHasOneNumberFlow = MutableStateFlow(TextInputErrorFlow())
    val passwordHasSpecialCharFlow = MutableStateFlow(TextInputErrorFlow())
    val passwordHasTenCharsFlow = MutableStateFlow(TextInputErrorFlow())
    val passwordTripleRepeatedCharsFlow = MutableStateFlow(TextInputErrorFlow())
    /**
     * Holds isPasswordValid() after each setPassword call; it starts true before any password has
     * been entered.
     */
    val passwordOutlineBoxInputLayoutFlow = MutableStateFlow(true)
    /**
     * Stored untrimmed; every check trims at the point of use.
     */
    private var address: String = ""
    private var city: String  = ""
    private var state: String  = ""
    private var zip: String  = ""
    private var email: String  = ""
    private var password: String  = ""

    /**
     * ZIP needs at least five characters after trimming, so " 1234 " fails. Email only has to be
     * non-empty here; its pattern is checked in onSubmitClicked.
     */
    fun isFormValid():Boolean {
        return address.trim().isNotEmpty() &&
        city.trim().isNotEmpty() &&
        state.trim().isNotEmpty() &&
        zip.trim().length >= 5 &&
        email.trim().isNotEmpty() &&
        isPasswordValid()
    }

    /**
     * User flow
     */

    fun onBackClicked() {
        event.update { AddBusinessAddressEvent.BACK_BTN_ARROW_CLICKED }
        event.update { AddBusinessAddressEvent.RESET }
    }


    fun isValidEmail(email: String):Boolean {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun isPasswordValid(): Boolean {
        // All five rules run on the trimmed password and must all pass; an empty password fails
        // each regex that ends in .+ or needs a character.
        return !isMissingLetter(password.trim()) && !isMissingNumber(password.trim()) && !isMissingSpecialChar(password.trim()) && !isTooShort(password.trim()) && !hasTripleRepeats(password.trim())
    }

    fun isMissingLetter(password: String): Boolean {
        // The lookahead needs one ASCII letter, so accented letters alone count as missing.
        val hasOneLetterRegex = "^(?=.*[a-zA-Z]).+$"
        return !Regex(hasOneLetterRegex).matches(password)
    }

    fun isMissingNumber(password: String): Boolean {
        val hasOneDigitRegex = "(.*\\d.*)"
        return !Regex(hasOneDigitRegex).matches(password)
    }

    fun isMissingSpecialChar(password: String): Boolean {
        // [\W_] matches any non-word character or underscore, so an inner space in "abc def"
        // counts as special.
        val hasSpecialCharRegex = ".*[\\W_].*$"
        return !Regex(hasSpecialCharRegex).matches(password)
    }

    fun isTooShort(password: String): Boolean {
        // Dot skips line terminators, so only other characters count; "abcdefghi" has nine and is
        // too short.
        val is10CharsorMoreRegex = ".{10,}"
        return !Regex(is10CharsorMoreRegex).matches(password)
    }

    // True when the password is empty or repeats a word character three or more times in a row.
    fun hasTripleRepeats(password: String): Boolean {
        // For "aaab", (\w) captures a and \1{2,} matches "aa", so the lookahead fails and this
        // returns true; "!!!" passes because ! is not a word character.
        val isFreeOfTripleRepeatsRegex = "^(?!.*(\\w)\\1{2,}).+$"
        return !Regex(isFreeOfTripleRepeatsRegex).matches(password)
    }

    fun onPhoneClicked() {
        event.update { AddBusinessAddressEvent.PHONE_CLICKED }
        event.update { AddBusinessAddressEvent.RESET }
    }

    fun onSubmitClicked() {
        event.update { AddBusinessAddressEvent.SUBMIT_CLICKED }
        event.update { AddBusinessAddressEvent.RESET }
        // Each Triple is (failure condition, target flow, error). The two email entries are
        // exclusive because the second needs a non-empty email. Fields that pass are left as they
        // are here; their setters clear them.
        listOf(
            Triple(address.trim().isEmpty(), addressFlow, TextInputErrorFlow(true,"Address is required")),
            Triple(city.trim().isEmpty(), cityFlow, TextInputErrorFlow(true,"City is required")),
            Triple(state.trim().isEmpty(), stateFlow, TextInputErrorFlow(true,"State is required")),
            Triple(zip.trim().length < 5, zipFlow, TextInputErrorFlow(true,"ZIP is required")),
            Triple(email.trim().isEmpty(), emailFlow, TextInputErrorFlow(true,"Email is required")),
            Triple(email.trim().isNotEmpty() && !isValidEmail(email.trim()), emailFlow, TextInputErrorFlow(true,"Please enter a valid email"))
        ).forEach { triple ->
            if (triple.first) triple.second.value = triple.third
        }
        isFormValid()
    }

    fun onTermsOfServiceClicked() {
        event.update { AddBusinessAddressEvent.TERMS_OF_SERVICE_CLICKED }
        event.update { AddBusinessAddressEvent.RESET }
    }


    fun setAddress(address: String) {
        this.address = address
        // Editing a field clears any error that an earlier submit wrote.
        addressFlow.value = TextInputErrorFlow(false)
    }

    fun setCity(city: String) {
        this.city = city
        cityFlow.value = TextInputErrorFlow(false)
    }


    fun setEmail(email: String) {
        this.email = email
        emailFlow.value = TextInputErrorFlow(false)
    }

    fun setPassword(password: String) {
        this.password = password
        // Each rule flag is set on every call, so flags turn off as soon as the typed password
        // satisfies them.
        if (isMissingLetter(password.trim())) {
            passwordHasOneLetterFlow.value = TextInputErrorFlow(true)
        } else {
            passwordHasOneLetterFlow.value = TextInputErrorFlow(false)
        }
        if (isMissingNumber(password.trim())) {
            passwordHasOneNumberFlow.value = TextInputErrorFlow(true)
        } else {
            passwordHasOneNumberFlow.value = TextInputErrorFlow(false)
        }
        if (isMissingSpecialChar(password.trim())) {
            passwordHasSpecialCharFlow.value = TextInputErrorFlow(true)
        } else {
            passwordHasSpecialCharFlow.value = TextInputErrorFlow(false)
        }
        if (isTooShort(password.trim())) {
            passwordHasTenCharsFlow.value = TextInputErrorFlow(true)
        } else {
            passwordHasTenCharsFlow.value = TextInputErrorFlow(false)
        }
        if (hasTripleRepeats(password.trim())) {
            passwordTripleRepeatedCharsFlow.value = TextInputErrorFlow(true)
        } else {
            passwordTripleRepeatedCharsFlow.value = TextInputErrorFlow(false)
        }
        // Runs after the rule flags, using the password stored above.
        passwordOutlineBoxInputLayoutFlow.value = isPasswordValid()
    }


    fun setState(state: String) {
        this.state = state
        stateFlow.value = TextInputErrorFlow(false)
    }

    fun setZip(zip: String) {
        this.zip = zip
        zipFlow.value = TextInputErrorFlow(false)
    }
}
