/*
 * Lets the user pick a start and end date for a custom lead filter through two date picker
 * dialogs, and passes each picked date to a presenter built in onCreate. The presenter drives the
 * screen through the view callbacks, which show formatted dates, set or clear field errors, and
 * show or hide the apply menu item. Choosing apply is handed to the presenter. The
 * customDateFilterSet callbacks finish the activity with RESULT_OK, either alone or with a
 * LeadSearchContext stored under FilterAndSortActivity's extra key.
 */
package com.norrino.pros.leads.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.norrino.pros.R;
import com.norrino.pros.activities.ProsBaseActivity;
import com.norrino.pros.database.LeadSearchContext;
import com.norrino.pros.leads.view.CustomDateFilterView;
import com.norrino.pros.leads.view.factory.LeadsPresenterFactory;
import com.norrino.pros.leads.view.presenter.CustomDateFilterPresenter;
import com.norrino.pros.managerfactory.ManagerFactory;
import com.norrino.pros.utilities.Utility;

import java.util.Calendar;

public class CustomDateFilterActivity extends ProsBaseActivity implements CustomDateFilterView {

    /**
     * Holds whichever picker was opened last, start or end, so onDestroy can dismiss it if it is
     * still showing; opening another picker replaces the reference.
     */
    private Dialog datePickerDialog;

    private EditText startDate;
    private TextInputLayout startDateLayout;
    /**
     * Starts from the utility's Calendar for today and overwrites year, month and day with the
     * picked values, so any other fields keep whatever that utility set. The month is zero-based,
     * as DatePicker reports it.
     */
    private DatePickerDialog.OnDateSetListener startDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Calendar enteredDate = Utility.initializeCalendarForToday();
            enteredDate.set(year, month, dayOfMonth);
            presenter.userSelectedStartDate(enteredDate);
        }
    };

    private EditText endDate;
    private TextInputLayout endDateLayout;
    /**
     * Works like the start listener but reports to userSelectedEndDate.
     */
    private DatePickerDialog.OnDateSetListener endDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Calendar enteredDate = Utility.initializeCalendarForToday();
            enteredDate.set(year, month, dayOfMonth);
            presenter.userSelectedEndDate(enteredDate);
        }
    };

    private CustomDateFilterPresenter presenter;

    /**
     * Assigned in onPrepareOptionsMenu; enableApplyMenuItem and disableApplyMenuItem dereference
     * it directly, so they rely on the menu having been prepared first.
     */
    private MenuItem applyDateFilterMenuItem;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_custom_date_filter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The presenter must exist before any date is picked, because both listeners call it; it
        // receives the lead details manager and this activity as its view.
        presenter = LeadsPresenterFactory.Companion.getInstance().createCustomDateFilterPresenter(ManagerFactory.Util.getInstance().getLeadDetailsManager(), this);

        startDate = findViewById(R.id.start_date);
        // Each picker opens on today's date rather than on a date picked earlier.
        startDate.setOnClickListener(view -> {
            Calendar now = Utility.initializeCalendarForToday();
            datePickerDialog = new DatePickerDialog(CustomDateFilterActivity.this, startDateSetListener, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        });

        startDateLayout = findViewById(R.id.start_date_layout);

        endDate = findViewById(R.id.end_date);
        endDate.setOnClickListener(view -> {
            Calendar now = Utility.initializeCalendarForToday();
            datePickerDialog = new DatePickerDialog(CustomDateFilterActivity.this, endDateSetListener, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        });

        endDateLayout = findViewById(R.id.end_date_layout);
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing before the activity is destroyed keeps its
        // window from outliving the activity.
        if (datePickerDialog != null && datePickerDialog.isShowing()) {
            datePickerDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.custom_date_filter_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // This runs each time the menu is prepared, so every preparation hides apply again until
        // the presenter calls enableApplyMenuItem.
        applyDateFilterMenuItem = menu.findItem(R.id.apply_date_filter);

        disableApplyMenuItem();

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.apply_date_filter) {
            // Apply is consumed here and handled entirely by the presenter; other items, such as
            // the up button, fall through to the base class.
            presenter.userSelectedApply();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setStartDate(final Calendar startDateCalendar) {
        // The field text is set only from here, using the date utility's really short format, not
        // directly by the picker listener.
        startDate.setText(ManagerFactory.getInstance().getDateUtility().formatReallyShortDate(startDateCalendar.getTime()));
    }

    @Override
    public void setEndDate(final Calendar endDateCalendar) {
        endDate.setText(ManagerFactory.getInstance().getDateUtility().formatReallyShortDate(endDateCalendar.getTime()));
    }

    @Override
    public void setErrorOnStartDate() {
        startDateLayout.setError("The start date you selected occurs in the future");
    }

    @Override
    public void setErrorOnEndDate() {
        endDateLayout.setError("The end date you selected occurs before the start date");
    }

    @Override
    public void enableApplyMenuItem() {
        // Enabling and disabling toggle visibility rather than the enabled state, so apply stays
        // hidden until it is allowed.
        applyDateFilterMenuItem.setVisible(true);
    }

    @Override
    public void disableApplyMenuItem() {
        applyDateFilterMenuItem.setVisible(false);
    }

    @Override
    public void removeErrorOnStartDate() {
        startDateLayout.setError(null);
    }

    @Override
    public void removeErrorOnEndDate() {
        endDateLayout.setError(null);
    }

    @Override
    public void customDateFilterSet() {
        // Finishes with RESULT_OK and no data intent.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void customDateFilterSet(final LeadSearchContext leadSearchContext) {
        // Returns the chosen context under FilterAndSortActivity's extra key, which that activity
        // reads in onActivityResult and passes on to its own caller.
        Intent returnIntent = new Intent();
        returnIntent.putExtra(FilterAndSortActivity.FILTER_AND_SORT_SEARCH_CONTEXT_EXTRA, leadSearchContext);
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
