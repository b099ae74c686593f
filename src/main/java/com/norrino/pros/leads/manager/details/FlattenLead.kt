package com.norrino.pros.leads.manager.details

import com.norrino.pros.data.SpLead
import io.reactivex.Single

internal object FlattenLead : (SpLead) -> Single<out SpLead> {
    override fun invoke(lead: SpLead): Single<out SpLead> {
        // Flattens in place when invoked. The same instance is emitted.
        lead.flattenLead()
        return Single.just(lead)
    }
}
