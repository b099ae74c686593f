package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.api.gateway.offer.vo.Offer
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1.ServiceProviderDisplayPreferenceResponse
import com.pelvatia.sp.feature.onboarding.domain.OnBoardingChecklist

/** Marks the office-home and offer requests the home screen makes, so only it reduces their results. */
object HomeApiScope

data class SearchOffersRequest(val scope: Any)
data class SearchOffersSuccess(val scope: Any, val offers: List<Offer>)
data class SearchOffersFailed(val scope: Any)

object HomeAdvertiseWithUsRequest
object HomeAdvertiseWithUsSuccess
object HomeAdvertiseWithUsFailed

object GetSPChecklistRequest
object GetSPChecklistFailed
data class GetSPChecklistSuccess(val onBoardingChecklist: OnBoardingChecklist)

data class IntercomUnreadCountUpdated(val count: Int)

data class DisplayPreferenceSuccess(val highlightDisplayResult: SelectBusinessHighlightsPreferenceResult)

/** Whether the business-highlights card shows on the home screen. */
data class SelectBusinessHighlightsPreferenceResult(val enabled: Boolean)

/** The calls and estimated calls among the provider's contacts. */
data class CallMetrics(val totalCalls: Int, val estimatedCalls: Int)

private const val SELECT_BUSINESS_HIGHLIGHTS = "SelectBusinessHighlights"

/**
 * Without the preference the card shows, as when the preferences could not be read.
 */
fun ServiceProviderDisplayPreferenceResponse.toEntity(): SelectBusinessHighlightsPreferenceResult =
    SelectBusinessHighlightsPreferenceResult(
        preferences?.firstOrNull { it.name == SELECT_BUSINESS_HIGHLIGHTS }?.value ?: true
    )
