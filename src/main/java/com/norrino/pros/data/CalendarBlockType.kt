/*
 * Availability categories a CalendarBlock can carry; a plain block defaults to AVAILABLE.
 */
package com.norrino.pros.data

enum class CalendarBlockType{
    AVAILABLE,
    NOT_AVAILABLE,
    APPOINTMENT,
}
