/*
 * A singleton action: dispatching it to the store opens the advertise screen.
 */
package com.pelvatia.sp.feature.bmt.advertise.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.bmt.advertise.ui.BmtAdvertiseScreen

object ToBmtAdvertiseScreen : NavigateTo(BmtAdvertiseScreen)
