/*
 * Navigation action targeting AddBusinessScreenV1, the v1 add-business form.
 */
package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.registration.ui.addbusiness.v1.AddBusinessScreenV1

object ToAddBusinessScreenV1 : NavigateTo(AddBusinessScreenV1)
