/*
 * Starts loading contact-type metrics for one service provider. It dispatches a home-scoped
 * request action, queries the office-home gateway on an IO thread, and delivers the outcome on the
 * main thread to the loaded or failed handler, both built with the same async action.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetContactTypeMetricsByServiceProviderRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

internal class ServiceProviderMetricsLoader(private val spId: Long, private val creator: HomeScreenActionCreator) : (AsyncAction<AppState>) -> Unit {
  override fun invoke(authedAsyncAction: AsyncAction<AppState>) {
    // Converting the zone keeps the same instant and only changes the offset, so the 90-day window
    // still ends at the current moment.
    val toDate = ZonedDateTime.now().withZoneSameInstant(ZoneOffset.of("Z"))

    // The request action is dispatched before the call is made, so the store sees the request
    // before either outcome.
    authedAsyncAction.dispatch(GetContactTypeMetricsByServiceProviderRequest(HomeApiScope, spId))
    // Metrics cover the last 90 days, in UTC.
    creator.officeHomeGatewayApi.getContactTypeMetricsByServiceProvider(spId, toDate.minusDays(90), toDate)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ServiceProviderMetricsLoaded(authedAsyncAction), ServiceProviderMetricsFailed(authedAsyncAction))
  }
}
