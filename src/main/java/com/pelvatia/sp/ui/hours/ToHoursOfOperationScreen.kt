/*
 * A NavigateTo bound to HoursOfOperationScreen that also holds a nullable HoursInfo.
 */
package com.pelvatia.sp.ui.hours

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.mybusiness.domain.HoursInfo

data class ToHoursOfOperationScreen(val hoursInfo: HoursInfo?) : NavigateTo(HoursOfOperationScreen)
