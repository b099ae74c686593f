/*
 * Presenter for a lead-flow settings screen. It turns the provider's SpInfo into the state of the
 * lead-matching checkbox, the busy-profile checkbox and their notes, and calls managers to pause
 * or resume leads and job opportunities, cancel a busy profile or snooze same-day-service
 * notifications. Each remote call runs on the io scheduler, delivers on the ui scheduler and is
 * added to the base class's getDisposables(); most outcomes end by redrawing through updateUi or
 * setJobOppSwitch. The handleUiEvents flag lets the presenter set checkboxes without its own click
 * handlers treating the change as a user action. pauseLeads relies on schedulePauseLeads having
 * filled the three pause fields first.
 */
package com.norrino.pros.settings.leadflowmanagement;

import android.os.Handler;

import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;
import com.norrino.pros.R;
import com.norrino.pros.appproperty.AppProp;
import com.norrino.pros.appproperty.ProsAppPropertyExtensions;
import com.norrino.pros.baseactivities.view.presenter.DefaultBottomNavigationViewPresenter;
import com.norrino.pros.data.Answer;
import com.norrino.pros.data.Question;
import com.norrino.pros.managerfactory.ManagerFactory;
import com.norrino.pros.persistence.entity.SpInfo;
import com.norrino.pros.settings.leadflowmanagement.webservice.model.OppLeadResponse;
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredManager;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.utilities.DateUtility;
import com.norrino.pros.utilities.SimpleDateUtilities;
import com.norrino.pros.utilities.Utility;
import com.norrino.pros.utilities.di.ResourceProvider;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import timber.log.Timber;

public class DefaultLeadFlowManagementViewPresenter extends DefaultBottomNavigationViewPresenter implements LeadFlowManagementViewPresenter {
    /**
     * Set to null in onViewDestroyed; only the click and SDS snooze callbacks check for null
     * before using it.
     */
    private LeadFlowManagementView view;
    private SchedulerProvider schedulerProvider;
    private SpInfoManager spInfoManager;
    private DateUtility dateUtility;
    private LeadFlowManagementManager manager;
    private LeadFlowManagementRefactoredManager refactoredManager;
    private AppPropertyManager appPropertyManager;
    private EventLogger logger;
    /**
     * While false, onUserClickedLeadMatchingCheckbox and onUserClickedJobOppCheckbox ignore
     * clicks. The presenter clears it just around its own checkbox updates and sets it back
     * straight after.
     */
    private boolean handleUiEvents;
    /**
     * Off and on dates and the chosen answer for the next pause request: written by
     * schedulePauseLeads and read by pauseLeads, which dereferences the answer.
     */
    private DateTime leadsPauseLoaderOffDate;
    private DateTime leadsPauseLoaderOnDate;
    private Answer leadsPauseLoaderAnswer;
    /**
     * Text of the last job-opp switch state drawn from a server response, used to redraw the
     * switch after a failed toggle; empty until a response arrives.
     */
    private String cachedJobOppSwitchDescription = "";
    private ResourceProvider resourceProvider;
    /**
     * Last response passed to setJobOppSwitch, returned by getOppLeadResponse; null until the
     * first status load or toggle succeeds.
     */
    private OppLeadResponse oppLeadResponse;

    public DefaultLeadFlowManagementViewPresenter(LeadFlowManagementView view, SchedulerProvider schedulerProvider, SpInfoManager spInfoManager,
                                                  DateUtility dateUtility, LeadFlowManagementManager manager,
                                                  LeadFlowManagementRefactoredManager refactoredManager, AppPropertyManager appPropertyManager,
                                                  EventLogger logger, ResourceProvider resourceProvider) {
        super(view);

        this.view = view;
        this.schedulerProvider = schedulerProvider;
        this.spInfoManager = spInfoManager;
        this.dateUtility = dateUtility;
        this.manager = manager;
        this.refactoredManager = refactoredManager;
        this.appPropertyManager = appPropertyManager;
        this.logger = logger;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void onViewCreated() {
        // Turned on before any requests start, so clicks are handled from the first redraw on.
        handleUiEvents = true;
        // Shows the loading dialog, which either this request or the question request below may
        // dismiss first.
        getJobOppStatus();
        // The pause question comes from the ManagerFactory singleton rather than from an injected
        // manager.
        getDisposables().add(ManagerFactory.Util.getInstance().getLeadFlowManager()
                .getPauseLeadQuestion()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(result -> {
                    // Only the first question of the result is used; a null question or a null
                    // answer list counts as a failed load.
                    Question question = result.getQuestions().get(0);
                    view.dismissLoadingDialog();
                    if (question == null || question.getAnswers() == null) {
                        view.showLoadQuestionFailedDialog();
                    } else {
                        view.onQuestionLoaded(question);
                    }
                }, error -> {
                    view.dismissLoadingDialog();
                    view.showLoadQuestionFailedDialog();
                }));
    }

    @Override
    public void onViewDestroyed() {
        // Cleared before the base cleanup, so callbacks that check the view for null skip their UI
        // work from here on.
        view = null;
        super.onViewDestroyed();
    }

    @Override
    public void updateUi() {
        // updateLeadStatus runs after updateBusyProfile. Its hiding of the busy-profile rows when
        // a resume date is set therefore overrides what updateBusyProfile just showed.
        updateBusyProfile();
        updateLeadStatus();
        view.updateSdsNotificationStatus();
    }

    @Override
    public void pauseLeads() {
        // Sends the off and on dates plus the answer id and text stored by schedulePauseLeads.
        // doOnTerminate dismisses the loading dialog on both success and error. On success the
        // view records the answer and the screen is redrawn; on failure an error dialog is shown
        // and the screen is not redrawn.
        getDisposables().add(
                refactoredManager.pauseLeads(this.leadsPauseLoaderOffDate, this.leadsPauseLoaderOnDate,
                        this.leadsPauseLoaderAnswer.getId(), this.leadsPauseLoaderAnswer.getText())
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .doOnTerminate(() -> view.dismissLoadingDialog())
                        .subscribe(() -> {
                    view.setLeadPauseLastAnswer();
                    updateUi();
                }, exception -> {
                    Timber.e(exception, "Error pausing leads");
                    view.showErrorDialog(R.string.pause_leads_service_error_dialog_title, R.string.pause_leads_service_error_dialog_message);
                })
        );
    }

    @Override
    public void turnLeadsOn() {
        // Both outcomes call updateUi, so the checkbox is redrawn from SpInfo whether or not the
        // resume went through. Only success logs the event with the entity id.
        getDisposables().add(refactoredManager.resumeLeads()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnTerminate(() -> view.dismissLoadingDialog())
                .subscribe(() -> {
                    logger.event("Lead Flow Settings: Unpause Leads", "entityId", spInfoManager.requireSpInfo().getEntityId());
                    updateUi();
                }, exception -> {
                    Timber.e(exception, "Error resuming leads");
                    updateUi();
                })
        );
    }

    @Override
    public void schedulePauseLeads(Question question, long selectedAnswerId) {
        // Linear search for the answer whose id matches selectedAnswerId; if none matches,
        // selectedAnswer stays null.
        Answer selectedAnswer = null;
        for (int i = 0; i < question.getAnswers().size(); i++) {
            Answer answer = question.getAnswers().get(i);
            if (answer.getId() == selectedAnswerId) {
                selectedAnswer = answer;
                break;
            }
        }
        // The off date is the start of today and the on date is two days later. For example, a
        // call at any time today gives an off date of today at 00:00 and an on date of the day
        // after tomorrow at 00:00.
        leadsPauseLoaderOffDate = DateTime.now().withTimeAtStartOfDay();
        leadsPauseLoaderOnDate = leadsPauseLoaderOffDate.plusDays(2);
        leadsPauseLoaderAnswer = selectedAnswer;
        // The dialog shown here is dismissed by pauseLeads' doOnTerminate.
        view.showLoadingDialog(R.string.pause_leads_save_progress_dialog);
        pauseLeads();
    }

    @Override
    public void cancelBusyProfile() {
        getDisposables().add(manager.busyProfileCancel()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(result -> new Handler().post(() -> {
                    view.dismissLoadingDialog();

                    // 200 OK or 304 Not Modified
                    if (result.getStatus() == 200
                        || result.getStatus() == 304) {
                        logger.event("Lead Flow Settings: Cancel Busy Profile", "entityId", spInfoManager.requireSpInfo().getEntityId());
                    }
                    // Redraws right away from the current SpInfo, whatever the status was.
                    updateUi();
                    // Then resyncs SpInfo and redraws again. onErrorComplete turns a sync error
                    // into completion, so the second updateUi runs even if the sync fails.
                    getDisposables().add(spInfoManager.syncSpInfo()
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .onErrorComplete()
                            .subscribe(this::updateUi));
                }), error -> {
                    Timber.e(error, "Error cancelling busy profile");
                    view.dismissLoadingDialog();
                    updateUi();
                }));
    }

    /**
     * Three states. Branch one: active for match with no pending pause, giving a checked box and
     * the "on" text. Branch two: a scheduled future pause while active, or approved but inactive,
     * giving an unchecked box that can be used. Branch three: neither active nor approved, giving
     * a checked box that cannot be used plus a pause note. Dates are formatted with a fixed MDT or
     * MST label chosen by isDST.
     */
    private void updateLeadStatus() {
        SpInfo spinfo = spInfoManager.requireSpInfo();
        boolean isDst = dateUtility.isDST();

        // A pause is treated as absent when there is no off date, when both dates are on or before
        // today, or when the schedule fails isValidFuture.
        if (spinfo.isActiveForMatch()
                && (spinfo.getNotifOffDate() == null || isLeadPauseScheduleInPast() || !isValidFuture())) {
            // Clearing the flag means that if the view reports this programmatic change back
            // through onUserClickedLeadMatchingCheckbox, the report is ignored instead of resuming
            // leads.
            handleUiEvents = false;
            view.setLeadMatchingCheckbox(true);
            handleUiEvents = true;
            view.setLeadMatchingText(R.string.lead_matching_primary);

            view.setLeadMatchingDescriptionText(R.string.lead_matching_secondary_on);

            view.setLeadMatchingCheckbox(true);

            view.setLeadMatchingTextVisible(false);
        } else if (spinfo.isActiveForMatch() || !spinfo.isActiveForMatch() && spinfo.isApproved()) {
            // By the reasoning above, this condition holds whenever isActiveForMatch is true, so
            // the else branch is taken only when inactive but approved.
            if (spinfo.isActiveForMatch() && spinfo.getNotifOffDate() != null && isValidFuture()) {
                if (spinfo.getNotifOffDate() != null) {
                    // Shows the date the scheduled pause starts, in long weekday form.
                    view.setLeadMatchingDescriptionText(R.string.lfm_status_scheduled,
                            SimpleDateUtilities.formatDate(spinfo.getNotifOffDate(), "EEEE, MMMM dd, yyyy"));
                }

                handleUiEvents = false;
                view.setLeadMatchingCheckbox(false);
                handleUiEvents = true;

                view.setLeadMatchingCheckboxEnabled(true);

                if (spinfo.getNotifOnDate() != null) {
                    view.setLeadMatchingNoteVisible(false);
                    view.setLeadMatchingNoteText(R.string.leads_resume,
                            SimpleDateUtilities.formatDate(spinfo.getNotifOnDate(), "EEEE, MMMM dd, yyyy"),
                            isDst ? "MDT" : "MST"
                    );
                } else {
                    view.setLeadMatchingNoteVisible(false);
                }
            } else {
                // Approved but inactive: leads are paused, so the box is unchecked.
                handleUiEvents = false;
                view.setLeadMatchingCheckbox(false);
                handleUiEvents = true;

                if (spinfo.getNotifOnDate() != null) {
                    view.setLeadMatchingText(R.string.lead_matching_primary);
                    view.setLeadMatchingDescriptionText(R.string.lead_matching_secondary_off);

                    // With a resume date known, the busy-profile rows are hidden; updateUi runs
                    // this after updateBusyProfile, so the hiding sticks.
                    view.setBusyProfileStartDateVisible(false);
                    view.setBusyProfileStartDateSecondaryVisible(false);
                    view.setBusyProfileContainerVisible(false);
                }

                view.setLeadMatchingCheckboxEnabled(true);

                if (spinfo.getNotifOnDate() != null) {
                    // The note names the resume date.
                    view.setLeadMatchingNoteVisible(true);
                    view.setLeadMatchingNoteText(R.string.leads_resume,
                            SimpleDateUtilities.formatDate(spinfo.getNotifOnDate(), "EEEE, MMMM dd, yyyy"),
                            isDst ? "MDT" : "MST"
                    );
                } else {
                    view.setLeadMatchingNoteVisible(false);
                }
            }
        } else {
            // Neither active nor approved: the box is shown checked but cannot be clicked, and the
            // note gives the off date in short MM/dd/yy form.
            handleUiEvents = false;
            view.setLeadMatchingCheckbox(true);
            handleUiEvents = true;
            view.setLeadMatchingText(R.string.lead_matching_primary);
            view.setLeadMatchingDescriptionText(R.string.lead_matching_secondary_on);

            view.setLeadMatchingCheckboxEnabled(false);
            if (spinfo.getNotifOffDate() != null) {
                view.setLeadMatchingNoteVisible(true);
                view.setLeadMatchingNoteText(R.string.leads_pause,
                        SimpleDateUtilities.formatDate(spinfo.getNotifOffDate(), "MM/dd/yy"),
                        isDst ? "MDT" : "MST"
                );
            } else {
                view.setLeadMatchingNoteVisible(false);
            }
        }
    }

    @Override
    public void onUserClickedLeadMatchingCheckbox(boolean checked) {
        if (handleUiEvents) {
            // Checking resumes leads at once. Unchecking sends nothing; it only asks the view for
            // its dialog, and a pause is sent only when schedulePauseLeads is called.
            if (checked) {
                turnLeadsOn();

                if (view != null) {
                    view.showLeadMatchingCheckedDialog();
                }
            } else {
                if (view != null) {
                    view.showLeadMatchingUncheckedDialog();
                }
            }
        }
    }

    @Override
    public void onUserClickedJobOppCheckbox(boolean checked) {
        if (handleUiEvents) {
            io.reactivex.Single<OppLeadResponse> setJobOppSwitchSingle;

            if (checked) {
                // Checked resumes opportunities and unchecked pauses them; both return a fresh
                // OppLeadResponse.
                setJobOppSwitchSingle = manager.resumeOpportunities();
            } else {
                setJobOppSwitchSingle = manager.pauseOpportunities();
            }

            getDisposables().add(setJobOppSwitchSingle
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe(disposable -> view.showLoadingDialog(R.string.loading_dialog))
                    .subscribe(oppLeadResponse -> jobOppSwitchFlipped(checked, oppLeadResponse),
                            error -> handleFailedSetJobOppSwitch(checked)));
        }
    }

    /**
     * Logs the direction the user chose, then redraws from the server's response. The switch
     * therefore follows the returned snooze end rather than the click itself.
     */
    private void jobOppSwitchFlipped(boolean checked, OppLeadResponse oppLeadResponse) {
        if(checked) {
            logger.event("Lead Flow Settings: Unpause Job Opportunities");
        } else {
            logger.event("Lead Flow Settings: Pause Job Opportunities");
        }

        setJobOppSwitch(oppLeadResponse);
    }

    private void handleFailedSetJobOppSwitch(boolean checked) {
        int pauseDurationInHours = ProsAppPropertyExtensions.getInt(appPropertyManager, AppProp.OppLeadPauseDurationHours.INSTANCE);
        long pauseDurationInDays = TimeUnit.HOURS.toDays(pauseDurationInHours);
        // Puts the switch back to where it was before the click, with the last text drawn from a
        // response, or empty if none has arrived yet.
        view.setJobOppSwitch(!checked, cachedJobOppSwitchDescription);
        view.dismissLoadingDialog();
        view.showErrorDialog(R.string.error_dialog_title, R.string.error_dialog_server);
    }

    @Override
    public void getJobOppStatus() {
        // Success redraws the switch; failure dismisses the dialog and hides the whole job-opp
        // section.
        view.showLoadingDialog(R.string.loading_dialog);
        getDisposables().add(manager.getJobOppStatus()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(oppLeadResponse -> setJobOppSwitch(oppLeadResponse), error -> handleFailedGetJobOppStatus()));
    }

    private void handleFailedGetJobOppStatus() {
        view.dismissLoadingDialog();
        view.hideJobOppSection();
    }

    /**
     * The switch is drawn off while the response's snooze end is later than now, with the end time
     * in the text; otherwise it is drawn on. The on text gives the pause length as whole days from
     * the OppLeadPauseDurationHours property, where TimeUnit.HOURS.toDays truncates: 48 hours
     * gives 2 and 36 hours gives 1.
     */
    private void setJobOppSwitch(OppLeadResponse oppLeadResponse) {
        int pauseDurationInHours = ProsAppPropertyExtensions.getInt(appPropertyManager, AppProp.OppLeadPauseDurationHours.INSTANCE);
        long pauseDurationInDays = TimeUnit.HOURS.toDays(pauseDurationInHours);
        // Stored before drawing so that getOppLeadResponse returns the latest response, including
        // a paused one.
        this.oppLeadResponse = oppLeadResponse;
        view.dismissLoadingDialog();
        view.enableJobOppSwitch();

        Date currentDateTime = new GregorianCalendar().getTime();
        Date snoozeEndDate = null;

        if(oppLeadResponse.getSnoozeEnd() != null) {
            snoozeEndDate = oppLeadResponse.getSnoozeEnd();
        }

        // A snooze end equal to the current millisecond counts as over, so the switch is drawn on.
        if (snoozeEndDate != null && snoozeEndDate.getTime() > currentDateTime.getTime()) { // checked = job opp is OFF
            String snoozeEndDateForController = dateUtility.formatDate(snoozeEndDate, "EEEE, MMMM d, yyyy '@' h:mm a z");
            cachedJobOppSwitchDescription = resourceProvider.getString(R.string.job_opp_leads_switch_off_description, snoozeEndDateForController);
            view.setJobOppSwitch(false, cachedJobOppSwitchDescription);
        } else { // checked = job opp is ON
            cachedJobOppSwitchDescription = resourceProvider.getString(R.string.job_opp_leads_switch_on_formatstr, pauseDurationInDays);
            view.setJobOppSwitch(true, cachedJobOppSwitchDescription);
        }
    }

    @Override
    public void updateBusyProfile() {
        boolean isDst = dateUtility.isDST();

        SpInfo spInfo = spInfoManager.requireSpInfo();

        // Hidden first; only the branch with a scheduled busy-profile start shows it again.
        view.setBusyProfileCancelButtonVisible(false);
        // If a busy profile is not allowed, the checkbox and date rows are hidden and the call
        // button is shown instead.
        if (!spInfo.isBusyProfileAllowed()) {
            view.setBusyProfileCheckboxVisible(false);
            view.setCallObriDexButtonVisible(true);
            view.setBusyProfileStartDateVisible(false);
            view.setBusyProfileStartDateSecondaryVisible(false);
        } else {
            view.setBusyProfileContainerVisible(true);

            handleUiEvents = false;
            // The checkbox is checked exactly when the active profile id is 2, the same test that
            // picks the first date branch below.
            view.setBusyProfileCheckbox(spInfo.getActiveProfileId() == 2);
            handleUiEvents = true;

            view.setCallObriDexButtonVisible(false);

            if (spInfo.getActiveProfileId() == 2) {
                view.setBusyProfileStartDateText(R.string.active_busy_profile);
                view.setBusyProfileStartDateSecondaryVisible(true);
                // The end date shown is the standard profile's active date.
                view.setBusyProfileStartDateSecondaryText(R.string.busy_profile_end,
                        SimpleDateUtilities.formatDate(spInfo.getStandardProfileActiveDate(), "EEEE, MMMM dd, yyyy"),
                        isDst ? "MDT" : "MST"
                );
            } else if (spInfo.getBusyProfileActiveDate() != null) {
                view.setBusyProfileStartDateVisible(false);

                // A busy-profile start date is set but not yet active: show the start date and
                // offer the cancel button.
                view.setBusyProfileStartDateSecondaryText(R.string.busy_profile_start,
                        SimpleDateUtilities.formatDate(spInfo.getBusyProfileActiveDate(), "EEEE, MMMM dd, yyyy"),
                        isDst ? "MDT" : "MST"
                );
                view.setBusyProfileStartDateSecondaryVisible(true);

                view.setBusyProfileCancelButtonVisible(true);
            } else {
                view.setBusyProfileStartDateVisible(false);
                view.setBusyProfileStartDateSecondaryVisible(false);
            }
        }
    }



    @Override
    public void onUserClickedSameDayServiceMatchingCheckBox(boolean checked) {
        // Checking clears the snooze by passing null for both dates; unchecking snoozes from today
        // until two days later. Both paths show a loading dialog and finish in sdsSnoozeSucceess
        // or sdsSnoozeFailure.
        if (checked) {
            logger.event("Lead Flow Settings: Unpause Notifications");
            view.showLoadingDialog(R.string.loading_sds_on);
            getDisposables().add(spInfoManager.updateSdsSnooze(null, null)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(this::sdsSnoozeSucceess,
                            this::sdsSnoozeFailure)
            );
        } else {
            logger.event("Lead Flow Settings: Pause Notifications");
            view.showLoadingDialog(R.string.loading_sds_off);
            // Set SDS to go off today
            Calendar start = Utility.initializeCalendarForToday();

            // Set SDS to go back on the 2nd day after the off date
            Calendar end = Utility.initializeCalendarForToday();
            // Calendar.add carries over month ends, so the 30th of a 30-day month becomes the 2nd
            // of the next month.
            end.add(Calendar.DAY_OF_MONTH, 2);

            getDisposables().add(spInfoManager.updateSdsSnooze(new DateTime(start), new DateTime(end))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(this::sdsSnoozeSucceess,
                            this::sdsSnoozeFailure)
            );
        }
    }

    @Override
    public void onUserClickedBusyProfileCheckbox(boolean checked) {
        // Checking does not turn the profile on here. It puts the box back to unchecked with the
        // flag cleared and opens the dates screen; the box becomes checked only when
        // updateBusyProfile later sees profile id 2. Unchecking cancels the busy profile.
        if (checked) {
            handleUiEvents = false;
            view.setBusyProfileCheckbox(false);
            handleUiEvents = true;
            view.startBusyProfileDatesActivity();
        } else {
            cancelBusyProfile();
        }
    }

    /**
     * Skips all view work if the view was destroyed while the request ran.
     */
    private void sdsSnoozeSucceess() {
        if (view != null) {
            view.dismissLoadingDialog();
            view.updateSdsNotificationStatus();
        }
    }

    private void sdsSnoozeFailure(Throwable throwable) {
        if (view != null) {
            // An IOException gets the network message and any other error gets the default one.
            // The SDS status is refreshed either way, so the view shows the current state rather
            // than the failed click.
            int errorMsgResid = throwable instanceof IOException ? R.string.network_not_available_try_again : R.string.default_error_message;
            view.dismissLoadingDialog();
            view.showErrorDialog(R.string.error_dialog_title,errorMsgResid);
            view.updateSdsNotificationStatus();
        }
    }

    /**
     * True only when both dates are set and each is at or before 00:00 today. For example, an off
     * date two days ago and an on date of today at 00:00 give true; an on date of tomorrow, or of
     * later today, gives false.
     */
    private boolean isLeadPauseScheduleInPast() {
        SpInfo spInfo = spInfoManager.requireSpInfo();
        DateTime currentTime = DateTime.now().withTimeAtStartOfDay();
        return spInfo.getNotifOffDate() != null && spInfo.getNotifOnDate() != null
                && (spInfo.getNotifOffDate().isBefore(currentTime) || spInfo.getNotifOffDate().getMillis() == currentTime.getMillis())
                && (spInfo.getNotifOnDate().isBefore(currentTime) || spInfo.getNotifOnDate().getMillis() == currentTime.getMillis());
    }

    /**
     * True when both dates are set, the off date is no later than 00:00 tomorrow, and the on date
     * is strictly after the off date. An off date in the past also passes. The dates
     * schedulePauseLeads builds (today 00:00 and two days later) pass; an off date of the day
     * after tomorrow does not.
     */
    private boolean isValidFuture() {
        SpInfo spInfo = spInfoManager.requireSpInfo();
        DateTime currentTime = DateTime.now().withTimeAtStartOfDay();
        DateTime currentTimePlusOne = currentTime.plusDays(1);
        return spInfo.getNotifOffDate() != null && spInfo.getNotifOnDate() != null
                && !spInfo.getNotifOffDate().isAfter(currentTimePlusOne)
                && spInfo.getNotifOnDate().isAfter(spInfo.getNotifOffDate());
    }

    @Override
    public void setHandleUiEvents(boolean handleUiEvents) {
        this.handleUiEvents = handleUiEvents;
    }

    @Override
    public OppLeadResponse getOppLeadResponse() {
        return oppLeadResponse;
    }
}
