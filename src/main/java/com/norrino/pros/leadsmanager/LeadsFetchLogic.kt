/*
 * Resumes leads through the lead-flow manager, then syncs SP info, and reports the result to
 * LeadsManager observers on the main thread.
 */
package com.norrino.pros.leadsmanager

import android.annotation.SuppressLint
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredManager
import com.norrino.pros.spinfomanager.SpInfoManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Deprecated("")
@Singleton
class LeadsFetchLogic @Inject constructor(
    private val leadsManager: LeadsManager,
    private val leadFlowManager: LeadFlowManagementRefactoredManager,
    private val spInfoManager: SpInfoManager
) : LeadsBackgroundOperation {

    /**
     * The returned Disposable is not kept, so once started the chain cannot be disposed from here.
     */
    @SuppressLint("CheckResult")
    override fun execute() {
        try {
            // andThen subscribes to syncSpInfo only after resumeLeads completes, and an error in
            // either goes straight to the error callback.
            leadFlowManager.resumeLeads()
                .andThen(spInfoManager.syncSpInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Success is reported as a cancel, which observers receive as onLeadsCleared.
                    leadsManager.notifyCancelled()
                }, {
                    leadsManager.notifyError()
                })
        } catch (ex: Throwable) {
            Timber.e(ex)
            leadsManager.notifyError()
        }
    }
}
