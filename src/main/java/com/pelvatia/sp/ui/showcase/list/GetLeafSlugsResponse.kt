/*
 * Wraps a GetLeafSlugsBySpidsResponse together with a scope, which defaults to DefaultApiScope
 * when omitted.
 */
package com.pelvatia.sp.ui.showcase.list

import com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.vo.GetLeafSlugsBySpidsResponse
import com.pelvatia.sp.data.redux.api.DefaultApiScope

data class GetLeafSlugsResponse(
    val scope: Any = DefaultApiScope,
    val response: GetLeafSlugsBySpidsResponse
)
