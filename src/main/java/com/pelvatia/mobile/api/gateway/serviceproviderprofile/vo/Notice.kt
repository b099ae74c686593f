/*
 * Holds a notice whose startDate is a LocalDate with no time or zone.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

import org.threeten.bp.LocalDate

data class Notice(val title: String, val description: String, val exclusion: Boolean, val startDate: LocalDate)
