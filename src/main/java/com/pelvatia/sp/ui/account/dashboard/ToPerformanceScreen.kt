/*
 * Navigation action that opens PerformanceScreen; it carries no arguments.
 */
package com.pelvatia.sp.ui.account.dashboard

import com.pelvatia.mobile.core.navigation.NavigateTo

object ToPerformanceScreen : NavigateTo(PerformanceScreen)
