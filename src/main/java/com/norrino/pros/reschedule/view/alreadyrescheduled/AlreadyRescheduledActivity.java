/*
 * Runs a screen where the user picks a new date and time for an appointment and submits it.
 * createIntent packs the appointment and lead as extras, and these are read back when the factory
 * builds the presenter. Taps go to the presenter, and picker callbacks report the choice to it,
 * fill the matching text field and re-check whether the save item should show. Submitting shows a
 * loading dialog, which appointmentUpdated or appointmentUpdateFailed closes.
 */
package com.norrino.pros.reschedule.view.alreadyrescheduled;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.norrino.pros.R;
import com.norrino.pros.baseactivities.view.BaseBottomBarNavigationActivity;
import com.norrino.pros.baseactivities.view.BottomNavigationBarView;
import com.norrino.pros.data.Appointment;
import com.norrino.pros.data.SpLead;
import com.norrino.pros.leaddetails.LeadDetailsActivity2;
import com.norrino.pros.managerfactory.ManagerFactory;
import com.norrino.pros.reschedule.factory.RescheduleViewPresenterFactory;
import com.norrino.pros.utilities.DefaultDateUtility;
import com.norrino.pros.utilities.Utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.joda.time.DateTime;

public class AlreadyRescheduledActivity extends BaseBottomBarNavigationActivity<AlreadyRescheduledViewPresenter> implements AlreadyRescheduledView {

    private static final String APPOINTMENT_EXTRA = "APPOINTMENT";
    private static final String LEAD_EXTRA = "LEAD";

    private EditText dateEditText;
    private EditText timeEditText;
    /**
     * Set only in onPrepareOptionsMenu, so it stays null until the menu has been prepared.
     */
    private MenuItem saveMenuItem;

    /**
     * Both objects are read back with getSerializableExtra, so they must be stored as Serializable
     * extras under these keys.
     */
    public static Intent createIntent(Context context, Appointment appointment, SpLead lead) {
        return new Intent(context, AlreadyRescheduledActivity.class)
                .putExtra(APPOINTMENT_EXTRA, appointment)
                .putExtra(LEAD_EXTRA, lead);
    }

    @Override
    protected int getContainerView() {
        return R.layout.activity_already_rescheduled;
    }

    @Override
    protected int getMenuItemId() {
        // The bottom navigation item reported to the base class; this screen reports the leads
        // item.
        return R.id.action_leads;
    }

    @Override
    public AlreadyRescheduledViewPresenter getBottomNavigationPresenter(BottomNavigationBarView bottomNavigationBarView) {
        // Casts the intent extras back to their types; an intent not built by createIntent yields
        // null for a missing extra.
        return RescheduleViewPresenterFactory.Holder.getInstance().createAlreadyRescheduledViewPresenter(this, (Appointment) getIntent().getSerializableExtra(APPOINTMENT_EXTRA), (SpLead) getIntent().getSerializableExtra(LEAD_EXTRA));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showUpButton();
        findViews();
    }

    private void findViews() {
        dateEditText = findViewById(R.id.et_date);
        timeEditText = findViewById(R.id.et_time);
    }

    @Override
    protected void onDestroy() {
        // Notifies the presenter first, while the activity is still intact.
        presenter.onViewDestroyed();
        super.onDestroy();
    }

    public void onDateClicked(View view) {
        // Only forwards the tap; the dialog is opened by showDatePickerDialog, a view method the
        // presenter can call.
        presenter.onUserClickedDate();
    }

    @Override
    public void showDatePickerDialog(long minDate, long maxDate) {
        // The picker opens on today's date and is limited to the millisecond bounds passed in.
        DateTime now = new DateTime();
        // DatePickerDialog months are zero-based, Joda months are one-based
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (datePicker, year, month, day) -> {
            presenter.onUserSelectedDate(year, month + 1, day);
            // Calendar months are zero-based like the picker's, so the raw month is used here
            // without adding one. Example: a picker month of 2 reaches the presenter as 3 but is
            // set here as 2.
            Calendar responseDateCalendar = Utility.initializeCalendarForToday();
            responseDateCalendar.set(year, month, day);
            // Shows the weekday, full month name, two-digit day and year in the device's default
            // locale.
            dateEditText.setText(new SimpleDateFormat("EEEE, MMMM dd, yyyy").format(responseDateCalendar.getTime()));
            updateSaveActionEnabled();
        }, now.getYear(), now.getMonthOfYear() - 1, now.getDayOfMonth());
        DatePicker picker = datePickerDialog.getDatePicker();
        picker.setMaxDate(maxDate);
        picker.setMinDate(minDate);
        datePickerDialog.show();
    }

    @Override
    public void appointmentUpdated(SpLead spLead) {
        dismissLoadingDialog();
        // Closes this screen, then opens lead details; FLAG_ACTIVITY_CLEAR_TOP reuses an existing
        // lead details instance in the back stack and removes the activities above it.
        finish();
        Intent intent = LeadDetailsActivity2.createIntent(this, spLead.getLeadId(), false);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void appointmentUpdateFailed() {
        dismissLoadingDialog();
        // Only the dialog appears; the screen stays open so the user can submit again.
        showErrorDialog(null, "There was an error rescheduling your appointment. Please try again later.", null);
    }

    public void onTimeClicked(View view){

        // Pair of hour then minute, used as the picker's starting time.
        Pair<Integer,Integer> startTimeOptions = presenter.getRoundedHourMinute();

        // The final false opens the picker in 12-hour mode, but hourOfDay still arrives in the 0
        // to 23 range.
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                presenter.onUserSelectedTime(hourOfDay, minute);
                // Today's date with the chosen hour and minute, built only so the time can be
                // formatted for the text field.
                Calendar calendar = Utility.initializeCalendarForToday();
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);

                timeEditText.setText(new DefaultDateUtility(AlreadyRescheduledActivity.this).timeFormat(calendar.getTime()));
                updateSaveActionEnabled();
            }

        }, startTimeOptions.first, startTimeOptions.second, false).show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.simple_update_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Caches the save item so picker callbacks can toggle it later, then applies the current
        // validity at once.
        saveMenuItem = menu.findItem(R.id.update);
        updateSaveActionEnabled();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Routes the up button through onBackPressed so it logs the same back event.
            onBackPressed();
            return true;
        } else if (id == R.id.update) {
            // The presenter starts the update before the loading dialog appears;
            // appointmentUpdated or appointmentUpdateFailed later dismisses it.
            presenter.onUserSelectedUpdate();
            showLoadingDialog(R.string.reschedule_loading_message);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void updateSaveActionEnabled() {
        if (saveMenuItem != null) {
            // Hides the item rather than disabling it while the answers are invalid; before the
            // menu exists the call does nothing.
            saveMenuItem.setVisible(presenter.answersAreValid());
        }
    }

    @Override
    public void onBackPressed() {
        ManagerFactory.getInstance().getEventLogger().event("IB Reschedule Update Time: Back");
        super.onBackPressed();
    }
}
