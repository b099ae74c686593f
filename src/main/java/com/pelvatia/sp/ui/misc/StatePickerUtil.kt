/*
 * Sets up an AutoCompleteTextView as a US state picker that opens its full list on focus or tap,
 * while still allowing free typing.
 */
package com.pelvatia.sp.ui.misc

import android.view.View.OnFocusChangeListener
import android.view.View.VISIBLE
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import com.pelvatia.mobile.core.ui.edittext.US_STATES

fun AutoCompleteTextView.configureAsStatePicker() {
    setAdapter(ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, US_STATES))
    threshold = 0

    onFocusChangeListener = OnFocusChangeListener({ view, hasFocus ->
        if (view.windowVisibility != VISIBLE) return@OnFocusChangeListener
        if (hasFocus) showDropDown()
    })

    // Accepts any text unchanged, so entries that are not in US_STATES are kept.
    validator = object : AutoCompleteTextView.Validator {
        override fun isValid(text: CharSequence) = true
        override fun fixText(invalidText: CharSequence) = invalidText
    }

    setOnClickListener({ showDropDown() })
}
