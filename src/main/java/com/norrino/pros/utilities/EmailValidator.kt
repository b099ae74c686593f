/*
 * Checks email addresses against Android's built-in address pattern; the whole string must match.
 */
package com.norrino.pros.utilities

import android.util.Patterns

interface EmailValidator {
    companion object Instance : EmailValidator

    fun isValid(email: String): Boolean =
        Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
