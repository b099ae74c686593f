/*
 * Holds the screen's loading and error flags and its preference list, scoped by default to
 * ContactPreferencesScreen. The defaults describe an idle, empty screen.
 */
package com.pelvatia.sp.ui.account.contactpreferences

import com.pelvatia.mobile.api.gateway.serviceprovider.vo.ContactPreference
import com.pelvatia.mobile.core.Scoped

data class ContactPreferencesScreenState(
  override val scope: Any = ContactPreferencesScreen,
  val isLoading: Boolean = false,
  val isError: Boolean = false,
  val contactPreferences: List<ContactPreference> = emptyList()
) : Scoped
