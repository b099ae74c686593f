/*
 * Forwards lead-event publishing to the gateway API and wraps the outcome in a RepoTry.
 */
package com.pelvatia.sp.feature.bmt.advertise.data

import com.pelvatia.mobile.api.gateway.businessmanagement.BmtGatewayApi
import com.pelvatia.sp.feature.bmt.advertise.domain.BmtAdvertiseRepository
import com.pelvatia.sp.util.RepoTry
import com.pelvatia.sp.util.toRepoTry
import javax.inject.Inject

class RealBmtAdvertiseRepository @Inject constructor(
    private val bmtGatewayApi: BmtGatewayApi
) : BmtAdvertiseRepository {
    /**
     * Maps any gateway result to Unit, so callers get no response data; a null cid or epid is
     * passed on unchanged.
     */
    override suspend fun publishBmtLeadEvent(
        spId: Long,
        cid: String?,
        epid: String?
    ): RepoTry<Unit> = bmtGatewayApi.publishBmtLeadEvent(spId, cid, epid).toRepoTry { Unit }
}
