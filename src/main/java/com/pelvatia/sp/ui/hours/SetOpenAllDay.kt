/*
 * Wraps one Boolean, isOpenAllDay, in a value-compared data class.
 */
package com.pelvatia.sp.ui.hours

data class SetOpenAllDay(val isOpenAllDay: Boolean)
