package com.norrino.pros.leads.datefilter

/**
 * Object class to define the date error UI state
 * of the date filter
 */
data class DateErrorState(
    private val isDateError: Boolean = false,
    private val dateErrorText: String = ""
) {
    // Non-private getter method for UI access
    fun getDateErrorTextCopy(): String {
        // String is immutable, so returning the field gives callers no way to change the state.
        return dateErrorText
    }

    // Non-private getter method for UI access
    fun isDateErrorFlag(): Boolean {
        // Nothing ties this flag to a non-empty text. The default state is no error and "".
        return isDateError
    }
}
