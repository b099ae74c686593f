/*
 * A dispatchable action naming ANGIPayActivityHubScreen; ToANGIPayHubScreen targets the same
 * screen.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.angipay.ui.payment.hub.ANGIPayActivityHubScreen

object ToANGIPayActivityHubScreen : NavigateTo(ANGIPayActivityHubScreen)
