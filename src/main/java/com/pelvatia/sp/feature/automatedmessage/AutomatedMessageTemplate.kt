/*
 * Lists the preset automated messages, each tying its dropdown label, message text and analytics
 * value to string resources.
 */
package com.pelvatia.sp.feature.automatedmessage

import com.pelvatia.sp.R

enum class AutomatedMessageTemplate(
    val dropdownStringId: Int,
    val textStringId: Int,
    val analyticsName: Int
) {
    ASK_LEAD_QUESTIONS(
        R.string.ask_lead_questions_dropdown,
        R.string.ask_lead_questions_text,
        R.string.ask_lead_questions_analytics
    ),
    GET_MORE_DETAILS(
        R.string.get_more_details_dropdown,
        R.string.get_more_details_text,
        R.string.get_more_details_analytics
    ),
    SCHEDULE_A_CALL(
        R.string.schedule_a_call_dropdown,
        R.string.schedule_a_call_text,
        R.string.schedule_a_call_analytics
    );
}
