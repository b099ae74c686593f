/*
 * Material text input field whose input runs through an EmojiFilter added after existing filters.
 */
package com.norrino.pros.views

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.textfield.TextInputEditText

class NoEmojiTextInputEditText(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {

  init {
    filters = filters + EmojiFilter()
  }

  constructor(context: Context) : this(context, null)
}
