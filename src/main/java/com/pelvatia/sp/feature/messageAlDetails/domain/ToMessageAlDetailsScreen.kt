/*
 * Navigation action that opens the message thread details screen; it carries no data.
 */
package com.pelvatia.sp.feature.messageAlDetails.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.messageAlDetails.ui.MessageAlDetailsScreen

object ToMessageAlDetailsScreen : NavigateTo(MessageAlDetailsScreen)
