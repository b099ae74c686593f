/*
 * Keeps the state for a license details screen, using a license read from saved navigation
 * arguments. attachView moves that license into uiState and reports screen and page views.
 * onCallHelpCenterClick reports a help-center call click.
 */
package com.norrino.pros.profile.credentials.license

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.profile.models.SectionData
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileCredentialsLicenseViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analyticsInterface: AnalyticsInterface
): ViewModel() {
    /**
     * Read once from the "license" key when the view model is built, and null if that key holds
     * nothing.
     */
    private val license: SectionData.Credentials.License? = savedStateHandle["license"]

    /**
     * Starts with null data, so collectors see an empty state until attachView runs.
     */
    private val _uiState = MutableStateFlow(ProfileCredentialsLicenseUiState(null))
    val uiState: StateFlow<ProfileCredentialsLicenseUiState>
        get() = _uiState.asStateFlow()

    /**
     * Each call applies the license again and sends both analytics events again.
     */
    fun attachView() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    data = license
                )
            }
        }
        analyticsInterface.trackScreenView(AnalyticsUserAction.PROFILE_VIEW_LICENSE.description)
        analyticsInterface.trackPageView(AnalyticsUserAction.BUSINESS_LICENSE.description)
    }

    fun onCallHelpCenterClick() {
        analyticsInterface.trackSnowplowEvent(MobileItemClick(AnalyticsUserAction.CALL_HELP_CENTER_NUMBER.description))
    }
}
