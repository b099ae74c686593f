/*
 * Builds redux thunks for the performance screen, each a function that takes dispatch and a state
 * getter and is wrapped by authedAsyncAction. toPerformanceScreen takes the service provider id
 * from the session, dispatches the navigation action and then the loadMetrics thunk. loadMetrics
 * starts four gateway calls that do not depend on each other. Each call dispatches a Request
 * action first, runs on the io scheduler and reports Success or Failed on the main thread, so
 * results can arrive in any order. The subscriptions are not kept, so nothing here cancels them.
 */
package com.pelvatia.sp.ui.account.dashboard

import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.officehome.vo.ActivityType
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetContactCategoryGroupMetricsFailure
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetContactCategoryGroupMetricsRequest
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetContactCategoryGroupMetricsSuccess
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetServiceProviderInfoFailed
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetServiceProviderInfoRequest
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetServiceProviderInfoSuccess
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetServiceProviderMetricsFailed
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetServiceProviderMetricsRequest
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetServiceProviderMetricsSuccess
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetUserServiceProvidersFailed
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetUserServiceProvidersRequest
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetUserServiceProvidersSuccess
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.authedAsyncAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

/**
 * Injected with application scope, so one instance and its gateway API are shared by every caller.
 */
@ApplicationScope
class PerformanceScreenActionCreator @Inject constructor(
    private val officeHomeGatewayApi: RxOfficeHomeGatewayApi
) {

    fun toPerformanceScreen(): ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {
        // The double-bang throws NullPointerException when the session has no service provider, so
        // nothing is dispatched in that case.
        val spId = currentState.session.sp?.id!!
        dispatch(ToPerformanceScreen)
        // Dispatching ToPerformanceScreen first puts the navigation action ahead of every Request
        // action loadMetrics dispatches.
        dispatch(loadMetrics(spId))
    }

    fun loadMetrics(spId: Long): ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {
        // Dispatched before subscribing, so the Request action always reaches the store before the
        // matching Success or Failed.
        dispatch(GetServiceProviderInfoRequest(activityTypes = listOf(ActivityType.GENERIC_MESSAGE), spIds = listOf(spId)))
        officeHomeGatewayApi.v4.getServiceProviderInformation(listOf(spId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { serviceProviderDetails -> dispatch(GetServiceProviderInfoSuccess(response = serviceProviderDetails)) },
                { error -> dispatch(GetServiceProviderInfoFailed(error = error)) }
            )

        // Only the first page is fetched: at most 100 providers starting at offset 0, with no
        // follow-up page request here.
        val limit = 100
        val offset = 0L
        dispatch(GetUserServiceProvidersRequest(limit = limit, offset = offset, searchText = null))
        officeHomeGatewayApi.getUserServiceProviders(limit, offset, null, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { serviceProviders -> dispatch(GetUserServiceProvidersSuccess(response = serviceProviders)) },
                { error -> dispatch(GetUserServiceProvidersFailed(error = error)) }
            )

        // The same PerformanceTabApiScope goes on the Request, Success and Failed actions of both
        // metrics calls, so they carry the same scope value.
        dispatch(GetServiceProviderMetricsRequest(officeHomeApiScope = PerformanceTabApiScope, spId = spId))
        officeHomeGatewayApi.getServiceProviderMetrics(spId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { metrics -> dispatch(GetServiceProviderMetricsSuccess(officeHomeApiScope = PerformanceTabApiScope, metrics = metrics)) },
                { error -> dispatch(GetServiceProviderMetricsFailed(officeHomeApiScope = PerformanceTabApiScope, error = error)) }
            )

        dispatch(GetContactCategoryGroupMetricsRequest(officeHomeApiScope = PerformanceTabApiScope, spId = spId))
        // Contact metrics cover the last 90 days, in UTC
        val endDate = ZonedDateTime.now().withZoneSameInstant(ZoneOffset.of("Z"))
        // With a UTC offset there is no daylight-saving shift, so the window is exactly 90 × 24
        // hours; an end of 12:00 UTC gives a start of 12:00 UTC ninety calendar days earlier.
        val startDate = endDate.minusDays(90)
        // Both bounds are passed as ZonedDateTime values in UTC, taken from a single now()
        // reading.
        officeHomeGatewayApi.getContactCategoryGroupMetricsByServiceProvider(
            spId,
            startDate,
            endDate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { contactCategoryGroupMetrics -> dispatch(GetContactCategoryGroupMetricsSuccess(officeHomeApiScope = PerformanceTabApiScope, contactCategoryGroupMetrics = contactCategoryGroupMetrics)) },
                { error -> dispatch(GetContactCategoryGroupMetricsFailure(officeHomeApiScope = PerformanceTabApiScope, error = error)) }
            )
    }
}
