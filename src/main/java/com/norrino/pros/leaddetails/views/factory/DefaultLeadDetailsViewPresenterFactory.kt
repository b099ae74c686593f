/*
 * Builds the concrete presenters for the lead detail screens and wires each one to its view and
 * its dependencies. Callers supply the view and per-screen data. Shared managers and loggers are
 * fetched from the ManagerFactory singleton on every call. Each call that needs scheduling creates
 * its own DefaultSchedulerProvider, so no presenter shares one with another. Nothing is cached, so
 * calling a method twice yields two independent presenters.
 */
package com.norrino.pros.leaddetails.views.factory

import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.pros.baseactivities.view.BottomNavigationBarView
import com.norrino.pros.data.CommTemplate
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.leaddetails.views.emailcompose.DefaultEmailComposeViewPresenter
import com.norrino.pros.leaddetails.views.emailcompose.EmailComposeView
import com.norrino.pros.leaddetails.views.emailcompose.EmailComposeViewPresenter
import com.norrino.pros.leaddetails.views.emailtemplate.DefaultEmailTemplateChooserViewHolderPresenter
import com.norrino.pros.leaddetails.views.emailtemplate.EmailTemplateChooserViewHolderView
import com.norrino.pros.leaddetails.views.emailtemplate.EmailTemplateChooserViewHolderViewPresenter
import com.norrino.pros.leaddetails.views.emailtemplate.EmailTemplateChooserViewPresenter
import com.norrino.pros.leaddetails.views.leadmessage.DefaultLeadMessageDetailViewPresenter
import com.norrino.pros.leaddetails.views.leadmessage.LeadMessageDetailView
import com.norrino.pros.leaddetails.views.leadmessage.LeadMessageDetailViewPresenter
import com.norrino.pros.leaddetails.views.leadnote.DefaultLeadNoteViewPresenter
import com.norrino.pros.leaddetails.views.leadnote.LeadNoteView
import com.norrino.pros.leaddetails.views.leadnote.LeadNoteViewPresenter
import com.norrino.pros.leaddetails.views.opportunityleaddetailsview.DefaultOpportunityLeadDetailsViewPresenter
import com.norrino.pros.leaddetails.views.opportunityleaddetailsview.OpportunityLeadDetailsView
import com.norrino.pros.leaddetails.views.opportunityleaddetailsview.OpportunityLeadDetailsViewPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.utilities.DateUtility
import com.norrino.pros.utilities.di.ResourceProvider

/**
 * The deprecation carries an empty message, so callers get a warning that names no replacement.
 */
@Deprecated("")
class DefaultLeadDetailsViewPresenterFactory : LeadDetailsViewPresenterFactory {

    /**
     * The caller supplies the resource provider. The two managers and the event logger come from
     * ManagerFactory, so ManagerFactory must be ready before this is called.
     */
    override fun createLeadNoteViewPresenter(view: LeadNoteView, resourceProvider: ResourceProvider): LeadNoteViewPresenter {
        return DefaultLeadNoteViewPresenter(
                DefaultSchedulerProvider(),
                ManagerFactory.getInstance().leadDetailsManager,
                ManagerFactory.getInstance().spInfoManager,
                resourceProvider,
                ManagerFactory.getInstance().eventLogger,
                view)
    }

    /**
     * The view and the bottom-bar view are separate parameters. LeadMessageDetailActivity passes
     * itself for both, so one object serves as the message view and the navigation view.
     */
    override fun createLeadMessageDetailViewPresenter(
            message: LeadActivity,
            view: LeadMessageDetailView,
            mvpView: BottomNavigationBarView,
            spLead: SpLead): LeadMessageDetailViewPresenter {
        // The message's date formatting uses ManagerFactory's dateUtility.
        return DefaultLeadMessageDetailViewPresenter(
                message,
                view,
                mvpView,
                ManagerFactory.getInstance().leadDetailsManager,
                spLead,
                ManagerFactory.getInstance().spInfoManager,
                ManagerFactory.getInstance().dateUtility,
                DefaultSchedulerProvider())
    }

    /**
     * Unlike the message presenter, this one takes dateUtility from the caller. The autoAccept and
     * autoDecline flags and the lead id are forwarded unchanged.
     */
    override fun createOpportunityLeadDetailsViewPresenter(view: OpportunityLeadDetailsView, oppLeadId: Int, dateUtility: DateUtility, autoAccept: Boolean, autoDecline: Boolean): OpportunityLeadDetailsViewPresenter {
        return DefaultOpportunityLeadDetailsViewPresenter(
                view,
                ManagerFactory.getInstance().leadDetailsManager,
                DefaultSchedulerProvider(),
                oppLeadId,
                dateUtility,
                autoAccept,
                autoDecline,
                ManagerFactory.getInstance().eventLogger
        )
    }

    /**
     * The child presenter needs no managers. It keeps a reference to the parent chooser presenter
     * so its row actions can call back into the parent.
     */
    override fun createEmailTemplateChooserViewHolderViewPresenter(parentPresenter: EmailTemplateChooserViewPresenter, view: EmailTemplateChooserViewHolderView): EmailTemplateChooserViewHolderViewPresenter {
        return DefaultEmailTemplateChooserViewHolderPresenter(
                parentPresenter, view)
    }

    /**
     * The compose presenter gets both the standard event logger and the segment analytics logger,
     * together with the chosen template and lead.
     */
    override fun createEmailComposeViewPresenter(template: CommTemplate, lead: SpLead, view: EmailComposeView): EmailComposeViewPresenter {
        return DefaultEmailComposeViewPresenter(
                DefaultSchedulerProvider(),
                template,
                lead,
                ManagerFactory.getInstance().leadDetailsManager,
                view,
                ManagerFactory.getInstance().eventLogger,
                ManagerFactory.getInstance().segmentAnalyticsLogger,
                ManagerFactory.getInstance().spInfoManager
        )
    }
}
