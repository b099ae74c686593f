/*
 * Reuses the shared opening and closing pickers to set one pair of hours for all days, with both
 * starting from the DayOfWeek defaults. After the base binding it hides the closed-day row and
 * keeps references to both pickers. Saving hands the current minutes to onAllDaysHoursSaveClicked.
 */
package com.norrino.pros.profile.businesshours.edithours.pages

import android.view.View
import android.widget.Button
import android.widget.TimePicker
import com.norrino.pros.R
import com.norrino.pros.profile.businesshours.edithours.ProfileBusinessHoursEditHoursPresenter
import com.norrino.pros.profile.models.DayOfWeek
import com.norrino.pros.utilities.kotlinextensions.gone

class EditAllDaysHoursPage(presenter: ProfileBusinessHoursEditHoursPresenter) :
    AbstractEditDayHoursPage(presenter) {
    lateinit var closingTimePicker: TimePicker
    /**
     * Assigned in bindView; reading either picker before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var openingTimePicker: TimePicker

    override fun bindView(view: View) {
        super.bindView(view)
        val closedContainer: View =
            view.findViewById(R.id.profileBusinessHoursEditDayClosedContainer)
        val saveButton: Button = view.findViewById(R.id.profileBusinessHoursEditDaySaveButton)
        closedContainer.gone()
        // Runs after super.bindView, so it replaces the doneButtonText that the base class put on
        // this button.
        saveButton.text = view.context.getString(R.string.save)

        openingTimePicker = view.findViewById(R.id.profileBusinessHoursEditDayOpeningTimePicker)
        closingTimePicker = view.findViewById(R.id.profileBusinessHoursEditDayClosingTimePicker)
    }

    override val headerText: CharSequence
        get() = presenter.getAllDaysHeaderText()
    override val doneButtonText: CharSequence
        get() = presenter.getSingleDayDoneButtonText()
    override val initialOpeningMinute: Int?
        get() = DayOfWeek.DEFAULT_OPENING_TIME_MINUTES
    override val initialClosingMinute: Int?
        get() = DayOfWeek.DEFAULT_CLOSING_TIME_MINUTES

    override fun onDoneClicked() {
        // Neither value is null here, because both initial values are non-null defaults and the
        // listeners only store non-null minutes.
        presenter.onAllDaysHoursSaveClicked(currentOpeningMinute!!, currentClosingMinute!!)
    }

    override fun handleBackPressed(): Boolean {
        presenter.onAllDaysHoursBackClicked()
        return super.handleBackPressed()
    }

    /**
     * Compares against the defaults. An hour moved away and back counts as unchanged only if its
     * whole-hour minutes equal the default.
     */
    override fun hasUnsavedChanges(): Boolean {
        return currentOpeningMinute != initialOpeningMinute || currentClosingMinute != initialClosingMinute
    }
}
