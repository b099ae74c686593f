/*
 * Gives out one lazily created LeadsBackgroundOperationService that runs LeadsFetchLogic on the
 * executor inherited from HABaseBackgroundThreadPoolImpl.
 */
package com.norrino.pros.leadsmanager

import android.content.Context
import com.norrino.library.session.HABaseBackgroundThreadPoolImpl
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredManager
import com.norrino.pros.spinfomanager.SpInfoManager

@Deprecated("")
class LeadsBackgroundOperationThreadPoolImpl private constructor(
    context: Context,
    leadsManager: LeadsManager,
    leadFlowManager: LeadFlowManagementRefactoredManager
) : HABaseBackgroundThreadPoolImpl(), LeadsBackgroundOperationService {

    /**
     * Built once per instance, so it keeps the managers passed when the instance was made.
     */
    private val leadsFetchLogic = LeadsFetchLogic(leadsManager, leadFlowManager, SpInfoManager.getInstance())

    companion object {
        private var instance: LeadsBackgroundOperationService? = null

        fun getInstance(
            context: Context,
            leadsManager: LeadsManager,
            leadFlowManager: LeadFlowManagementRefactoredManager
        ): LeadsBackgroundOperationService {
            // Only the first call's arguments are used; later calls get the stored instance
            // whatever they pass.
            if (instance == null) {
                instance = LeadsBackgroundOperationThreadPoolImpl(context, leadsManager, leadFlowManager)
            }
            return instance!!
        }
    }

    override fun cancelPausedLeads() {
        // Returns at once; the logic runs later on a pool thread, so the caller does not wait for
        // its outcome.
        threadPoolExecutor.execute {
            leadsFetchLogic.execute()
        }
    }
}
