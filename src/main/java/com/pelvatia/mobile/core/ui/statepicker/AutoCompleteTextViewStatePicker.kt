/*
 * Turns the text view into a dropdown picker over the given labels, which default to US_STATES,
 * while still keeping free-typed text.
 */
package com.pelvatia.mobile.core.ui.statepicker

import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import com.pelvatia.mobile.core.ui.edittext.US_STATES

fun AutoCompleteTextView.configureAsStatePicker(stateLabels: List<String> = US_STATES) {
    val stateAdapter = ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, stateLabels)

    this.setAdapter(stateAdapter)
    // A threshold of zero lets the full list show before anything is typed.
    this.threshold = 0
    // Focus opens the list, but only while the view's window is visible.
    this.setOnFocusChangeListener { v, hasFocus ->
        if (v.windowVisibility != View.VISIBLE) return@setOnFocusChangeListener
        if (hasFocus) {
            showDropDown()
        }
    }
    // Accepts any text as it stands, so values not in the list are kept.
    this.validator = object : AutoCompleteTextView.Validator {
        override fun fixText(invalidText: CharSequence): CharSequence {
            return invalidText
        }
        override fun isValid(text: CharSequence?): Boolean {
            return true
        }
    }
    // Reopens the list on tap even when the field already has focus, since the focus listener does
    // not fire again.
    this.setOnClickListener { showDropDown() }
}
