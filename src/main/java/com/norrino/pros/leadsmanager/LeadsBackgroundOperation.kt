/*
 * One-method contract for running a leads operation, implemented by LeadsBackgroundOperationImpl
 * and LeadsFetchLogic.
 */
package com.norrino.pros.leadsmanager

@Deprecated("")
interface LeadsBackgroundOperation {
    fun execute()
}
