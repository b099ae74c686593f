/*
 * Carries the ShowcaseListResponse from a successful load, with scope defaulting to
 * DefaultApiScope.
 */
package com.pelvatia.sp.ui.showcase.list

import com.pelvatia.mobile.api.gateway.officehome.vo.v1.ShowcaseListResponse
import com.pelvatia.sp.data.redux.api.DefaultApiScope

data class GetShowcasesSuccess(
    val scope: Any = DefaultApiScope,
    val response: ShowcaseListResponse
)
