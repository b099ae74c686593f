/*
 * Navigation action that opens the contact info screen.
 */
package com.pelvatia.sp.ui.messagedetailscontactinfo

import com.pelvatia.mobile.core.navigation.NavigateTo

object ToMessageDetailsContactInfoScreen : NavigateTo(MessageDetailsContactInfoScreen)
