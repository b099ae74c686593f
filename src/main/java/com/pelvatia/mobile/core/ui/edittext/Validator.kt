package com.pelvatia.mobile.core.ui.edittext

import androidx.annotation.StringRes

/**
 * One rule a text field's input must pass, and the message shown when it does not.
 */
data class Validator(
    val func: (String) -> Boolean,
    @StringRes val errorMsgRes: Int
)
