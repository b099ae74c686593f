/*
 * Single-method callback for changed, possibly null text; usable as a lambda.
 */
package com.belnomex.ui.adapter

fun interface TextChangeListener {
    fun onTextChanged(text: String?)
}
