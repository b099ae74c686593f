/*
 * Calendar block for non-working hours that can never be modified and whose type reads as
 * NOT_AVAILABLE.
 */
package com.norrino.pros.data

import java.util.Date

class NonWorkingHourCalendarBlock(startTime: Date, endTime: Date) : CalendarBlock(startTime, endTime) {

    override fun isModifiable(): Boolean = false

    // Always reports NOT_AVAILABLE, whatever was set
    override var blockType: CalendarBlockType
        get() = CalendarBlockType.NOT_AVAILABLE
        set(value) {
            // The assigned value is stored through the parent's property, but this getter never
            // returns it.
            super.blockType = value
        }
}
