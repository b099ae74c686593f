/*
 * Wraps an optional org.threeten.bp LocalTime, which is null unless one is passed.
 */
package com.pelvatia.sp.ui.hours

import org.threeten.bp.LocalTime

data class SetTime(val time: LocalTime? = null)
