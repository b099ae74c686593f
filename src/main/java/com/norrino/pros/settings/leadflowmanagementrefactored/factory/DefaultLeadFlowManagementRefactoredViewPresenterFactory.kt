/*
 * Builds the presenter for the lead flow management screen. The caller supplies the view, manager
 * and context. Every other collaborator is fetched from shared getInstance() accessors or newly
 * constructed, so callers never assemble them.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored.factory

import android.content.Context
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.settings.leadflowmanagementrefactored.DefaultLeadFlowManagementRefactoredViewPresenter
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredManager
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredView
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredViewPresenter
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.di.ContextResourceProvider

class DefaultLeadFlowManagementRefactoredViewPresenterFactory :
    LeadFlowManagementRefactoredViewPresenterFactory {
    override fun createLeadFlowManagementRefactoredViewPresenter(
        view: LeadFlowManagementRefactoredView,
        manager: LeadFlowManagementRefactoredManager,
        context: Context
    ): LeadFlowManagementRefactoredViewPresenter {
        // Arguments are positional, so their order must match the presenter constructor's
        // parameter order. Five of them come from separate ManagerFactory.getInstance() calls. The
        // context is used only to build a ContextResourceProvider.
        return DefaultLeadFlowManagementRefactoredViewPresenter(
            view,
            manager,
            SpInfoManager.getInstance(),
            ManagerFactory.getInstance().profileManager,
            ManagerFactory.getInstance().eventLogger,
            ContextResourceProvider(context),
            ManagerFactory.getInstance().abTestManager,
            DefaultSchedulerProvider(),
            ManagerFactory.getInstance().actionRuleManager,
            ManagerFactory.getInstance().appPropertyManager
        )
    }
}
