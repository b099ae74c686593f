/*
 * Lists the add-business categories screen events: back navigation and reset.
 */
package com.norrino.pros.ui.addbusiness.events

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class AddBusinessCategoriesEvent {
    BACK_BTN_ARROW_CLICKED,
    RESET;
}
