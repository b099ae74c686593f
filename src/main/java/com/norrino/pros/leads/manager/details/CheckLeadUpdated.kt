/*
 * Gates a lead in a reactive chain: it passes through unless its leadStatus equals 1, which fails
 * the Single with IllegalStateException.
 */
package com.norrino.pros.leads.manager.details

import com.norrino.pros.data.SpLead
import io.reactivex.Single

internal object CheckLeadUpdated : (SpLead) -> Single<out SpLead> {
    override fun invoke(acceptedLead: SpLead): Single<out SpLead> {
        return if (acceptedLead.leadStatus != 1) {
            Single.just(acceptedLead)
        } else {
            Single.error(IllegalStateException("Lead is not updated yet"))
        }
    }
}
