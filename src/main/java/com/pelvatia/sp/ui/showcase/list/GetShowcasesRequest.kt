/*
 * Describes one paginated showcase request: offset and limit select the page, loadingType the kind
 * of load, and scope defaults to DefaultApiScope.
 */
package com.pelvatia.sp.ui.showcase.list

import com.pelvatia.sp.data.redux.api.DefaultApiScope
import com.pelvatia.sp.data.redux.api.gateway.PagiLoadingType
import com.pelvatia.sp.data.redux.api.gateway.PaginatedRequest

data class GetShowcasesRequest(
    val scope: Any = DefaultApiScope,
    override val offset: Long,
    override val limit: Int,
    override val loadingType: PagiLoadingType
) : PaginatedRequest
