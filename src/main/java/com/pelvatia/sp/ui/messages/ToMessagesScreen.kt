/*
 * Navigation action that opens the conversation list screen.
 */
package com.pelvatia.sp.ui.messages

import com.pelvatia.mobile.core.navigation.NavigateTo

object ToMessagesScreen : NavigateTo(MessagesScreen)
