package com.pelvatia.mobile.api.gateway.lead.vo.v6

import org.threeten.bp.ZonedDateTime

/** Leads created from [startDate] to [endDate]; an open end is left null. */
data class DateFilter(
    val startDate: ZonedDateTime? = null,
    val endDate: ZonedDateTime? = null
)
