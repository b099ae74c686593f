/*
 * Declares what the accept screen calls on its presenter: click handlers, lead refresh and header
 * binding steps, and saving and restoring state when the activity is recreated.
 */
package com.norrino.pros.opportunityleads

import android.os.Bundle
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter

interface OpportunityLeadAcceptPresenter : BottomNavPresenter<OpportunityLeadAcceptView> {

    fun userClickedEmailAddress()

    fun userClickedText()

    fun onCallButtonClicked()

    fun startLeadDetailsActivity()

    fun finishedRefreshingLead()

    fun refreshLead()

    fun refreshAfterLoad()

    fun bindHeaderData()

    fun onViewResumed()

    fun onSaveInstanceState(outState: Bundle)

    fun onRestoreInstanceState(savedInstanceState: Bundle)
}
