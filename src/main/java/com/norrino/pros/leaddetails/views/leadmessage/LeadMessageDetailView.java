/*
 * Lists what a lead message detail screen must display: subject, body, sender, recipient, a date
 * label resource and a date text. It also covers toggling the reply option and opening a reply
 * screen, and inherits the bottom navigation contract.
 */
package com.norrino.pros.leaddetails.views.leadmessage;

import androidx.annotation.StringRes;

import com.norrino.pros.baseactivities.view.BottomNavigationBarView;
import com.norrino.pros.data.LeadActivity;
import com.norrino.pros.data.SpLead;

public interface LeadMessageDetailView extends BottomNavigationBarView {

    void setMessageSubject(String subject);

    void setMessageBody(String body);

    void setMessageFrom(String from);

    void setMessageTo(String to);

    void setMessageDateLabel(@StringRes int messageDateLabel);

    void setMessageDate(String timeStamp);

    void showReply(boolean showReply);

    void startReplyToMessageActivity(SpLead spLead, LeadActivity leadActivity);

}
