/*
 * Contract between the lead flow presenter and its screen: loading and error dialogs, the lead
 * matching, job opportunity, busy profile and same-day service widgets, and navigation to busy
 * profile dates. The presenter decides the state and calls these methods, while the screen only
 * renders that state and reports clicks back.
 */
package com.norrino.pros.settings.leadflowmanagement;

import androidx.annotation.StringRes;

import com.norrino.pros.baseactivities.view.BottomNavigationBarView;
import com.norrino.pros.data.Question;

public interface LeadFlowManagementView extends BottomNavigationBarView {
    void dismissLoadingDialog();

    void onQuestionLoaded(Question question);

    void showLoadingDialog(@StringRes int resId);

    void showLeadMatchingCheckedDialog();

    void showLeadMatchingUncheckedDialog();

    void setBusyProfileCheckbox(boolean isChecked);

    void setLeadMatchingCheckbox(boolean isChecked);

    void setLeadMatchingText(@StringRes int stringId);

    void setLeadMatchingDescriptionText(@StringRes int stringId);

    void setLeadMatchingDescriptionText(@StringRes int stringId, Object formatArg);

    void setLeadMatchingTextVisible(boolean visible);

    void setLeadMatchingCheckboxEnabled(boolean enabled);

    void setLeadMatchingNoteVisible(boolean visible);

    void setLeadMatchingNoteText(@StringRes int stringId, Object formatArg, String dynamicFormat);

    void setBusyProfileCancelButtonVisible(boolean visible);

    void hideJobOppSection();

    /**
     * Sets the switch without the change counting as a user action, then shows text as its
     * description.
     */
    void setJobOppSwitch(boolean isChecked, String text);

    void enableJobOppSwitch();

    //Busy Profile and Call ObriDex Views
    void setBusyProfileCheckboxVisible(boolean visible);

    void setCallObriDexButtonVisible(boolean visible);

    void setBusyProfileContainerVisible(boolean visible);

    void setBusyProfileStartDateVisible(boolean visible);

    void setBusyProfileStartDateSecondaryVisible(boolean visible);

    void showLoadQuestionFailedDialog();

    void setBusyProfileStartDateText(int stringId);

    void setBusyProfileStartDateSecondaryText(int stringId, Object formatArg, String dynamicFormat);

    void showErrorDialog(int titleId, int messageId);

    void startBusyProfileDatesActivity();

    /**
     * Records the pause reason currently selected on the screen for the current pro.
     */
    void setLeadPauseLastAnswer();

    void updateSdsNotificationStatus();
}
