/*
 * Declares one creation method per lead-details presenter, each taking the view and the data that
 * presenter needs. A single process-wide implementation is exposed through the nested Holder.
 * Screens such as OpportunityLeadDetailsActivity call Holder.getInstance() and then the matching
 * create method. Replacing the implementation with setInstance therefore changes the presenters
 * that every later caller receives.
 */
package com.norrino.pros.leaddetails.views.factory;

import com.norrino.pros.baseactivities.view.BottomNavigationBarView;
import com.norrino.pros.data.CommTemplate;
import com.norrino.pros.data.LeadActivity;
import com.norrino.pros.data.SpLead;
import com.norrino.pros.leaddetails.views.emailcompose.EmailComposeView;
import com.norrino.pros.leaddetails.views.emailcompose.EmailComposeViewPresenter;
import com.norrino.pros.leaddetails.views.emailtemplate.EmailTemplateChooserViewHolderView;
import com.norrino.pros.leaddetails.views.emailtemplate.EmailTemplateChooserViewHolderViewPresenter;
import com.norrino.pros.leaddetails.views.emailtemplate.EmailTemplateChooserViewPresenter;
import com.norrino.pros.leaddetails.views.leadmessage.LeadMessageDetailView;
import com.norrino.pros.leaddetails.views.leadmessage.LeadMessageDetailViewPresenter;
import com.norrino.pros.leaddetails.views.leadnote.LeadNoteView;
import com.norrino.pros.leaddetails.views.leadnote.LeadNoteViewPresenter;
import com.norrino.pros.leaddetails.views.opportunityleaddetailsview.OpportunityLeadDetailsView;
import com.norrino.pros.leaddetails.views.opportunityleaddetailsview.OpportunityLeadDetailsViewPresenter;
import com.norrino.pros.utilities.DateUtility;
import com.norrino.pros.utilities.di.ResourceProvider;

@Deprecated
public interface LeadDetailsViewPresenterFactory {

  LeadMessageDetailViewPresenter createLeadMessageDetailViewPresenter(LeadActivity leadActivity,
      LeadMessageDetailView view, BottomNavigationBarView bottomNavigationBarView, SpLead lead);

  /**
   * leadId names the lead to load. autoAccept and autoDecline are passed through from the boolean
   * intent extras that OpportunityLeadDetailsActivity's createIntentAutoAccept and
   * createIntentAutoDecline set.
   */
  OpportunityLeadDetailsViewPresenter createOpportunityLeadDetailsViewPresenter(OpportunityLeadDetailsView view, int leadId, DateUtility dateUtility, boolean autoAccept, boolean autoDecline);

  LeadNoteViewPresenter createLeadNoteViewPresenter(LeadNoteView view, ResourceProvider resourceProvider);

  EmailComposeViewPresenter createEmailComposeViewPresenter(CommTemplate commTemplate, SpLead lead, EmailComposeView emailComposeView);

  EmailTemplateChooserViewHolderViewPresenter createEmailTemplateChooserViewHolderViewPresenter(EmailTemplateChooserViewPresenter parentViewPresenter, EmailTemplateChooserViewHolderView emailTemplateChooserViewHolderView);

  class Holder {
    /**
     * Shared by every caller in the process. It is null until the first getInstance or setInstance
     * call.
     */
    private static LeadDetailsViewPresenterFactory instance;

    public static LeadDetailsViewPresenterFactory getInstance() {
      // Lazily creates the default implementation on first use. If setInstance ran earlier, this
      // branch is skipped and the default is never built.
      if (instance == null) {
        instance = new DefaultLeadDetailsViewPresenterFactory();
      }
      return instance;
    }

    /**
     * Replaces the shared instance for all later getInstance calls. Passing null makes the next
     * getInstance build a fresh default.
     */
    public static void setInstance(LeadDetailsViewPresenterFactory viewPresenterFactory) {
      instance = viewPresenterFactory;
    }
  }
}
