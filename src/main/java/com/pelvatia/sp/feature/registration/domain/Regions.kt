package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.api.gateway.serviceprovider.vo.Region

/** The gateway's id of the United States, the country of every region below. */
private const val US_COUNTRY_ID = 1L

private val US_REGION_NAMES = listOf(
    "AL" to "Alabama", "AK" to "Alaska", "AZ" to "Arizona", "AR" to "Arkansas", "CA" to "California",
    "CO" to "Colorado", "CT" to "Connecticut", "DE" to "Delaware", "DC" to "District of Columbia",
    "FL" to "Florida", "GA" to "Georgia", "HI" to "Hawaii", "ID" to "Idaho", "IL" to "Illinois",
    "IN" to "Indiana", "IA" to "Iowa", "KS" to "Kansas", "KY" to "Kentucky", "LA" to "Louisiana",
    "ME" to "Maine", "MD" to "Maryland", "MA" to "Massachusetts", "MI" to "Michigan", "MN" to "Minnesota",
    "MS" to "Mississippi", "MO" to "Missouri", "MT" to "Montana", "NE" to "Nebraska", "NV" to "Nevada",
    "NH" to "New Hampshire", "NJ" to "New Jersey", "NM" to "New Mexico", "NY" to "New York",
    "NC" to "North Carolina", "ND" to "North Dakota", "OH" to "Ohio", "OK" to "Oklahoma", "OR" to "Oregon",
    "PA" to "Pennsylvania", "RI" to "Rhode Island", "SC" to "South Carolina", "SD" to "South Dakota",
    "TN" to "Tennessee", "TX" to "Texas", "UT" to "Utah", "VT" to "Vermont", "VA" to "Virginia",
    "WA" to "Washington", "WV" to "West Virginia", "WI" to "Wisconsin", "WY" to "Wyoming"
)

/**
 * The US regions a new business may be in, keyed by their two-letter abbreviation; each region's
 * id is its place in this list, counted from 1.
 */
val regions: Map<String, Region> = US_REGION_NAMES
    .mapIndexed { index, (abbreviation, name) ->
        abbreviation to Region(name = name, regionId = index + 1L, abbreviation = abbreviation, countryId = US_COUNTRY_ID)
    }
    .toMap()
