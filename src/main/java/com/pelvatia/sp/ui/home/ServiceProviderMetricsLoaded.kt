/*
 * Success callback for ServiceProviderMetricsLoader's subscription: it receives the response on
 * the main thread and dispatches the contact-metrics response to the store under the home API
 * scope.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.api.gateway.officehome.vo.FindContactMetricsByTypesResponse
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetContactTypeMetricsByServiceProviderSuccess

internal class ServiceProviderMetricsLoaded(private val authedAsyncAction: AsyncAction<AppState>) : (FindContactMetricsByTypesResponse) -> Unit {
  override fun invoke(response: FindContactMetricsByTypesResponse) {
    authedAsyncAction.dispatch(GetContactTypeMetricsByServiceProviderSuccess(HomeApiScope, response))
  }
}
