/*
 * Final confirmation page whose only action is a close button that notifies the presenter, with
 * back handling passed to the interface default.
 */
package com.norrino.pros.profile.businesshours.edithours.pages

import android.view.View
import com.norrino.pros.R
import com.norrino.pros.profile.businesshours.edithours.ProfileBusinessHoursEditHoursPresenter

class YoureAllSetPage(val presenter: ProfileBusinessHoursEditHoursPresenter) : EditHoursPage {
    override fun handleBackPressed(): Boolean {
        return super.handleBackPressed()
    }

    override val layoutId: Int
        get() = R.layout.view_profile_business_hours_edit_hours_youre_all_set_page

    override fun bindView(view: View) {
        // The close button is the only view bound on this page.
        view.findViewById<View>(R.id.profileBusinessHoursOverviewEditHoursYoureAllSetCloseButton).setOnClickListener {
            presenter.onYoureAllSetCloseClicked()
        }
    }
}
