/*
 * Lists the named events for switching businesses, covering clicks, loading states and switch
 * outcomes.
 */
package com.belnomex.unified.ui.switchbusiness.model

enum class SwitchBusinessEvent {
    RESET_EVENT,
    LINK_A_BUSINESS,
    CALL_US_CLICKED,
    CLOSED_CLICKED,
    LOADING_COMPLETE,
    LOADING_FAILURE,
    LOADING,
    SWITCH_BUSINESS_SUCCESS,
    SWITCH_BUSINESS_FAILURE
}
