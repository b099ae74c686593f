/*
 * Screen for a pro's lead flow settings: lead matching on/off with a pause-reason dialog, job
 * opportunity leads, same-day service notification snoozing, busy profile dates, and a help call
 * button. The activity is a passive view. User clicks are forwarded to the presenter, which calls
 * back the setter and dialog methods here to redraw. Each programmatic change to a switch whose
 * listener reports to the presenter is bracketed by presenter.setHandleUiEvents(false) and then
 * true. The loaded pause-reason question and the chosen answer id live in fields and survive
 * recreation through the saved instance state.
 */
package com.norrino.pros.settings.leadflowmanagement;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.pros.R;
import com.norrino.pros.adapter.AnswerAdapter;
import com.norrino.pros.appproperty.AppProp;
import com.norrino.pros.appproperty.ProsAppPropertyExtensions;
import com.norrino.pros.baseactivities.view.BaseBottomBarNavigationActivity;
import com.norrino.pros.baseactivities.view.BottomNavigationBarView;
import com.norrino.pros.data.Answer;
import com.norrino.pros.data.Question;
import com.norrino.pros.leadsmanager.LeadsCallback;
import com.norrino.pros.leadsmanager.LeadsManager;
import com.norrino.pros.leadsmanager.NoOpLeadsCallback;
import com.norrino.pros.managerfactory.ManagerFactory;
import com.norrino.pros.mvp.PresenterFactory;
import com.norrino.pros.persistence.entity.SpInfo;
import com.norrino.pros.settings.BusyProfileDatesActivity;
import com.norrino.pros.spinfomanager.SpInfoManager;
import com.norrino.pros.utilities.DefaultDateUtility;
import com.norrino.pros.utilities.SimpleDateUtilities;
import com.norrino.pros.utilities.di.ContextResourceProvider;
import com.norrino.pros.utilities.di.PhoneProvider;

public class LeadFlowManagementActivity extends BaseBottomBarNavigationActivity<LeadFlowManagementViewPresenter> implements LeadFlowManagementView {

    /**
     * Bundle key for selectedAnswerId; QUESTION below is the key for the serialized question.
     */
    private static final String SELECTED_ANSWER_ID = "SELECTED_ANSWER_ID";
    /**
     * Kept so that onDestroy unregisters the same instance that onCreate registered.
     */
    private LeadsCallback leadsManagerObserver;
    private static final String QUESTION = "QUESTION";
    private TextView leadMatchingTextView;
    private TextView leadMatchingDescriptionTextView;
    private TextView leadMatchingNoteTextView;
    /**
     * Set only by onQuestionLoaded, and only with a question that has answers. While it is null,
     * onResume shows the loading dialog.
     */
    private Question question;
    private Switch leadMatchingCheckbox;
    private Switch jobOppCheckbox;
    private TextView callObriDexButtonTextView;

    private TextView jobOppDescription;
    private View jobOppSection;
    /**
     * Built from question; while it is null, showLeadMatchingUncheckedDialog shows nothing.
     */
    private AnswerAdapter leadPauseReasonAdapter;
    /**
     * Id of the answer last picked in the pause-reason dialog; it is 0 until one is picked or
     * restored from saved state.
     */
    private long selectedAnswerId;
    private TextView busyProfileStartDateTextView;
    private TextView busyProfileStartDateSecondaryTextView;
    private LeadsManager leadsManager;
    private CheckBox busyProfileCheckbox;
    private TextView busyProfileCancelButton;
    private View busyProfileContainer;

    private View sameDayServiceMatchingContainer;
    private CheckBox sameDayServiceMatchingCheckbox;
    private TextView sameDayServiceMatchingDescription;
    /**
     * Read once when the activity object is constructed, so a change to the property only affects
     * a new instance. While it is false, the same-day section stays hidden.
     */
    private boolean sdsSnoozeButtonEnabled = ProsAppPropertyExtensions.getBoolean(AppPropertyManager.getInstance(), AppProp.SdsSnoozeEnabled.INSTANCE);
    /**
     * Dial helper used by the call button; the second argument is a lambda that returns null for
     * any input.
     */
    private final PhoneProvider.DefaultPhoneProvider phoneProvider = new PhoneProvider.DefaultPhoneProvider(this, (r) -> null);

    public static Intent createIntent(Context context) {
        return new Intent(context, LeadFlowManagementActivity.class);
    }

    @Override
    protected int getMenuItemId() {
        return R.id.action_place_holder;
    }

    @Override
    public LeadFlowManagementViewPresenter getBottomNavigationPresenter(BottomNavigationBarView view) {

        // Builds the presenter from the shared factory, with this activity as its view and a
        // resource provider over this context.
        return PresenterFactory.Companion.getInstance().createLeadFlowManagementViewPresenter(this, new ContextResourceProvider(this));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showUpButton();
        // The observer is registered before the views are looked up and is removed again in
        // onDestroy.
        leadsManager = ManagerFactory.getInstance().getLeadsManager();
        leadsManager.registerObserver(createLeadsManagerObserver());
        findViews();
        addListeners();

        // Runs before setHandleUiEvents(true) below; it toggles event handling itself and leaves
        // it switched on.
        updateSdsNotificationStatus();

        presenter.updateBusyProfile();

        // With null this changes nothing and does not enable the lead matching switch. It is the
        // same entry point used after restore and on resume.
        onQuestionLoaded(null);
        // Presenter handling of UI events is switched on only after all initial view state has
        // been set.
        presenter.setHandleUiEvents(true);
        ManagerFactory.getInstance().getEventLogger().onPageView("Lead Flow Settings");
    }

    @NonNull
    private LeadsCallback createLeadsManagerObserver() {
        // A no-op callback: the screen registers with the leads manager but reacts to none of its
        // events.
        leadsManagerObserver = new NoOpLeadsCallback();
        return leadsManagerObserver;
    }

    @Override
    protected void onDestroy() {
        // Skips unregistering when onCreate did not get as far as registering.
        if (leadsManager != null && leadsManagerObserver != null) {
            leadsManager.unregisterObserver(leadsManagerObserver);
        }
        super.onDestroy();
    }

    @Override
    protected int getContainerView() {
        return R.layout.activity_lead_flow_management;
    }

    private void findViews() {
        leadMatchingTextView = findViewById(R.id.tv_lead_matching);
        leadMatchingDescriptionTextView = findViewById(R.id.tv_lead_matching_description);
        leadMatchingCheckbox = findViewById(R.id.cb_lead_matching);

        jobOppSection = findViewById(R.id.container_job_opp);
        jobOppCheckbox = findViewById(R.id.cb_job_opp);
        jobOppDescription = findViewById(R.id.tv_job_opp_description);


        SpInfo spInfo = SpInfoManager.Companion.getInstance().requireSpInfo();
        // The job opportunity section shows only for pros opted in to opportunity leads;
        // hideJobOppSection can also hide it later.
        if (!spInfo.isOptedInToOppLeads())
            jobOppSection.setVisibility(View.GONE);

        sameDayServiceMatchingContainer = findViewById(R.id.container_same_day_service_matching);
        sameDayServiceMatchingCheckbox = findViewById(R.id.cb_same_day_service_matching);
        sameDayServiceMatchingDescription = findViewById(R.id.tv_same_day_service_matching_description);


        busyProfileContainer = findViewById(R.id.container_busy_profile);
        busyProfileCheckbox = findViewById(R.id.cb_busy_profile);
        busyProfileStartDateTextView = findViewById(R.id.tv_busy_profile_start_date);
        busyProfileStartDateSecondaryTextView = findViewById(R.id.tv_busy_profile_start_date_secondary);
        busyProfileCancelButton = findViewById(R.id.busy_profile_cancel_button);

        leadMatchingNoteTextView = findViewById(R.id.tv_lead_matching_note);
        callObriDexButtonTextView = findViewById(R.id.tv_call_obridex_button);

    }

    private void addListeners() {
        // OnCheckedChangeListener also fires on setChecked calls, so these two switches reach the
        // presenter on programmatic changes as well. Such changes are therefore wrapped in
        // setHandleUiEvents(false) and then true.
        leadMatchingCheckbox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            presenter.onUserClickedLeadMatchingCheckbox(isChecked);
        });
        jobOppCheckbox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            presenter.onUserClickedJobOppCheckbox(isChecked);
        });

        // OnClickListener fires only on user taps, so setChecked from updateSdsNotificationStatus
        // or setBusyProfileCheckbox does not reach the presenter. The new checked state is read at
        // click time.
        sameDayServiceMatchingCheckbox.setOnClickListener((it) -> {
            presenter.onUserClickedSameDayServiceMatchingCheckBox(sameDayServiceMatchingCheckbox.isChecked());
        });

        busyProfileCheckbox.setOnClickListener(view -> {
            presenter.onUserClickedBusyProfileCheckbox(busyProfileCheckbox.isChecked());
        });

        // Dials through the phone provider directly, without going through the presenter.
        callObriDexButtonTextView.setOnClickListener(view -> {
            phoneProvider.dialNeedHelpContactUs();
        });

        busyProfileCancelButton.setOnClickListener(view -> {
            presenter.cancelBusyProfile();
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved so that a reason picked in the pause dialog and the loaded question are not lost
        // when the activity is recreated, for example on rotation.
        outState.putLong(SELECTED_ANSWER_ID, selectedAnswerId);
        outState.putSerializable(QUESTION, question);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        selectedAnswerId = savedInstanceState.getLong(SELECTED_ANSWER_ID);
        // May be null if no question had loaded; onQuestionLoaded then leaves the adapter and the
        // switch as they are.
        question = (Question) savedInstanceState.getSerializable(QUESTION);
        onQuestionLoaded(question);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With a question already held, the adapter is rebuilt from it. Otherwise a loading dialog
        // is shown and stays until something dismisses it.
        if (question != null) {
            onQuestionLoaded(question);
        } else {
            showLoadingDialog(R.string.loading_dialog);
        }
        // The presenter redraws the sections on every resume, for example after returning from
        // BusyProfileDatesActivity.
        presenter.updateUi();
    }

    @Override
    public void showLoadQuestionFailedDialog() {
        showErrorDialog(R.string.pause_leads_question_error_dialog_title, R.string.pause_leads_question_error_dialog_message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setBusyProfileCheckboxVisible(boolean visible) {
        busyProfileCheckbox.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCallObriDexButtonVisible(boolean visible) {
        callObriDexButtonTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBusyProfileStartDateVisible(boolean visible) {
        busyProfileStartDateTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBusyProfileStartDateSecondaryVisible(boolean visible) {
        busyProfileStartDateSecondaryTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBusyProfileCancelButtonVisible(boolean visible) {
        busyProfileCancelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLeadMatchingCheckedDialog() {
        // Refreshes the screen before the confirmation; the dialog has only an OK button, which
        // takes no action.
        presenter.updateUi();
        new AlertDialog.Builder(this).setTitle(R.string.resume_leads_confirm_title)
                .setMessage(R.string.resume_leads_confirm_message)
                .setPositiveButton(R.string.ok, null).create().show();
    }

    @Override
    public void showLeadMatchingUncheckedDialog() {

        // The adapter is null until a question with answers has loaded, so unchecking lead
        // matching before then opens no dialog.
        if (leadPauseReasonAdapter != null) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Not cancelable, so the user must press save or cancel. A checked item of -1 means no
            // reason is preselected.
            builder.setTitle(R.string.pause_leads_reason)
                    .setInverseBackgroundForced(true)
                    .setCancelable(false)
                    .setSingleChoiceItems(leadPauseReasonAdapter, -1, (dialog, which) -> {
                        // Picking a reason records its id and enables the save button, which
                        // starts out disabled.
                        setReasonAnswer((Answer) leadPauseReasonAdapter.getItem(which));
                        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                    })
                    .setPositiveButton(getResources().getString(R.string.pause_leads_save_button), (dialog, which) -> {
                        // Passes the held question and the last picked answer id to the presenter,
                        // which does the scheduling.
                        presenter.schedulePauseLeads(question, selectedAnswerId);
                        presenter.updateUi();
                        ManagerFactory.getInstance().getEventLogger().event("Lead Flow Settings: Pause Leads");
                    })
                    .setNegativeButton(getResources().getString(R.string.pause_leads_cancel_button), (dialogInterface, i) -> {
                        // Cancel puts the switch back on. Its listener fires on setChecked, so
                        // event handling is switched off around the call and the presenter does
                        // not treat the revert as a user click.
                        presenter.setHandleUiEvents(false);
                        leadMatchingCheckbox.setChecked(true);
                        presenter.setHandleUiEvents(true);
                    });
            // getButton returns the positive button only once the dialog is shown, so it is
            // disabled after show() and enabled again when a reason is picked.
            AlertDialog dialog = builder.create();
            dialog.show();
            // initially button is disabled.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        }
    }

    @Override
    public void setBusyProfileCheckbox(boolean isChecked) {
        busyProfileCheckbox.setChecked(isChecked);
    }

    @Override
    public void setBusyProfileContainerVisible(boolean visible) {
        busyProfileContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onQuestionLoaded(Question question) {
        // A null question, or one with null answers, is ignored, and any earlier question and
        // adapter are kept.
        if (question != null && question.getAnswers() != null) {
            this.question = question;
            leadPauseReasonAdapter = new AnswerAdapter(this, question);
            // Lead matching becomes usable once pause reasons exist for the dialog.
            leadMatchingCheckbox.setEnabled(true);
        }
    }

    @Override
    public void updateSdsNotificationStatus() {
        // Picks the zone label shown in the paused text: "MDT" while daylight saving time is in
        // effect, otherwise "MST".
        boolean isDst = new DefaultDateUtility(this).isDST();
        SpInfo spInfo = SpInfoManager.Companion.getInstance().requireSpInfo();
        // The section shows only when the app property is on and the pro is active both for
        // matching and for same-day service. Otherwise it is hidden and the checkbox and
        // description are not touched.
        if (sdsSnoozeButtonEnabled && spInfo.isActiveForMatch() && spInfo.isSdsActive()) {
            sameDayServiceMatchingContainer.setVisibility(View.VISIBLE);
            // Event handling is off only while the checkbox and text are set. It is switched back
            // on below, even if it was off on entry.
            presenter.setHandleUiEvents(false);
            // Paused wins over scheduled. Paused shows unchecked with the snooze end date and zone
            // label; scheduled shows checked with the snooze start date; otherwise it shows
            // checked with the plain description.
            if (spInfo.sdsNotificationsArePaused()) {
                sameDayServiceMatchingCheckbox.setChecked(false);
                sameDayServiceMatchingDescription.setText(getString(
                        R.string.same_day_service_description_paused,
                        SimpleDateUtilities.formatDate(spInfo.getSdsSnoozeEnd(), "EEEE, MMMM dd, yyyy"),
                        isDst ? "MDT" : "MST"));
            } else if (spInfo.sdsNotificationsAreScheduledToPause()) {
                sameDayServiceMatchingCheckbox.setChecked(true);
                sameDayServiceMatchingDescription.setText(getString(
                        R.string.same_day_service_description_scheduled,
                        SimpleDateUtilities.formatDate(spInfo.getSdsSnoozeStart(), "EEEE, MMMM dd, yyyy")));
            } else {
                sameDayServiceMatchingCheckbox.setChecked(true);
                sameDayServiceMatchingDescription.setText(R.string.same_day_service_description);
            }
            presenter.setHandleUiEvents(true);
        } else {
            sameDayServiceMatchingContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBusyProfileStartDateText(@StringRes int stringId) {
        busyProfileStartDateTextView.setText(getResources().getString(stringId));
    }

    @Override
    public void setBusyProfileStartDateSecondaryText(@StringRes int stringId, Object formatArg, String dynamicFormat) {
        // Formats the resource with two arguments, in this order: the value and a format string,
        // both supplied by the presenter.
        busyProfileStartDateSecondaryTextView.setText(getResources().getString(stringId, formatArg, dynamicFormat));
    }

    private void setReasonAnswer(Answer answer) {
        // Only the id is kept, not the Answer itself.
        selectedAnswerId = answer.getId();
    }

    @Override
    public void setLeadMatchingCheckbox(boolean isChecked) {
        // The checked-change listener fires here too and calls
        // presenter.onUserClickedLeadMatchingCheckbox. Callers that must not trigger it switch
        // event handling off first.
        leadMatchingCheckbox.setChecked(isChecked);
    }

    @Override
    public void setLeadMatchingText(@StringRes int stringId) {
        leadMatchingTextView.setText(getResources().getString(stringId));
    }

    @Override
    public void setLeadMatchingDescriptionText(@StringRes int stringId) {
        leadMatchingDescriptionTextView.setText(getResources().getString(stringId));
    }

    @Override
    public void setLeadMatchingDescriptionText(@StringRes int stringId, Object formatArg) {
        leadMatchingDescriptionTextView.setText(getResources().getString(stringId, formatArg));
    }

    @Override
    public void setLeadMatchingTextVisible(boolean visible) {
        leadMatchingTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLeadMatchingCheckboxEnabled(boolean isEnabled) {
        leadMatchingCheckbox.setEnabled(isEnabled);
    }

    @Override
    public void setLeadMatchingNoteVisible(boolean visible) {
        leadMatchingNoteTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLeadMatchingNoteText(int stringId, Object flowFormatArg, String detailsFormatArg) {
        leadMatchingNoteTextView.setText(getResources().getString(stringId, flowFormatArg, detailsFormatArg));
    }

    @Override
    public void startBusyProfileDatesActivity() {
        startActivity(BusyProfileDatesActivity.createIntent(this));
    }

    @Override
    public void setLeadPauseLastAnswer() {
        // Stores the last chosen pause reason id against the current pro's entity id, through the
        // manager factory.
        ManagerFactory.
                getInstance()
                .setLeadPauseLastAnswer(ManagerFactory.Util.getInstance().getSpInfoManager().requireSpInfo().getEntityId(),
                        selectedAnswerId);
    }

    @Override
    public void hideJobOppSection() {
        jobOppSection.setVisibility(View.GONE);
    }

    @Override
    public void setJobOppSwitch(boolean isChecked, String text) {
        // Event handling is off only around setChecked, because the listener also fires on
        // programmatic changes; the description text is set afterwards.
        presenter.setHandleUiEvents(false);
        jobOppCheckbox.setChecked(isChecked);
        presenter.setHandleUiEvents(true);
        jobOppDescription.setText(text);
    }

    @Override
    public void enableJobOppSwitch() {
        // Only enabling is exposed here; this view has no method to disable the switch.
        jobOppCheckbox.setEnabled(true);
    }
}
