/*
 * Contract with one operation, cancelPausedLeads, for implementations to carry out.
 */
package com.norrino.pros.leadsmanager

@Deprecated("")
interface LeadsBackgroundOperationService {
    fun cancelPausedLeads()
}
