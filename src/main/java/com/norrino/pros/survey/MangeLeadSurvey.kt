/*
 * Lead-amount survey answers, each carrying the string resource ID used to display its label.
 */
package com.norrino.pros.survey

import androidx.annotation.StringRes
import com.norrino.pros.R

enum class MangeLeadSurvey(@StringRes val resId: Int) {
    MORE_LEADS(R.string.survey_more_leads),
    RIGHT_LEADS_AMOUNT(R.string.survey_right_leads_amount),
    FEWER_LEADS(R.string.survey_fewer_leads)
}
