package com.pelvatia.sp.ui.requestareview.deliverymethod.email

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderCategory

/** Looking up the category of the request for the screen in [scope] started. */
data class GetCategoryByIdRequest(val scope: Any)

/** The request's category was found. */
data class GetCategoryByIdSuccess(val scope: Any, val category: ServiceProviderCategory)

/** The category could not be found; [error] is null when none came back. */
data class GetCategoryByIdFailed(val scope: Any, val error: Throwable?)
