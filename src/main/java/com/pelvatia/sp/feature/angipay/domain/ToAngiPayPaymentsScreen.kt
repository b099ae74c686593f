/*
 * A dispatchable navigation action naming AngiPayPaymentsScreen, the paged list of payments.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.angipay.ui.payment.hub.payments.AngiPayPaymentsScreen

object ToAngiPayPaymentsScreen : NavigateTo(AngiPayPaymentsScreen)
