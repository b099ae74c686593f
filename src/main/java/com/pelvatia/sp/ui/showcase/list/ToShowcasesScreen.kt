/*
 * Singleton navigation action whose target is ShowcasesScreen.
 */
package com.pelvatia.sp.ui.showcase.list

import com.pelvatia.mobile.core.navigation.NavigateTo

object ToShowcasesScreen : NavigateTo(ShowcasesScreen)
