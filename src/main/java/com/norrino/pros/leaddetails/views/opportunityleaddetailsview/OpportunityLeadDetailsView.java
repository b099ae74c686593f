/*
 * Declares the callbacks a presenter uses to drive a lead details screen. They fill in
 * accepted-lead fields such as consumer name, lead number, fee, date received and interview
 * questions, and show or hide consumer comments. They also report accept, decline, failure and
 * removal outcomes.
 */
package com.norrino.pros.leaddetails.views.opportunityleaddetailsview;

import com.norrino.pros.data.Question;
import com.norrino.pros.data.SpLead;

import java.util.List;

public interface OpportunityLeadDetailsView {

    void dismissRefreshIndicator();

    // Accepted Lead View
    void setTitleWithConsumerName(String consumerTitle);

    void setLeadNumber(long leadNumber);

    void setLeadFee(String leadFee);

    void setDateReceived(String dateReceivedText);

    void setLeadTaskTitle(String leadTaskTitle);

    void setProjectInterviewQuestions(List<Question> questions);

    // Open Lead view

    void setConsumerComments(String consumerMessage);

    void setConsumerCommentsVisible(boolean visible);

    void showAcceptDialog(String leadRate);

    void opportunityLeadAccepted(SpLead acceptedLead);

    void opportunityLeadFailed(int errorMessageId);

    void opportunityLeadDeclined();

    void removeLead(SpLead lead);
}
