/*
 * Describes one page of a contacts request for an SP. offset and limit select the page,
 * loadingType comes from PaginatedRequest, and scope defaults to DefaultApiScope.
 */
package com.pelvatia.sp.feature.collectpayment.selectrecipient

import com.pelvatia.sp.data.redux.api.DefaultApiScope
import com.pelvatia.sp.data.redux.api.gateway.PagiLoadingType
import com.pelvatia.sp.data.redux.api.gateway.PaginatedRequest

data class GetContactsForCustomerPaginatedRequest(
    val scope: Any = DefaultApiScope,
    val SpId: Long,
    override val offset: Long,
    override val limit: Int,
    override val loadingType: PagiLoadingType
) : PaginatedRequest
