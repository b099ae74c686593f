package com.pelvatia.sp.data.redux.api.gateway.officehome

import com.pelvatia.mobile.api.gateway.officehome.vo.ContactCategoryGroupMetricsResponse
import com.pelvatia.mobile.api.gateway.officehome.vo.ServiceProviderMetrics
import com.pelvatia.sp.data.redux.api.DefaultApiScope

/** The service provider's metrics were asked for; reducers read the scope as [scope]. */
data class GetServiceProviderMetricsRequest(val officeHomeApiScope: Any = DefaultApiScope, val spId: Long) {
    val scope: Any get() = officeHomeApiScope
}

/** The service provider's metrics arrived; reducers read them as [response]. */
data class GetServiceProviderMetricsSuccess(
    val officeHomeApiScope: Any = DefaultApiScope,
    val metrics: ServiceProviderMetrics
) {
    val scope: Any get() = officeHomeApiScope
    val response: ServiceProviderMetrics get() = metrics
}

/** The service provider's metrics could not be loaded. */
data class GetServiceProviderMetricsFailed(val officeHomeApiScope: Any = DefaultApiScope, val error: Throwable) {
    val scope: Any get() = officeHomeApiScope
}

/** The contact metrics per category group were asked for. */
data class GetContactCategoryGroupMetricsRequest(val officeHomeApiScope: Any = DefaultApiScope, val spId: Long) {
    val scope: Any get() = officeHomeApiScope
}

/** The contact metrics per category group arrived; reducers read them as [response]. */
data class GetContactCategoryGroupMetricsSuccess(
    val officeHomeApiScope: Any = DefaultApiScope,
    val contactCategoryGroupMetrics: ContactCategoryGroupMetricsResponse
) {
    val scope: Any get() = officeHomeApiScope
    val response: ContactCategoryGroupMetricsResponse get() = contactCategoryGroupMetrics
}

/** The contact metrics per category group could not be loaded. */
data class GetContactCategoryGroupMetricsFailure(val officeHomeApiScope: Any = DefaultApiScope, val error: Throwable) {
    val scope: Any get() = officeHomeApiScope
}
