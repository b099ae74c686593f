/*
 * Reads the insurance credential passed in its navigation arguments and reports analytics when the
 * insurance screen is shown.
 */
package com.norrino.pros.profile.credentials.insurance

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.profile.models.SectionData
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProfileCredentialsInsuranceViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analyticsInterface: AnalyticsInterface,
) : ViewModel() {

    /**
     * Read once at construction from the "insurance" key that ProfileCredentialsInsuranceArgs
     * writes; null when absent.
     */
    private val data: SectionData.Credentials.Insurance? =
        savedStateHandle["insurance"]

    /**
     * Sends a screen view and then a separate event, so each call produces two analytics records.
     */
    fun trackProfileInsuranceView() {
        analyticsInterface.trackScreenView(
            AnalyticsUserAction.PROFILE_VIEW_INSURANCE.description
        )

        analyticsInterface.trackEvent(eventName = AnalyticsUserAction.BUSINESS_INSURANCE.description)
    }

    fun getInsurance(): SectionData.Credentials.Insurance? {
        return data
    }
}
