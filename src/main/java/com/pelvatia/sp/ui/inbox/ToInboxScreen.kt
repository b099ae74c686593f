/*
 * A navigation object with no state that targets InboxScreen through NavigateTo.
 */
package com.pelvatia.sp.ui.inbox

import com.pelvatia.mobile.core.navigation.NavigateTo

object ToInboxScreen : NavigateTo(InboxScreen)
