/*
 * Lets the user propose new times for an appointment in two steps on one screen: a calendar day
 * picker, then a time picker scrolled to the chosen day. onCreate initialises both pickers with
 * the appointment, the lead and the presenter, then asks the presenter for availability, which
 * returns through onAvailabilityLoaded or onAvailabilityLoadFailed. The presenter switches to the
 * time step through showTimePicker and shows or hides a Next menu item that opens the confirm
 * screen. Back from the time step returns to the calendar instead of leaving, and
 * showingTimePickerView records which step is visible.
 */
package com.norrino.pros.reschedule.view.needsrescheduled;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;

import com.norrino.pros.R;
import com.norrino.pros.baseactivities.view.BaseBottomBarNavigationActivity;
import com.norrino.pros.baseactivities.view.BottomNavigationBarView;
import com.norrino.pros.data.Appointment;
import com.norrino.pros.data.SpLead;
import com.norrino.pros.managerfactory.ManagerFactory;
import com.norrino.pros.reschedule.factory.RescheduleViewPresenterFactory;
import com.norrino.pros.reschedule.model.DaySchedule;
import com.norrino.pros.reschedule.model.RescheduleCalendarView;
import com.norrino.pros.reschedule.view.calendardaypicker.CalendarDayPicker;
import com.norrino.pros.reschedule.view.confirm.ConfirmRescheduleActivity;
import com.norrino.pros.reschedule.view.timepicker.DefaultTimePickerView;

import java.util.List;

import org.joda.time.DateTime;

public class NeedsRescheduledActivity extends BaseBottomBarNavigationActivity<NeedsRescheduledViewPresenter> implements NeedsRescheduledView {
    private static final String APPOINTMENT_EXTRA = "APPOINTMENT";
    private static final String LEAD_EXTRA = "LEAD";

    private CalendarDayPicker calendarDayPicker;
    private DefaultTimePickerView timePickerView;
    private MenuItem nextMenuItem;
    /**
     * True while the time picker is visible; onBackPressed uses it to choose between returning to
     * the calendar and leaving the screen.
     */
    private boolean showingTimePickerView;
    /**
     * Set in getBottomNavigationPresenter and used by showTimePicker and showCalendarView to
     * report which step is shown.
     */
    private NeedsRescheduledViewPresenter needsRescheduledViewPresenter;
    /**
     * Read from the intent in onCreate and handed to the time picker.
     */
    private SpLead lead;

    public static Intent createIntent(Context context, Appointment appointment, SpLead lead) {
        return new Intent(context, NeedsRescheduledActivity.class).putExtra(APPOINTMENT_EXTRA, appointment)
                .putExtra(LEAD_EXTRA, lead);
    }

    @Override
    protected int getContainerView() {
        return R.layout.activity_needs_rescheduled;
    }

    @Override
    protected int getMenuItemId() {
        return R.id.action_leads;
    }

    @Override
    public NeedsRescheduledViewPresenter getBottomNavigationPresenter(BottomNavigationBarView bottomNavigationBarView) {
        // Builds the presenter from the intent extras and keeps a reference before returning it to
        // the base activity.
        needsRescheduledViewPresenter = RescheduleViewPresenterFactory.Holder.getInstance().createNeedsRescheduledViewPresenter(this, (Appointment) getIntent().getSerializableExtra(APPOINTMENT_EXTRA), (SpLead) getIntent().getSerializableExtra(LEAD_EXTRA));
        return needsRescheduledViewPresenter;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lead = (SpLead) getIntent().getSerializableExtra(LEAD_EXTRA);

        showUpButton();
        findViews();
        addListeners();
        Appointment appointment = (Appointment) getIntent().getSerializableExtra(APPOINTMENT_EXTRA);
        // The calendar starts from the appointment's current event start date.
        calendarDayPicker.init(appointment.getEventStartDate(), presenter);
        timePickerView.init(appointment, lead, presenter);
        // Availability is requested only after the time picker is initialised, because
        // onAvailabilityLoaded hands the result straight to it.
        presenter.getSpAvailability();
    }

    private void findViews() {
        calendarDayPicker = findViewById(R.id.calendar_day_picker_view_container);
        timePickerView = findViewById(R.id.time_picker_view);
    }

    private void addListeners() {
    }

    @Override
    protected void onDestroy() {
        presenter.onViewDestroyed();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.simple_next_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The reference is stored for showNextMenuItem and hideNextMenuItem, and Next starts out
        // hidden until the presenter asks for it.
        nextMenuItem = menu.findItem(R.id.next);
        nextMenuItem.setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.next) {
            // Next opens the confirm screen with no extras.
            ManagerFactory.getInstance().getEventLogger().event("IB Reschedule Propose Times: Next");
            startActivity(ConfirmRescheduleActivity.createIntent(this));
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void showTimePicker(final RescheduleCalendarView dataView) {
        // The presenter is told the time step is showing before the views are swapped.
        needsRescheduledViewPresenter.onTimesSelectorView();
        ManagerFactory.getInstance().getEventLogger().event("IB Reschedule Propose Date: Next");
        calendarDayPicker.setVisibility(View.GONE);
        timePickerView.setVisibility(View.VISIBLE);
        showingTimePickerView = true;
        // The picker is reset before the scroll is posted, so the scroll to the chosen day starts
        // from a known position.
        timePickerView.resetToStartPosition();
        // Posted so the scroll runs after the current work on the main thread, once the picker has
        // been made visible and reset.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The tapped calendar entry's data string is parsed as a DateTime to find the day
                // to scroll to.
                timePickerView.scrollToSelectedDay(new DateTime(dataView.getData()));
            }
        });
    }

    /**
     * Reverses showTimePicker: the presenter is told the calendar is showing, the time picker is
     * hidden and reset, and the flag is cleared. No event is logged here; onBackPressed logs it.
     */
    public void showCalendarView() {
        needsRescheduledViewPresenter.onCalenderView();
        calendarDayPicker.setVisibility(View.VISIBLE);
        timePickerView.setVisibility(View.GONE);
        timePickerView.resetToStartPosition();
        showingTimePickerView = false;
    }

    @Override
    public void onAvailabilityLoaded(List<DaySchedule> cachedAvailableTimes) {
        timePickerView.availabilityLoaded(cachedAvailableTimes);
    }

    @Override
    public void onAvailabilityLoadFailed() {
        // Any failure to load availability shows the same generic error dialog.
        showErrorDialog(R.string.error, R.string.default_error_message);
    }

    @Override
    public void onBackPressed() {
        // From the time step, back only returns to the calendar and the activity stays open.
        if (showingTimePickerView) {
            ManagerFactory.getInstance().getEventLogger().event("IB Reschedule Propose Times: Back");
            showCalendarView();
        } else {
            ManagerFactory.getInstance().getEventLogger().event("IB Reschedule Propose Date: Back");
            super.onBackPressed();
        }
    }

    @Override
    public void showNextMenuItem() {
        // Depends on nextMenuItem having been set in onPrepareOptionsMenu.
        nextMenuItem.setVisible(true);
    }

    @Override
    public void hideNextMenuItem() {
        nextMenuItem.setVisible(false);
    }

    @Override
    public void showTooManyTimesSelectedDialog() {
        showErrorDialog(R.string.reschedule_max_times_selected_error_title, R.string.reschedule_max_times_selected_error_body);
    }
}
