/*
 * Error state of one input field: a flag and the message shown.
 */
package com.belnomex.unified.ui.addbusiness.models

data class TextInputErrorFlow(
    val error: Boolean = false,
    val errorMessage: String = "",
)
