package com.norrino.pros.baseactivities.view;

import com.norrino.pros.connectivity.InformConnectivityView;

/**
 * This is an abstract view for BottomNavigationBar view
 */
@Deprecated
public interface BottomNavigationBarView extends InformConnectivityView {

    /**
     * navigate to Home Activity
     */
    void navigateToHome();

    /**
     * navigate to Leads Activity
     */
    void navigateToLeads();

    /**
     * navigate to Messages Activity
     */
    void navigateToMessages();

    /**
     * navigate to Settings Activity
     */
    void navigateToSettings();

    /**
     * navigate to Opportunity Center Activity
     */
    void navigateToOppCenter();
}
