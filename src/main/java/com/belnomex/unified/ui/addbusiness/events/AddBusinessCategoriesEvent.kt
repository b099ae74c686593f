/*
 * Back navigation and reset signals for the category step.
 */
package com.belnomex.unified.ui.addbusiness.events

enum class AddBusinessCategoriesEvent {
    BACK_BTN_ARROW_CLICKED,
    RESET
}
