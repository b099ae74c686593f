/*
 * Deprecated observer for cancel-pause success or failure and for the newest loaded lead, also
 * extending LeadMessageNavigation.
 */
package com.norrino.pros.leadsmanager;

import com.norrino.library.basemanager.LeadMessageNavigation;
import com.norrino.pros.data.SpLead;

@Deprecated
public interface LeadsManagerObserver extends LeadMessageNavigation {

    void notifyCancelPauseLeadsSuccess();

    void notifyCancelPauseLeadsFailed();

    void notifyNewestLeadLoaded(SpLead spLead);
}
