/*
 * Navigation action that opens ContactPreferencesScreen; it carries no arguments.
 */
package com.pelvatia.sp.ui.account.contactpreferences

import com.pelvatia.mobile.core.navigation.NavigateTo

object ToContactPreferencesScreen : NavigateTo(ContactPreferencesScreen)
