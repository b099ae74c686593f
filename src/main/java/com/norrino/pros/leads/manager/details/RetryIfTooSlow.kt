/*
 * Recovers from a failed lead accept. Only an HTTP 400 whose body contains the 'could not be
 * accepted' text triggers a lead refresh; other errors pass through unchanged. The refreshed lead
 * is fetched again with the given delays until it looks too slow; it is then deleted locally and
 * TooSlowJoeError is raised. A NotTooSlowError that still reaches onErrorResumeNext makes the last
 * fetched lead get saved and emitted instead.
 */
package com.norrino.pros.leads.manager.details

import com.norrino.pros.data.SpLead
import com.norrino.pros.persistence.entity.SpInfo
import com.norrino.pros.utilities.retryWithDelays
import io.reactivex.Single
import retrofit2.HttpException

@Suppress("FunctionName")
internal fun LeadDetailsManager.RetryIfTooSlow(
    info: SpInfo,
    lead: SpLead,
    delays: List<Long>
): (Throwable) -> Single<out SpLead> =
    RetryIfTooSlow(this, info, lead, delays)

private class RetryIfTooSlow(
    private val manager: LeadDetailsManager,
    private val info: SpInfo,
    private val lead: SpLead,
    private val delays: List<Long>
) : (Throwable) -> Single<out SpLead> {
    override fun invoke(e: Throwable): Single<out SpLead> {
        if (e !is HttpException) return Single.error(e)
        // lead accept failed, refresh lead to check whether it was accepted too slowly
        val body = runCatching { e.response()?.errorBody()?.string().orEmpty() }.getOrNull().orEmpty()
        return if (e.code() == 400 && body.contains("Lead could not be accepted.")) {
            manager.getWebservice().getLead(info.entityId, lead.leadId)
                .flatMap {
                    if (it.isTooSlow()) Single.just(it)
                    else Single.error(
                        LeadDetailsManager.NotTooSlowError(
                            it,
                            "Not sure if 'too slow' yet - retrying"
                        )
                    )
                }
                .retryWithDelays(delays, manager.schedulerProvider.computation())
                .flatMap {
                    runCatching {
                        manager.bulkLeadDao.delete(it)
                    }
                    // Deletion failures are ignored; this branch always ends in TooSlowJoeError.
                    Single.error<SpLead>(LeadDetailsManager.TooSlowJoeError)
                }
                .onErrorResumeNext { maybeTooSlowThrowable ->
                    if (maybeTooSlowThrowable is LeadDetailsManager.NotTooSlowError) {
                        val updatedLead = maybeTooSlowThrowable.updatedLead
                        manager.bulkLeadDao.updateLeadOnly(updatedLead)
                        Single.just(updatedLead)
                    } else {
                        Single.error(maybeTooSlowThrowable)
                    }
                }
        } else {
            Single.error(e)
        }
    }

    // A lead counts as too slow when its code is 206, or when its status is 3 with sub-status 201
    // or 304, since && binds tighter than ||.
    private fun SpLead.isTooSlow(): Boolean =
        code == 206 || leadStatus == 3 && (leadSubStatus == 201 || leadSubStatus == 304)
}
