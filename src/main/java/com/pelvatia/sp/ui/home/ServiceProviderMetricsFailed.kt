/*
 * Error callback for ServiceProviderMetricsLoader's subscription: dispatches a home-scoped
 * contact-metrics failure action that carries the error.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetContactTypeMetricsByServiceProviderFailed

internal class ServiceProviderMetricsFailed(private val authedAsyncAction: AsyncAction<AppState>) : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    authedAsyncAction.dispatch(GetContactTypeMetricsByServiceProviderFailed(HomeApiScope, e))
  }
}
