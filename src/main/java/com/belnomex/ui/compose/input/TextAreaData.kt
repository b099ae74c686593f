/*
 * Holds optional drawable icons and subtitle texts for a text area's normal and error states.
 */
package com.belnomex.ui.compose.input

import androidx.annotation.DrawableRes

data class TextAreaData(
    @DrawableRes val defaultIcon: Int? = null,
    val subtitleText: String = "",
    @DrawableRes val errorIcon: Int? = null,
    val errorSubtitleText: String = ""
)
