/*
 * Maps spOid and leadOid, in that order, to a lead Uri through SpLeadUriBuilder.
 */
package com.norrino.pros.leads.manager.details

import android.net.Uri
import com.norrino.pros.contentproviders.SpLeadUriBuilder

internal object BuildLeadUri : (Long, Long) -> Uri {
    override fun invoke(
        spOid: Long,
        leadOid: Long
    ): Uri = SpLeadUriBuilder().getLeadUri(spOid, leadOid)
}
