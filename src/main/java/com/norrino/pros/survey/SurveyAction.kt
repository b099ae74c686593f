/*
 * Singleton actions for dismissing the survey, plain or with result.
 */
package com.norrino.pros.survey

sealed class SurveyAction {
    data object Dismiss : SurveyAction()

    data object DismissWithResult : SurveyAction()

}
