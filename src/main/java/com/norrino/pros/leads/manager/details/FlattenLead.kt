/*
 * Flattens the lead in place with a DateFormatter built from the factory's app and its
 * crashlytics, then emits that same lead object; flattening runs on invoke, not on subscription.
 */
package com.norrino.pros.leads.manager.details

import com.norrino.pros.data.SpLead
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.utilities.dateutility.DateFormatter
import io.reactivex.Single

internal object FlattenLead : (SpLead) -> Single<out SpLead> {
    override fun invoke(lead: SpLead): Single<out SpLead> {
        ManagerFactory.getInstance().run { lead.flattenLead(DateFormatter(app), crashlytics) }
        return Single.just(lead)
    }
}
