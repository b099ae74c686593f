/*
 * Backs the screen for editing one day's business hours: it gives the base page the day's stored
 * open and close minutes, lets a switch mark the day closed or open, and shows the time rows only
 * while the day is open. Done, and the save choice of the unsaved-changes dialog, both send the
 * day to the presenter, with null minutes when the day is closed. Back compares the edited state
 * with the presenter's copy of the day, and offers the dialog only when they differ. The closed
 * flag reflects the stored day only after bindView has run.
 */
package com.norrino.pros.profile.businesshours.edithours.pages

import android.view.View
import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.norrino.library.logging.EventLogger
import com.norrino.pros.R
import com.norrino.pros.profile.businesshours.edithours.ProfileBusinessHoursEditHoursPresenter
import com.norrino.pros.profile.models.DayOfWeek
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.models.isClosed
import com.norrino.pros.utilities.kotlinextensions.visibleIf

class EditSingleDayHoursPage(
    private val dayOfWeek: DayOfWeek,
    private val hoursForDay: SectionData.BusinessHours.Hours,
    presenter: ProfileBusinessHoursEditHoursPresenter,
    private val eventLogger: EventLogger
) : AbstractEditDayHoursPage(presenter) {
    override val headerText: CharSequence
        get() = presenter.getSingleDayHeaderText(dayOfWeek)

    override val doneButtonText: CharSequence
        get() = presenter.getAllDaysDoneButtonText()

    override val initialOpeningMinute: Int?
        get() = hoursForDay.openMinute

    override val initialClosingMinute: Int?
        get() = hoursForDay.closeMinute

    /**
     * Closed days are saved with null minutes even if times were picked earlier, so those minutes
     * are dropped on save.
     */
    override fun onDoneClicked() {
        if (isClosed) {
            presenter.onSingleDaySaveClicked(dayOfWeek, null, null)
        } else {
            presenter.onSingleDaySaveClicked(dayOfWeek, currentOpeningMinute, currentClosingMinute)
        }
    }

    /**
     * Mirrors the switch's checked state and stays false until bindView runs.
     */
    private var isClosed = false

    private var isInitialized = false

    override fun bindView(view: View) {
        super.bindView(view)

        val openingTimeContainerView = view.findViewById<View>(R.id.profileBusinessHoursEditDayOpeningTimeContainer)
        val openingTimeValueTextView = view.findViewById<TextView>(R.id.profileBusinessHoursEditDayOpeningTimeValueTextView)
        val closingTimeContainerView = view.findViewById<View>(R.id.profileBusinessHoursEditDayClosingTimeContainer)
        val closingTimeValueTextView = view.findViewById<TextView>(R.id.profileBusinessHoursEditDayClosingTimeValueTextView)
        val hoursOpenSwitch =
            view.findViewById<View>(R.id.profileBusinessHoursEditDayClosedSwitch) as SwitchMaterial

        val allViews = listOf(
            openingTimeContainerView,
            closingTimeContainerView,
            view.findViewById<View>(R.id.divider1),
            view.findViewById<View>(R.id.divider2),
            view.findViewById<View>(R.id.divider3)
        )

        // Seeded from the current minutes before the listener exists, so it has a value even if
        // setting isChecked below fires no callback.
        isClosed = currentOpeningMinute == null || currentClosingMinute == null

        // The switch is checked when the day is closed
        hoursOpenSwitch.setOnCheckedChangeListener { _, isOpen ->
            isClosed = isOpen
            // Checked means closed, so this branch handles closing the day.
            if (isOpen) {
                // isInitialized is still false during the isChecked call at the end of bindView,
                // so only a toggle on a shown view after setup logs the event.
                if (isInitialized && view.isShown) {
                    eventLogger.event("Profile Business Hour Single Day: Closed")
                }
            } else {
                // Opening a day that had no hours fills in default times so both rows show and
                // save a value, while existing minutes are kept.
                if (currentOpeningMinute == null) {
                    currentOpeningMinute = DayOfWeek.DEFAULT_OPENING_TIME_MINUTES
                }

                if (currentClosingMinute == null) {
                    currentClosingMinute = DayOfWeek.DEFAULT_CLOSING_TIME_MINUTES
                }
            }
            updateViewsVisible(allViews, !isClosed)
            updateTimeTextView(openingTimeValueTextView, currentOpeningMinute)
            updateTimeTextView(closingTimeValueTextView, currentClosingMinute)
        }
        // Setting the switch from the stored day runs the listener above whenever the checked
        // state changes, which applies visibility and time text.
        hoursOpenSwitch.isChecked = hoursForDay.isClosed()
        isInitialized = true
    }

    private fun updateViewsVisible(views: List<View>, isVisible: Boolean) {
        for (view in views) {
            view.visibleIf(isVisible)
        }
    }

    override fun hasUnsavedChanges(): Boolean {
        val originalHoursForDay = presenter.getHoursForDay(dayOfWeek)
        // Unsaved when the closed flag equals the original open flag, meaning the two disagree, or
        // when either minute differs from the presenter's copy.
        return isClosed == originalHoursForDay.isOpen
                || currentOpeningMinute != originalHoursForDay.openMinute
                || currentClosingMinute != originalHoursForDay.closeMinute
    }

    override fun handleBackPressed(): Boolean {
        eventLogger.event("Profile Business Hour Single Day: Back")
        // Returns true when the dialog takes over back handling, and false so the caller handles
        // back.
        return if (hasUnsavedChanges()) {
            presenter.showUnsavedChangesDialog(
                onSaveChanges = {
                    eventLogger.event("Profile Business Hour Single Day Save Changes: Save")
                    if (isClosed) {
                        presenter.onSingleDaySaveClicked(dayOfWeek, null, null)
                    } else {
                        presenter.onSingleDaySaveClicked(dayOfWeek, currentOpeningMinute, currentClosingMinute)
                    }

                },
                onDiscardChanges = {
                    eventLogger.event("Profile Business Hour Single Day Save Changes: Discard")
                    presenter.onBackPressed()
                }
            )
            true
        } else {
            false
        }
    }
}
