/*
 * Actions the lead flow screen invokes on its presenter: user clicks on each switch, scheduling a
 * pause with the chosen reason, busy profile changes and UI refreshes.
 */
package com.norrino.pros.settings.leadflowmanagement;

import com.norrino.pros.baseactivities.view.presenter.BottomNavigationViewPresenter;
import com.norrino.pros.data.Question;
import com.norrino.pros.settings.leadflowmanagement.webservice.model.OppLeadResponse;

public interface LeadFlowManagementViewPresenter extends BottomNavigationViewPresenter {

    void getJobOppStatus();

    void updateUi();

    void pauseLeads();

    void turnLeadsOn();

    /**
     * The screen switches this off around programmatic switch changes and back on afterwards.
     */
    void setHandleUiEvents(boolean isEnabled);

    OppLeadResponse getOppLeadResponse();

    void onUserClickedLeadMatchingCheckbox(boolean isChecked);
    void onUserClickedJobOppCheckbox(boolean isChecked);
    void onUserClickedSameDayServiceMatchingCheckBox(boolean isChecked);
    void onUserClickedBusyProfileCheckbox(boolean isChecked);
    void cancelBusyProfile();
    void schedulePauseLeads(Question question, long selectedAnswerId);
    void updateBusyProfile();
}
