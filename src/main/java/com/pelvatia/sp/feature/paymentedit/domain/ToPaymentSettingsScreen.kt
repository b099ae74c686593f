/*
 * A navigation action whose target is the payment settings screen.
 */
package com.pelvatia.sp.feature.paymentedit.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.paymentedit.ui.paymentsettings.PaymentSettingsScreen

object ToPaymentSettingsScreen : NavigateTo(PaymentSettingsScreen)
