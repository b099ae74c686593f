/*
 * A dispatchable navigation action naming ANGIPaySelectInvoiceScreen, carrying no invoice or
 * recipient.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.angipay.ui.payment.invoice.select.ANGIPaySelectInvoiceScreen

object ToANGIPaySelectInvoiceScreen : NavigateTo(ANGIPaySelectInvoiceScreen)
