package com.pelvatia.sp.data.redux.api.gateway.officehome

import com.pelvatia.mobile.api.gateway.officehome.vo.FindContactMetricsByTypesResponse
import com.pelvatia.sp.data.redux.api.DefaultApiScope

/** The service provider's contact metrics by type were asked for. */
data class GetContactTypeMetricsByServiceProviderRequest(val scope: Any = DefaultApiScope, val spId: Long)

/** The contact metrics by type arrived. */
data class GetContactTypeMetricsByServiceProviderSuccess(
    val scope: Any = DefaultApiScope,
    val response: FindContactMetricsByTypesResponse
)

/** The contact metrics by type could not be loaded. */
data class GetContactTypeMetricsByServiceProviderFailed(val scope: Any = DefaultApiScope, val error: Throwable? = null)
