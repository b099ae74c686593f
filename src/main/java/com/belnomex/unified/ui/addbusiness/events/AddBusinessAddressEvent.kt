/*
 * User actions from the address step, including a reset signal.
 */
package com.belnomex.unified.ui.addbusiness.events

enum class AddBusinessAddressEvent {
    PHONE_CLICKED,
    BACK_BTN_ARROW_CLICKED,
    TERMS_OF_SERVICE_CLICKED,
    SUBMIT_CLICKED,
    RESET
}
