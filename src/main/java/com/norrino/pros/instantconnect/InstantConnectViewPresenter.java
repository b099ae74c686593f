/*
 * Presenter contract for the instant-connect screen. It adds lead loading, connecting, lead-id
 * lookup, marking read and declining to the bottom-navigation presenter.
 */
package com.norrino.pros.instantconnect;

import com.norrino.pros.baseactivities.view.presenter.BottomNavigationViewPresenter;

public interface InstantConnectViewPresenter extends BottomNavigationViewPresenter {
    void loadData(String icToken);
    void connectToLead(String spPhoneNumber, long srOid, long spId);
    void findLeadIdFromsrOid(long entityId, long srOid);
    void markOpportunityAsRead();
    void onNotInterestedClicked();
}
