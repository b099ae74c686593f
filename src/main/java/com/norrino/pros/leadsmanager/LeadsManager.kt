/*
 * Broadcasts leads-fetch outcomes to LeadsCallback observers through BaseManager and starts the
 * background fetch. runBackgroundFetch goes through a lazily obtained
 * LeadsBackgroundOperationImpl, which runs LeadsFetchLogic, which in turn calls notifyCancelled or
 * notifyError here.
 */
package com.norrino.pros.leadsmanager

import android.content.Context
import com.norrino.library.basemanager.BaseManager
import com.norrino.pros.TypeAndFunctionMarker
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Deprecated("")
@TypeAndFunctionMarker
@Singleton
open class LeadsManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val leadFlowManagementRefactoredManager: LeadFlowManagementRefactoredManager,
    private val leadsBackgroundOperationServiceProvider : Provider<LeadsBackgroundOperationImpl>
) : BaseManager<LeadsCallback>(context) {

    /**
     * Errors reach observers as onLeadsFetched; there is no separate error callback.
     */
    fun notifyError() {
        notifyObservers {
            it.onLeadsFetched()
        }
    }

    fun notifyCancelled() {
        notifyObservers {
            it.onLeadsCleared()
        }
    }

    fun runBackgroundFetch() {
        leadsBackgroundOperationService.execute()
    }

    /**
     * The Provider is read only on first access, so the Impl, whose LeadsFetchLogic depends on
     * LeadsManager, is not needed to build this class; later calls reuse that one instance.
     */
    val leadsBackgroundOperationService: LeadsBackgroundOperation by lazy {
        leadsBackgroundOperationServiceProvider.get()
    }


}
