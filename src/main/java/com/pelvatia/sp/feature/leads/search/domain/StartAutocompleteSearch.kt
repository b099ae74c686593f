/*
 * Marker action that sets autocompleteLoading.
 */
package com.pelvatia.sp.feature.leads.search.domain

object StartAutocompleteSearch
