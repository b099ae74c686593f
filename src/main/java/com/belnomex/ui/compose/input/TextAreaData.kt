package com.belnomex.ui.compose.input

import androidx.annotation.v

/**
 * All fields are optional: icons default to null and texts to empty strings.
 */
data class TextAreaData(
    @v val defaultIcon: Int? = null,
    val subtitleText: String = "",
    @v val errorIcon: Int? = null,
    val errorSubtitleText: String = ""
)
