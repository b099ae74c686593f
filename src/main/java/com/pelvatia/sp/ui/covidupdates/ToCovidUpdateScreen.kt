/*
 * Navigation action that opens CovidUpdateScreen; it carries no arguments.
 */
package com.pelvatia.sp.ui.covidupdates

import com.pelvatia.mobile.core.navigation.NavigateTo

object ToCovidUpdateScreen : NavigateTo(CovidUpdateScreen)
