/*
 * Single-method callback that receives the text after it has changed.
 */
package com.belnomex.ui.foundation.adapter

internal fun interface AfterTextChangedListener {
  fun afterTextChanged(text: String)
}
