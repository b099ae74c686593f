/*
 * Turns a display-preference gateway response into a business-highlights preference result, as a
 * suspend function object that hands the work to the response's toEntity extension.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v1.ServiceProviderDisplayPreferenceResponse

internal class DisplayPreferenceEntityMapper : suspend (ServiceProviderDisplayPreferenceResponse) -> SelectBusinessHighlightsPreferenceResult {
  override suspend operator fun invoke(response: ServiceProviderDisplayPreferenceResponse): SelectBusinessHighlightsPreferenceResult {
    return response.toEntity()
  }
}
