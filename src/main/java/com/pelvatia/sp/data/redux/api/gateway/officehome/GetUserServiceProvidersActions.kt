package com.pelvatia.sp.data.redux.api.gateway.officehome

import com.pelvatia.mobile.api.gateway.officehome.vo.GetUserServiceProvidersResponse

/** A page of the user's service providers was asked for. */
data class GetUserServiceProvidersRequest(val limit: Int, val offset: Long, val searchText: String? = null)

/** The page of the user's service providers arrived. */
data class GetUserServiceProvidersSuccess(val response: GetUserServiceProvidersResponse)

/** The user's service providers could not be loaded. */
data class GetUserServiceProvidersFailed(val error: Throwable)
