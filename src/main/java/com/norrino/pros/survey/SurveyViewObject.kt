/*
 * One survey choice row: its label, selection flag and click callback.
 */
package com.norrino.pros.survey

data class SurveyViewObject(
    val title: String,
    val isSelected: Boolean = false,
    val click: (SurveyViewObject) -> Unit = {}
)
