/*
 * Folds actions into the PerformanceScreenState for the performance screen. Three
 * request/success/failure families each set their own loading and error flags: user service
 * providers, service provider metrics, and contact category group metrics. The service provider
 * metrics family only counts when it is scoped to PerformanceTabApiScope. ToPerformanceScreen
 * resets everything to defaults, and any unrecognised action returns the state unchanged.
 * findSelectedSp picks the provider matching selectedSpId so its profile completion and review
 * metrics can be shown.
 */
package com.pelvatia.sp.ui.account.dashboard

import com.pelvatia.mobile.api.gateway.officehome.vo.ReviewMetric
import com.pelvatia.mobile.api.gateway.officehome.vo.UserServiceProvider
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetContactCategoryGroupMetricsFailure
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetContactCategoryGroupMetricsRequest
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetContactCategoryGroupMetricsSuccess
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetServiceProviderInfoSuccess
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetServiceProviderMetricsFailed
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetServiceProviderMetricsRequest
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetServiceProviderMetricsSuccess
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetUserServiceProvidersFailed
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetUserServiceProvidersRequest
import com.pelvatia.sp.data.redux.api.gateway.officehome.GetUserServiceProvidersSuccess

fun reducePerformanceScreenState(
    state: PerformanceScreenState,
    action: Any,
    selectedSpId: Long?
): PerformanceScreenState {
    // Shadows the parameter so each branch can replace it with a single copy before the one
    // return.
    var state = state
    when (action) {
        is ToPerformanceScreen -> {
            // Entering the screen discards loaded data and flags, so stale results from an earlier
            // visit are not shown.
            state = PerformanceScreenState()
        }

        is GetUserServiceProvidersRequest -> {
            state = state.copy(
                userSpDetailsLoading = true,
                userSpDetailsError = false
            )
        }

        is GetUserServiceProvidersSuccess -> {
            // For example, with selectedSpId 7 and providers with ids 3 and 7, provider 7's values
            // are used. With no match the pair is (null, null), so profileCompletion becomes 0 and
            // reviewsMetric becomes null.
            val selectedSp = findSelectedSp(action.response.serviceProviders, selectedSpId)
            state = state.copy(
                profileCompletion = selectedSp.first ?: 0L,
                reviewsMetric = selectedSp.second,
                userSpDetailsLoading = false,
                userSpDetailsError = false
            )
        }

        is GetUserServiceProvidersFailed -> {
            state = state.copy(
                userSpDetailsLoading = false,
                userSpDetailsError = true
            )
        }

        is UpdatePerformanceHasOffers -> {
            state = state.copy(hasOffers = action.hasOffers)
        }

        is GetServiceProviderInfoSuccess ->{
            // Advertiser flag and star rating come only from the first provider in the response,
            // so the list is expected to have at least one entry.
            state = state.copy(isAdvertiser = action.response.serviceProviders[0].isAdvertiser, starRating = action.response.serviceProviders[0].starRating)
        }

        is GetServiceProviderMetricsRequest -> {
            // Other screens send the same metrics action types under other scopes; this check
            // keeps their requests from changing this screen's flags.
            if (action.scope == PerformanceTabApiScope) {
                state = state.copy(
                    serviceProviderMetricsLoading = true,
                    serviceProviderMetricsError = false
                )
            }
        }

        is GetServiceProviderMetricsFailed -> {
            if (action.scope == PerformanceTabApiScope) {
                state = state.copy(
                    serviceProviderMetricsLoading = false,
                    serviceProviderMetricsError = true
                )
            }
        }

        is GetServiceProviderMetricsSuccess -> {
            if (action.scope == PerformanceTabApiScope) {
                state = state.copy(
                    serviceProviderMetrics = action.response,
                    serviceProviderMetricsLoading = false,
                    serviceProviderMetricsError = false
                )
            }
        }

        is GetContactCategoryGroupMetricsRequest -> {
            // Unlike the service provider metrics, these actions are not scope-checked, so every
            // such request updates this state.
            state = state.copy(
                metricsLoading = true,
                metricsError = false
            )
        }

        is GetContactCategoryGroupMetricsFailure -> {
            state = state.copy(
                metricsLoading = false,
                metricsError = true
            )
        }

        is GetContactCategoryGroupMetricsSuccess -> {
            state = state.copy(
                categoryGroupMetrics = action.response,
                metricsLoading = false,
                metricsError = false
            )
        }
    }
    return state
}

/**
 * Returns the profile completion and review metrics of the provider whose id equals selectedSpId,
 * or nulls when none matches.
 */
fun findSelectedSp(
    serviceProviders: List<UserServiceProvider>, selectedSpId:Long?
): Pair<Long?, ReviewMetric?> {
    val selectedSpServiceProvider = serviceProviders.firstOrNull { serviceProvider ->
        selectedSpId?.let {
            serviceProvider.id == selectedSpId
        } ?: false
    }
    return Pair(
        selectedSpServiceProvider?.profileCompletion,
        selectedSpServiceProvider?.metrics
    )
}
