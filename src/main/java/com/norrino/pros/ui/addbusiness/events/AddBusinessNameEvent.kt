/*
 * Enumerates the add-business name screen actions, including save, categories and reset events.
 */
package com.norrino.pros.ui.addbusiness.events

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class AddBusinessNameEvent {
    PHONE_CLICKED,
    BACK_BTN_ARROW_CLICKED,
    SAVE_CLICKED,
    CATEGORIES_CLICKED,
    RESET
}
