/*
 * A navigation action whose target is AngiPayOptOutScreen.
 */
package com.pelvatia.sp.feature.paymentedit.ui.angipayoptout

import com.pelvatia.mobile.core.navigation.NavigateTo

object ToAngiPayOptOutScreen : NavigateTo(AngiPayOptOutScreen)
