/*
 * Navigation action that opens the leads screen.
 */
package com.pelvatia.sp.ui.leads

import com.pelvatia.mobile.core.navigation.NavigateTo

object ToLeadsScreen : NavigateTo(LeadsScreen)
