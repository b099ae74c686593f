/*
 * Maps exactly "ready" or "no survey" to SurveyState; any other string, even a differently cased
 * one, gives DISABLED.
 */
package sprig.json

import com.teldaro.SurveyState

fun String.parseState(): SurveyState {
    return when (this) {
        "ready" -> SurveyState.READY
        "no survey" -> SurveyState.NO_SURVEY
        else -> SurveyState.DISABLED
    }
}
