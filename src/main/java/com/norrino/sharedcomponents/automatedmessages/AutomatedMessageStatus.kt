/*
 * Two-state automation switch; isOn treats a null status as off.
 */
package com.norrino.sharedcomponents.automatedmessages

enum class AutomatedMessageStatus() {
    OFF,
    ON;

    companion object {
        fun isOn(status: AutomatedMessageStatus?) = status == ON
    }
}
