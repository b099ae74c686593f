/*
 * Holds the push settings screen's loading progress and contact preference list, scoped to
 * PushSettingsScreen and starting idle and empty.
 */
package com.pelvatia.sp.ui.pushsettings

import com.pelvatia.mobile.api.gateway.serviceprovider.vo.ContactPreference
import com.pelvatia.mobile.core.Scoped
import com.pelvatia.mobile.core.component.LoadingState

data class PushSettingsScreenState(
    override val scope: Any = PushSettingsScreen,
    val loadingState: LoadingState = LoadingState.IDLE,
    val contactPreferences: List<ContactPreference> = emptyList()
) : Scoped
