/*
 * One name shown as a suggestion in the lead name autocomplete.
 */
package com.pelvatia.sp.feature.leads.search.ui

data class LeadNameAutocompleteViewModel(val name: String)
