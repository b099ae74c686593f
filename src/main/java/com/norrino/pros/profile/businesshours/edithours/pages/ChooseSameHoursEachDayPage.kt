/*
 * Asks whether every open day shares the same hours, and forwards the yes or no answer to the
 * presenter's matching handler. On back, the presenter is told through
 * onSameHoursEachDayBackClicked. The interface default then returns false, which leaves the press
 * unconsumed.
 */
package com.norrino.pros.profile.businesshours.edithours.pages

import android.view.View
import com.norrino.pros.R
import com.norrino.pros.profile.businesshours.edithours.ProfileBusinessHoursEditHoursPresenter

class ChooseSameHoursEachDayPage(val presenter: ProfileBusinessHoursEditHoursPresenter) :
    EditHoursPage {
    override val layoutId: Int
        get() = R.layout.view_profile_business_hours_same_hours_each_day_page

    override fun bindView(view: View) {
        val yesButton = view.findViewById<View>(R.id.profileBusinessHoursEditHoursSameHoursEachDayYesButton)
        val noButton = view.findViewById<View>(R.id.profileBusinessHoursEditHoursSameHoursEachDayNoButton)
        yesButton.setOnClickListener { v: View? -> presenter.onSameHoursEachDayYesButtonClicked() }
        noButton.setOnClickListener { v: View? -> presenter.onSameHoursEachDayNoButtonClicked() }
    }

    override fun handleBackPressed(): Boolean {
        presenter.onSameHoursEachDayBackClicked()
        return super.handleBackPressed()
    }
}
