/*
 * Plain edit text whose input runs through an EmojiFilter added after any existing filters.
 */
package com.norrino.pros.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class NoEmojiEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

  init {
    filters = filters + EmojiFilter()
  }

  constructor(context: Context) : this(context, null)
}
