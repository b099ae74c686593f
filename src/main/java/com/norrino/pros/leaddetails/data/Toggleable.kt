package com.norrino.pros.leaddetails.data

/**
 * Tells whether an item is enabled; enabled unless overridden.
 * */
interface Toggleable {
    /**
     * Implementers that can be switched off override this; by default every item counts as
     * enabled.
     */
    fun isEnabled() = true
}
