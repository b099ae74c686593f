package com.norrino.pros.leaddetails

import timber.log.Timber

internal suspend fun LeadDetailsPresenter2.Default.logWinJobsCommOpening() {
    // Best effort: any failure is logged and swallowed, so callers never see an exception.
    try {
        io {
            oppLeadManager.logWinJobsEvent(
                spInfoManager.requireSpInfo().entityId,
                leadData.lead.serviceRequestId,
                18,
                pushTemplateId.toString(),
                entryPointId.toString()
            ).blockingAwait()
        }
    } catch(throwable: Throwable) {
        Timber.e(throwable, "Error logging Win Jobs Comm Opening")
    }

}
