/*
 * Presenter side of the message detail screen: binds message data and the reply menu, and handles
 * reply clicks.
 */
package com.norrino.pros.leaddetails.views.leadmessage;

import com.norrino.pros.baseactivities.view.presenter.BottomNavigationViewPresenter;

public interface LeadMessageDetailViewPresenter extends BottomNavigationViewPresenter {

    void bindMessageData();

    void bindReplyMenu();

    void userClickedReply();

}
