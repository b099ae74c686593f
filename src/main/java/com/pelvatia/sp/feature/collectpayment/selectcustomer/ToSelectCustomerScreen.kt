/*
 * Navigation action that opens the customer-selection screen when dispatched.
 */
package com.pelvatia.sp.feature.collectpayment.selectcustomer

import com.pelvatia.mobile.core.navigation.NavigateTo

object ToSelectCustomerScreen : NavigateTo(SelectCustomerScreen)
