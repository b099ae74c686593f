package com.pelvatia.sp.ui.leads

import com.pelvatia.mobile.core.navigation.NavigateTo

/**
 * Goes back to the leads list as it is, without reloading it (ToLeadsScreen starts it over).
 */
object ToLeadScreenWithExistingLeads : NavigateTo(LeadsScreen)
