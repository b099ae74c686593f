/*
 * Holds a text area's character limit, which is 999 unless given.
 */
package com.belnomex.ui.compose.input

data class TextAreaCountData(
    val charLimit: Int = 999
)
