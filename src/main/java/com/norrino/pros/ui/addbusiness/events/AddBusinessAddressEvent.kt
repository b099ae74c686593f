/*
 * Enumerates the user actions the add-business address screen reports, plus a RESET value.
 */
package com.norrino.pros.ui.addbusiness.events

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class AddBusinessAddressEvent {
    PHONE_CLICKED,
    BACK_BTN_ARROW_CLICKED,
    TERMS_OF_SERVICE_CLICKED,
    SUBMIT_CLICKED,
    RESET;
}
