/*
 * Describes one page of a customer search for the given spId, with the paging fields that
 * PaginatedRequest requires.
 */
package com.pelvatia.sp.feature.collectpayment.selectcustomer

import com.pelvatia.sp.data.redux.api.DefaultApiScope
import com.pelvatia.sp.data.redux.api.gateway.PagiLoadingType
import com.pelvatia.sp.data.redux.api.gateway.PaginatedRequest

data class GetCustomersFromSearchTermPaginatedRequest(
    val scope: Any = DefaultApiScope,
    val spId: Long,
    override val offset: Long,
    override val limit: Int,
    override val loadingType: PagiLoadingType
) : PaginatedRequest
