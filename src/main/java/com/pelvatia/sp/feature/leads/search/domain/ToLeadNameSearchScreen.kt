/*
 * Navigation action that opens the lead name search screen.
 */
package com.pelvatia.sp.feature.leads.search.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.leads.search.ui.LeadNameSearchScreen

/**
 * text seeds the search input when the screen opens.
 */
data class ToLeadNameSearchScreen(val text: String) : NavigateTo(LeadNameSearchScreen)
