/*
 * Shows the opening question of the hours editor, with yes and no buttons that only forward the
 * choice to the presenter's matching handler, leaving the next step to the presenter. Back presses
 * fall through to the interface default, which returns false.
 */
package com.norrino.pros.profile.businesshours.edithours.pages

import android.view.View
import com.norrino.pros.R
import com.norrino.pros.profile.businesshours.edithours.ProfileBusinessHoursEditHoursPresenter

class ChooseAvailable247Page(val presenter: ProfileBusinessHoursEditHoursPresenter) :
    EditHoursPage {
    override val layoutId: Int
        get() = R.layout.view_profile_business_hours_edit_hours_start_page

    override fun bindView(view: View) {
        val yesButton = view.findViewById<View>(R.id.profileBusinessHoursOverviewEditHoursYesButton)
        val noButton = view.findViewById<View>(R.id.profileBusinessHoursOverviewEditHoursNoButton)
        yesButton.setOnClickListener { v: View? -> presenter.onInitialPageAvailable247YesButtonClicked() }
        noButton.setOnClickListener { v: View? -> presenter.onInitialPageAvailable247NoButtonClicked() }
    }
}
