/*
 * Navigation action that targets the AccountDeleted destination when dispatched.
 */
package com.pelvatia.sp.ui.deleteaccount.confirmation

import com.pelvatia.mobile.core.navigation.NavigateTo

internal class ToAccountDeleted : NavigateTo(AccountDeleted)
