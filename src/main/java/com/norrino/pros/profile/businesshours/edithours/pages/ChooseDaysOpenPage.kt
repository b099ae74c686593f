/*
 * Lets the user pick which weekdays are open, with one toggle per DayOfWeek found through its
 * buttonLayoutId. bindView checks each toggle from the presenter's hours for that day and counts
 * the open ones. Each later toggle reports the change to the presenter and moves the count up or
 * down. The Next button is enabled only while the count is above zero.
 */
package com.norrino.pros.profile.businesshours.edithours.pages

import android.view.View
import android.widget.CompoundButton
import android.widget.ToggleButton
import com.norrino.pros.R
import com.norrino.pros.profile.businesshours.edithours.ProfileBusinessHoursEditHoursPresenter
import com.norrino.pros.profile.models.DayOfWeek
import com.norrino.pros.utilities.kotlinextensions.enable

class ChooseDaysOpenPage(val presenter: ProfileBusinessHoursEditHoursPresenter) :
    EditHoursPage {
    override val layoutId: Int
        get() = R.layout.view_profile_business_hours_edit_hours_days_open_page

    override fun bindView(view: View) {
        for (dayOfWeek in DayOfWeek.values()) {
            val buttonView = view.findViewById<ToggleButton>(dayOfWeek.buttonLayoutId)
            if (presenter.getHoursForDay(dayOfWeek).isOpen) {
                enabledButtonCount++
            }
            // The checked state is set before the listener is attached, so restoring it does not
            // call the presenter.
            buttonView.isChecked = presenter.getHoursForDay(dayOfWeek).isOpen
            buttonView.setOnCheckedChangeListener { button: CompoundButton?, isChecked: Boolean ->
                if (isChecked) {
                    presenter.onDaysOpenDayOfWeekEnabled(dayOfWeek)
                    view.findViewById<View>(R.id.profileBusinessHoursEditHoursDaysOpenNextButton).enable()
                    enabledButtonCount++
                } else {
                    presenter.onDaysOpenDayOfWeekDisabled(dayOfWeek)
                    enabledButtonCount--
                }
                updateNextButtonEnabled(view)
            }
        }
        updateNextButtonEnabled(view)
        view.findViewById<View>(R.id.profileBusinessHoursEditHoursDaysOpenNextButton)
            .setOnClickListener { v: View? -> presenter.onDaysOpenNextButtonClicked() }
    }

    private var enabledButtonCount = 0
    /**
     * The presenter is told first. The interface default then returns false, so the back press is
     * not consumed here.
     */
    override fun handleBackPressed(): Boolean {
        presenter.onChooseDaysOpenBackButtonPressed()
        return super.handleBackPressed()
    }

    private fun updateNextButtonEnabled(view: View) {
        val nextButton = view.findViewById<View>(R.id.profileBusinessHoursEditHoursDaysOpenNextButton)
        nextButton.isEnabled = enabledButtonCount > 0
    }
}
