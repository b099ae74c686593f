/*
 * Holds the shared size limit for autocomplete requests.
 */
package com.pelvatia.sp.feature.leads.search.domain

/**
 * Long, as passed straight to the repository call.
 */
const val NAME_AUTOCOMPLETE_LIMIT = 10L
