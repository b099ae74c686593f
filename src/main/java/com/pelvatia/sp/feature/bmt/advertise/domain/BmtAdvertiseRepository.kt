package com.pelvatia.sp.feature.bmt.advertise.domain

import com.pelvatia.sp.util.RepoTry

interface BmtAdvertiseRepository {

    /** Records the SP's interest in the business tools; either id may be unknown. */
    suspend fun publishBmtLeadEvent(spId: Long, cid: String?, epid: String?): RepoTry<Unit>
}
