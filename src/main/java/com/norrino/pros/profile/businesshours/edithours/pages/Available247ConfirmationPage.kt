/*
 * Shows the page confirming round-the-clock availability. Its only interaction is the close
 * button, which reports to the presenter through on247ConfirmedCloseClicked; back presses use the
 * interface default and are not consumed.
 */
package com.norrino.pros.profile.businesshours.edithours.pages

import android.view.View
import com.norrino.pros.R
import com.norrino.pros.profile.businesshours.edithours.ProfileBusinessHoursEditHoursPresenter

class Available247ConfirmationPage(val presenter: ProfileBusinessHoursEditHoursPresenter) :
    EditHoursPage {
    override val layoutId: Int
        get() = R.layout.view_profile_business_hours_available_24_7_confirmation_page

    override fun bindView(view: View) {
        val closeButton =
            view.findViewById<View>(R.id.profileBusinessHoursOverviewEditHours247ConfirmedCloseButton)
        closeButton.setOnClickListener { v: View? -> presenter.on247ConfirmedCloseClicked() }
    }
}
