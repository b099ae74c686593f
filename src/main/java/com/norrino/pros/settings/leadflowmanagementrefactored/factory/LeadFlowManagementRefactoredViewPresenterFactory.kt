/*
 * Declares the contract for creating lead flow management presenters. Holder gives callers one
 * shared factory instead of constructing one themselves.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored.factory

import android.content.Context
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredManager
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredView
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredViewPresenter

interface LeadFlowManagementRefactoredViewPresenterFactory {

    fun createLeadFlowManagementRefactoredViewPresenter(
        view: LeadFlowManagementRefactoredView,
        manager: LeadFlowManagementRefactoredManager,
        context: Context
    ): LeadFlowManagementRefactoredViewPresenter

    /**
     * Only getInstance() in Holder assigns the private instance field. The first call creates a
     * DefaultLeadFlowManagementRefactoredViewPresenterFactory, and later calls return that same
     * object.
     */
    object Holder {
        private var instance: LeadFlowManagementRefactoredViewPresenterFactory? = null
        fun getInstance(): LeadFlowManagementRefactoredViewPresenterFactory {
            if (null == instance)
                instance = DefaultLeadFlowManagementRefactoredViewPresenterFactory()
            return instance!!
        }
    }
}
