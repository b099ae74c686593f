/*
 * Holds the hours-of-operation screen's state: the chosen day and selection type, the all-day and
 * appointment flags, and for each weekday an open flag with nullable open and close times. Every
 * field is read-only, so changes go through the data class copy.
 */
package com.pelvatia.sp.ui.hours

import org.threeten.bp.LocalTime

/**
 * With the defaults, every day is closed with no times set; nothing here ties each open flag to
 * its two times.
 */
data class HoursOfOperationScreenState(
    val selectedDay: HoursSelectedDay? = null,
    val selectionType: HoursSelectionType? = null,
    val openAllDay: Boolean = false,
    val byAppointment: Boolean = false,
    val isMondayOpen: Boolean = false,
    val mondayOpen: LocalTime? = null,
    val mondayClosed: LocalTime? = null,
    val isTuesdayOpen: Boolean = false,
    val tuesdayOpen: LocalTime? = null,
    val tuesdayClosed: LocalTime? = null,
    val isWednesdayOpen: Boolean = false,
    val wednesdayOpen: LocalTime? = null,
    val wednesdayClosed: LocalTime? = null,
    val isThursdayOpen: Boolean = false,
    val thursdayOpen: LocalTime? = null,
    val thursdayClosed: LocalTime? = null,
    val isFridayOpen: Boolean = false,
    val fridayOpen: LocalTime? = null,
    val fridayClosed: LocalTime? = null,
    val isSaturdayOpen: Boolean = false,
    val saturdayOpen: LocalTime? = null,
    val saturdayClosed: LocalTime? = null,
    val isSundayOpen: Boolean = false,
    val sundayOpen: LocalTime? = null,
    val sundayClosed: LocalTime? = null,
    val isLoading: Boolean = false,
    val isValidationError: Boolean = false,
    val errorDays: List<HoursSelectedDay> = emptyList()
)
