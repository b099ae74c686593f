/*
 * Navigation action to DeleteAccountDialog that carries onCompleteAction, an action of any type.
 */
package com.pelvatia.sp.ui.deleteaccount

import com.pelvatia.mobile.core.navigation.NavigateTo

data class ToDeleteAccount(val onCompleteAction: Any) : NavigateTo(DeleteAccountDialog)
