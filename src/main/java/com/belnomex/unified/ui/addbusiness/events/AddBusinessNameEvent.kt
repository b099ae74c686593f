/*
 * Clicks and a reset signal from the business name step.
 */
package com.belnomex.unified.ui.addbusiness.events

enum class AddBusinessNameEvent {
    PHONE_CLICKED,
    BACK_BTN_ARROW_CLICKED,
    SAVE_CLICKED,
    CATEGORIES_CLICKED,
    RESET
}
