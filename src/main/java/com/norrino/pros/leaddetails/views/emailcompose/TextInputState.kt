/*
 * Holds two flags whose defaults start with an empty subject and hidden action button.
 */
package com.norrino.pros.leaddetails.views.emailcompose

data class TextInputState(
    val isSubjectEmpty: Boolean = true,
    val isActionButtonVisible: Boolean = false,
)
