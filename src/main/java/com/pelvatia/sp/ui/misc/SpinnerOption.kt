package com.pelvatia.sp.ui.misc

/**
 * One choice of a spinner-like dropdown: [name] is shown, [id] is what the choice stands for
 * (a Long or a String, as the caller sets it).
 */
data class SpinnerOption(val name: String, val id: Any?) {
    override fun toString(): String = name
}
