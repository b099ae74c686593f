/*
 * Drives a page for picking an opening and a closing hour, each kept as minutes since midnight,
 * with header and done-button texts supplied by subclasses. bindView seeds both values from the
 * subclass's initial minutes and wires two hour-only time pickers that undo any choice breaking
 * opening-before-closing. Tapping a row shows its picker and hides the other. Subclasses read the
 * current minutes in onDoneClicked and hasUnsavedChanges, and handleBackPressed uses the latter to
 * offer saving through the presenter's dialog before leaving.
 */
package com.norrino.pros.profile.businesshours.edithours.pages

import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.TimePicker
import android.widget.TimePicker.OnTimeChangedListener
import com.norrino.pros.R
import com.norrino.pros.profile.businesshours.edithours.ProfileBusinessHoursEditHoursPresenter
import com.norrino.pros.profile.models.DayOfWeek
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.setToHoursOnly
import com.norrino.pros.utilities.kotlinextensions.visible

abstract class AbstractEditDayHoursPage(protected val presenter: ProfileBusinessHoursEditHoursPresenter) :
    EditHoursPage {
    override val layoutId: Int
        get() = R.layout.view_profile_business_hours_edit_day_hours_page

    abstract val headerText: CharSequence
    abstract val doneButtonText: CharSequence
    /**
     * A null initial value leaves the value text empty. The picker then starts at the hour of the
     * matching DayOfWeek default, and the current value stays null until that picker changes.
     */
    abstract val initialOpeningMinute: Int?
    abstract val initialClosingMinute: Int?
    abstract fun onDoneClicked()

    /**
     * Copied from the initial values in bindView and rewritten as picker hour times 60 on each
     * change, for subclasses to read; the closing value becomes 1440 when hour 0 is picked.
     */
    protected var currentOpeningMinute: Int? = null
    protected var currentClosingMinute: Int? = null

    override fun bindView(view: View) {
        val openingTimeContainer: View =
            view.findViewById(R.id.profileBusinessHoursEditDayOpeningTimeContainer)
        val openingTimeValueTextView: TextView =
            view.findViewById(R.id.profileBusinessHoursEditDayOpeningTimeValueTextView)
        val openingTimePicker: TimePicker =
            view.findViewById(R.id.profileBusinessHoursEditDayOpeningTimePicker)

        val closingTimeContainer: View =
            view.findViewById(R.id.profileBusinessHoursEditDayClosingTimeContainer)
        val closingTimeValueTextView: TextView =
            view.findViewById(R.id.profileBusinessHoursEditDayClosingTimeValueTextView)
        val closingTimePicker =
            view.findViewById<TimePicker>(R.id.profileBusinessHoursEditDayClosingTimePicker)

        val headerTextView: TextView =
            view.findViewById(R.id.businessHoursEditHoursEditDayHeaderTextView)
        val saveButton: Button = view.findViewById(R.id.profileBusinessHoursEditDaySaveButton)
        headerTextView.text = headerText
        saveButton.text = doneButtonText

        // Open hours
        currentOpeningMinute = initialOpeningMinute
        // The minutes are cut to a whole hour because the picker shows hours only. An initial 570
        // starts the picker at 9, while currentOpeningMinute keeps 570 until the picker is moved.
        val openingHour: Int =
            if (currentOpeningMinute != null) currentOpeningMinute!! / 60 else DayOfWeek.DEFAULT_OPENING_TIME_MINUTES / 60
        openingTimePicker.setCurrentHour(openingHour)
        openingTimePicker.setToHoursOnly()
        openingTimePicker.setOnTimeChangedListener(OnTimeChangedListener { timePicker: TimePicker?, hour: Int, minute: Int ->
            if (closingTimePicker.getCurrentHour() == null || closingTimePicker.getCurrentHour() != 0) {
                if (hour >= closingTimePicker.getCurrentHour()) {
                    openingTimePicker.setCurrentHour(currentOpeningMinute?.div(60) ?: openingHour)
                }
            }
            // Read from the picker rather than from the listener's hour, so a reverted choice
            // stores the restored hour.
            currentOpeningMinute = openingTimePicker.getCurrentHour() * 60
            updateTimeTextView(openingTimeValueTextView, currentOpeningMinute)
        })
        // Tapping a row toggles its picker, and expanding one collapses the other.
        openingTimeContainer.setOnClickListener(View.OnClickListener { v: View? ->
            if (openingTimePicker.visibility == View.VISIBLE) {
                setTimePickerCollapsed(openingTimePicker)
            } else {
                setTimePickerExpanded(openingTimePicker)
                setTimePickerCollapsed(closingTimePicker)
            }
        })
        updateTimeTextView(openingTimeValueTextView, currentOpeningMinute)

        // Close hours
        currentClosingMinute = initialClosingMinute
        val closeHour: Int =
            if (currentClosingMinute != null) currentClosingMinute!! / 60 else DayOfWeek.DEFAULT_CLOSING_TIME_MINUTES / 60
        closingTimePicker.setCurrentHour(closeHour)
        closingTimePicker.setToHoursOnly()
        // Same ordering rule in reverse: a closing hour at or before the opening hour reverts,
        // unless opening is at midnight or closing is at midnight (end of day).
        closingTimePicker.setOnTimeChangedListener(OnTimeChangedListener { timePicker: TimePicker?, hour: Int, minute: Int ->
            if (openingTimePicker.getCurrentHour() == null || openingTimePicker.getCurrentHour() != 0) {
                // Hour 0 is exempt here so midnight can be picked as closing. With opening at 9,
                // moving closing to 8 reverts, while moving it to 0 stays and is stored below as
                // 1440.
                if (hour != 0 && hour <= openingTimePicker.getCurrentHour()) {
                    closingTimePicker.setCurrentHour(currentClosingMinute?.div(60) ?: closeHour)
                }
            }
            // Midnight as closing time means the end of the day
            currentClosingMinute =
                if (closingTimePicker.getCurrentHour() == null || closingTimePicker.getCurrentHour() != 0) closingTimePicker.getCurrentHour() * 60 else 1440
            updateTimeTextView(closingTimeValueTextView, currentClosingMinute)
        })
        closingTimeContainer.setOnClickListener(View.OnClickListener { v: View? ->
            if (closingTimePicker.visibility == View.VISIBLE) {
                setTimePickerCollapsed(closingTimePicker)
            } else {
                setTimePickerExpanded(closingTimePicker)
                setTimePickerCollapsed(openingTimePicker)
            }
        })
        updateTimeTextView(closingTimeValueTextView, currentClosingMinute)

        saveButton.setOnClickListener(View.OnClickListener { v: View? -> onDoneClicked() })
    }

    abstract fun hasUnsavedChanges(): Boolean
    /**
     * Returns true only when unsaved changes exist and the dialog is shown, so the back press is
     * consumed. The yes branch saves through onDoneClicked, and the no branch leaves through
     * presenter.onBackPressed.
     */
    override fun handleBackPressed(): Boolean {
        var handled = false
        if (hasUnsavedChanges()) {
            handled = true
            presenter.showUnsavedChangesDialog(
                {
                    // Yes -- save changes
                    onDoneClicked()
                },
                {
                    // No -- don't save changes, go back
                    presenter.onBackPressed()
                })
        }
        return handled
    }

    /**
     * A null minute gives an empty text; otherwise formatMinute formats it with the presenter's
     * resources.
     */
    protected fun updateTimeTextView(textView: TextView, minute: Int?) {
        val timeString = minute?.let { SectionData.BusinessHours.Hours.formatMinute(it, presenter.getResourceProvider()) } ?: ""
        textView.text = timeString
    }

    private fun setTimePickerExpanded(timePicker: TimePicker) {
        timePicker.visible()
    }

    private fun setTimePickerCollapsed(timePicker: TimePicker) {
        timePicker.gone()
    }
}
