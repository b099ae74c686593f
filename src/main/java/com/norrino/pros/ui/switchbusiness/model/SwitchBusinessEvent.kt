/*
 * Names the switch-business screen's events: user taps, business-list loading results, switch
 * results and unauthorized.
 */
package com.norrino.pros.ui.switchbusiness.model

enum class SwitchBusinessEvent {
    RESET_EVENT,
    LINK_A_BUSINESS,
    CALL_US_CLICKED,
    CLOSED_CLICKED,
    SIGN_OUT_CLICKED,
    /**
     * Loading finished with no businesses to show, kept apart from LOADING_COMPLETE.
     */
    LOADING_COMPLETE_EMPTY,
    LOADING_COMPLETE,
    LOADING_FAILURE,
    LOADING,
    SWITCH_BUSINESS_SUCCESS,
    SWITCH_BUSINESS_FAILURE,
    SWITCH_BUSINESS_NO_ACCESS_FAILURE,
    SWITCH_BUSINESS_LOADING,
    UNAUTHORIZED
}
