/*
 * Navigation action that opens DelinquentPaymentScreen; it carries no arguments.
 */
package com.pelvatia.sp.ui.delinquency

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.ui.delinquency.ui.screen.DelinquentPaymentScreen

object ToDelinquentPaymentScreen : NavigateTo(DelinquentPaymentScreen)
