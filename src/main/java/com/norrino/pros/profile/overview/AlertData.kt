/*
 * Holds the texts, layout flags and two callbacks for an alert with a positive and a negative
 * action; by default, strings are empty, the body is null and both callbacks do nothing.
 */
package com.norrino.pros.profile.overview

import androidx.compose.ui.text.AnnotatedString

data class AlertData(
    val title: String = "",
    val body: AnnotatedString? = null,
    val positiveButtonText: String = "",
    val negativeButtonText: String = "",
    val alignHorizontal: Boolean = false,
    val showIcon: Boolean = false,
    val onPositive: () -> Unit = { },
    val onNegative: () -> Unit = { },
    val isDestructive: Boolean = false,
    val shouldShowOnlyPositiveAction: Boolean = false
)
