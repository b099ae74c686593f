/*
 * Navigation target object that routes to the lead details screen.
 */
package com.pelvatia.sp.ui.leaddetails

import com.pelvatia.mobile.core.navigation.NavigateTo

object ToLeadDetailsScreen : NavigateTo(LeadDetailsScreen)
