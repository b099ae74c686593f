package com.pelvatia.sp.data.redux.api.gateway.officehome

import com.pelvatia.mobile.api.gateway.officehome.vo.ActivityType
import com.pelvatia.mobile.api.gateway.officehome.vo.v4.GetServiceProvidersResponse

/** Information on the given service providers was asked for. */
data class GetServiceProviderInfoRequest(val activityTypes: List<ActivityType>, val spIds: List<Long>)

/** Information on the service providers arrived. */
data class GetServiceProviderInfoSuccess(val response: GetServiceProvidersResponse)

/** Information on the service providers could not be loaded. */
data class GetServiceProviderInfoFailed(val error: Throwable)
