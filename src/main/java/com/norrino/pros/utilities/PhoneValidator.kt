/*
 * Accepts a phone string only if it matches Android's phone pattern and has exactly ten digits.
 */
package com.norrino.pros.utilities

import android.util.Patterns

interface PhoneValidator {
    fun isValid(phone: String): Boolean {
        return if (Patterns.PHONE.matcher(phone).matches()) {
            // Separators don't count, so "(555) 123-4567" has ten digits and passes.
            val count: Int = phone.count { it.isDigit() }
            count == 10
        } else false
    }

    companion object Instance : PhoneValidator
}
