package com.pelvatia.mobile.api.gateway.lead.vo.v6

/**
 * filters used to limit lead results
 *
 * @property serviceProviderLeadStatuses - which service provider statuses to include
 * @property archived - whether or not to include archived leads
 * @property dateRange - date range to filter by
 * @property read - whether or not to include read leads
 * @property sources - which sources to include
 * @property categoryIds - which categories to include
 * @property postalCode - which postal code to include
 * @property cityState - which city and state to include
 * @property name - which name to include
 * @property hasUnreadMessages - whether or not to include leads with unread messages
 * @property displayLead - display lead flag, true by default
 * @property contactInformationIds - which contact information ids to filter by
 *
 */
data class LeadFilters(
    val serviceProviderLeadStatuses: List<String>? = null,
    val archived: Boolean? = null,
    val dateRange: DateFilter? = null,
    val read: Boolean? = null,
    val sources: List<String>? = null,
    val categoryIds: List<Long>? = null,
    val postalCode: String? = null,
    val cityState: CityStateFilter? = null,
    val name: String? = null,
    val hasUnreadMessages: Boolean? = null,
    val displayLead: Boolean = true,
    val contactInformationIds: List<Long>? = null
)
