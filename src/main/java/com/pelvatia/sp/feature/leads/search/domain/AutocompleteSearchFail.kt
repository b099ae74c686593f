/*
 * Marker action that ends an autocomplete request without new options.
 */
package com.pelvatia.sp.feature.leads.search.domain

object AutocompleteSearchFail
