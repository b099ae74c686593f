/*
 * Holds dialog texts and button callbacks; the negative text and both callbacks default to empty.
 */
package com.norrino.pros.profile.areasofexpertise.edit

data class AlertDialogContent(
    val title: String,
    val body: String,
    val positive: String,
    val negative: String = "",
    val positiveClick: () -> Unit = {},
    val negativeClick: () -> Unit = {}
)
