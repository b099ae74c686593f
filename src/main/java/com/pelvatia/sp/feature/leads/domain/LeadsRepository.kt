package com.pelvatia.sp.feature.leads.domain

import com.pelvatia.sp.util.RepoTry
import io.reactivex.Completable

interface LeadsRepository {

    /**
     * Callers choose the threads and subscribe; the Completable fails when the gateway call fails.
     */
    fun updateLeadArchiveByServiceProviderId(spId: Long, leadId: Long, archived: Boolean): Completable

    suspend fun getLeadMemberNameAutocomplete(spId: Long, query: String, limit: Long): RepoTry<SpLeadMemberNameAutocomplete>
}
