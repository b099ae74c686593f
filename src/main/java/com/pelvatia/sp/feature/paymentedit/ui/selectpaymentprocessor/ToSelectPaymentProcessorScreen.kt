/*
 * A navigation action whose target is SelectPaymentProcessorScreen.
 */
package com.pelvatia.sp.feature.paymentedit.ui.selectpaymentprocessor

import com.pelvatia.mobile.core.navigation.NavigateTo

object ToSelectPaymentProcessorScreen : NavigateTo(SelectPaymentProcessorScreen)
