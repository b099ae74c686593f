/*
 * Shows one row per weekday with its name and hours range, all read from the presenter, and sends
 * row taps, the done button and back presses to the presenter. It keeps no state of its own, and
 * all text is filled in when bindView runs.
 */
package com.norrino.pros.profile.businesshours.edithours.pages

import android.view.View
import com.norrino.pros.R
import com.norrino.pros.databinding.IncludeProfileBusinessHoursDayOfWeekBinding
import com.norrino.pros.databinding.ViewProfileBusinessHoursChooseDaysToEditPageBinding
import com.norrino.pros.profile.businesshours.edithours.ProfileBusinessHoursEditHoursPresenter
import com.norrino.pros.profile.models.DayOfWeek

class ListOfDaysToEditPage(
    val presenter: ProfileBusinessHoursEditHoursPresenter
) :
    EditHoursPage {
    override val layoutId: Int
        get() = R.layout.view_profile_business_hours_choose_days_to_edit_page

    override fun bindView(view: View) {
        val binding = ViewProfileBusinessHoursChooseDaysToEditPageBinding.bind(view)
        binding.profileBusinessHoursOverviewEditHoursDailyHoursDoneButton.setOnClickListener {
            presenter.onListOfDaysDoneClicked()
        }

        // All seven day rows are wired the same way from this day-to-binding map.
        mapOf<DayOfWeek, IncludeProfileBusinessHoursDayOfWeekBinding>(
            DayOfWeek.Monday to binding.businessHoursMondayContainer,
            DayOfWeek.Tuesday to binding.businessHoursTuesdayContainer,
            DayOfWeek.Wednesday to binding.businessHoursWednesdayContainer,
            DayOfWeek.Thursday to binding.businessHoursThursdayContainer,
            DayOfWeek.Friday to binding.businessHoursFridayContainer,
            DayOfWeek.Saturday to binding.businessHoursSaturdayContainer,
            DayOfWeek.Sunday to binding.businessHoursSundayContainer,
        ).forEach { (dayOfWeek, dayBinding) ->
            dayBinding.root.setOnClickListener {
                // Hours are fetched at tap time, so the page that opens gets the presenter's hours
                // at that moment, not the hours from when the list was bound.
                presenter.onListOfDaysDayClicked(dayOfWeek, presenter.getHoursForDay(dayOfWeek))
            }
            dayBinding.businessHoursDayOfWeekTitleTextView.text =
                presenter.getResourceProvider().getString(dayOfWeek.displayTextId)
            dayBinding.businessHoursDayOfWeekRangeTextView.text = presenter.getHoursRangeText(dayOfWeek)
        }
    }

    override fun handleBackPressed(): Boolean {
        // The presenter is told first, and the return value comes from the interface's default.
        presenter.onListOfDaysToEditBackPressed()
        return super.handleBackPressed()
    }
}
