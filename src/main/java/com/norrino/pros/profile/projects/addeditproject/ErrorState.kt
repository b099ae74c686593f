/*
 * Cost error to show, made of its message and its kind; by default it is NONE with no text.
 */
package com.norrino.pros.profile.projects.addeditproject

data class ErrorState(
    val costErrorText: String = "",
    val costErrorType: CostErrorType = CostErrorType.NONE,
)
