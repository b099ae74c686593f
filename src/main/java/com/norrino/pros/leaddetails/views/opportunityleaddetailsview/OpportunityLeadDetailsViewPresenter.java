/*
 * Declares the presenter side of the lead details screen. It covers binding and refreshing lead
 * data, and accept and decline outcomes, including a flag marking a duplicate-lead failure. It
 * also covers user clicks on accept, decline and the accept dialog.
 */
package com.norrino.pros.leaddetails.views.opportunityleaddetailsview;

import com.norrino.pros.data.SpLead;
import com.norrino.pros.mvp.ViewPresenter;

public interface OpportunityLeadDetailsViewPresenter extends ViewPresenter {


    //Accepted/Job Panel
    void bindOppLeadDetails();

    void finishedRefreshingLead();

    void refreshLead();

    // Open Lead Panel
    void acceptedOpportunityLead(SpLead acceptedLead);

    void acceptedOpportunityLeadFailed(boolean isLeadDupe);

    void declineOpportunityLeadFailed();

    void declineOpportunityLead();

    void removeLead();

    void userClickedAccept();

    void userClickedDecline();

    void userClickedAcceptFromDialog();

}
