/*
 * Declares the RxJava subset of the lead gateway: the v1 and v5 groups plus the notes, status and
 * read calls, answering Single or Completable.
 */
package com.pelvatia.mobile.api.gateway.lead

import com.pelvatia.mobile.api.gateway.lead.v1.RxLeadGatewayApiV1
import com.pelvatia.mobile.api.gateway.lead.v5.RxLeadGatewayApiV5
import com.pelvatia.mobile.api.gateway.lead.vo.LeadNotesUpdate
import com.pelvatia.mobile.api.gateway.lead.vo.LeadStatusUpdate
import io.reactivex.Completable
import io.reactivex.Single

/** RxJava counterpart of [LeadGatewayApi] for the calls the Rx callers make. */
interface RxLeadGatewayApi {

    /**
     * Only v1 and v5 have Rx groups.
     */
    val v1: RxLeadGatewayApiV1

    val v5: RxLeadGatewayApiV5

    /**
     * The Single emits the LeadNotesUpdate that the gateway answers.
     */
    fun updateLeadNotes(leadId: Long, leadNotesUpdate: LeadNotesUpdate): Single<LeadNotesUpdate>

    fun updateLeadStatus(leadId: Long, leadStatusUpdate: LeadStatusUpdate): Single<LeadStatusUpdate>

    /**
     * Completable, since there is no body to emit.
     */
    fun updateLeadRead(spId: Long, activityId: Long, read: Boolean): Completable
}
