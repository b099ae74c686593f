/*
 * Reminder choices the sheet reports; Custom comes from its separate custom button.
 */
package com.norrino.pros.postcall

enum class Reminder {
    OneHour,
    LaterToday,
    Tomorrow,
    Custom
}
