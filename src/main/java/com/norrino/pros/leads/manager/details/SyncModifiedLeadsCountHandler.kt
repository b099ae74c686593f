package com.norrino.pros.leads.manager.details

/** Handle the active leads count by passing it to the manager's total active leads count. */
private class SyncModifiedLeadsCountHandler(
    private val manager: LeadDetailsManager
) : (Int) -> Unit {

    override fun invoke(count: Int) {
        // The count is forwarded unchanged, so zero is passed on as well.
        manager.totalActiveLeadsCount = count
    }
}
