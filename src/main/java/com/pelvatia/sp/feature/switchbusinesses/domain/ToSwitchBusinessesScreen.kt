package com.pelvatia.sp.feature.switchbusinesses.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.switchbusinesses.ui.SwitchBusinessesScreen

/** Opens the business list, carrying the intent it was opened for. */
data class ToSwitchBusinessesScreen(val intent: String) : NavigateTo(SwitchBusinessesScreen)
