/*
 * Navigation target that opens the message details screen.
 */
package com.pelvatia.sp.ui.messagedetails

import com.pelvatia.mobile.core.navigation.NavigateTo

object ToMessageDetailsScreen : NavigateTo(MessageDetailsScreen)
