/*
 * The single action object that navigates to the home screen.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.core.navigation.NavigateTo

object ToHomeScreen : NavigateTo(HomeScreen)
