/*
 * Maps an entity id to its leads content URI, building a new SpLeadUriBuilder on each call.
 */
package com.norrino.pros.leads.view.presenter.impls

import android.net.Uri
import com.norrino.pros.contentproviders.SpLeadUriBuilder

object EntityUriBuilder : (Long) -> Uri {
    override fun invoke(entityId: Long): Uri {
        return SpLeadUriBuilder().getLeadsUri(entityId)
    }
}
