/*
 * Turns an AutoCompleteTextView into a dropdown picker over the given options, showing the full
 * list on tap instead of taking typed text.
 */
package com.pelvatia.sp.ui.misc

import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView

fun AutoCompleteTextView.configureAsSpinner(options: List<SpinnerOption>) {
    setAdapter(ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, options))
    threshold = 0
    inputType = 0
    setOnClickListener({ showDropDown() })
}
