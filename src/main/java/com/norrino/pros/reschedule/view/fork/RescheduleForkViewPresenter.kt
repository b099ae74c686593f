/*
 * Contract for the reschedule fork screen: the view reports which of the two paths the user chose.
 */
package com.norrino.pros.reschedule.view.fork

import com.norrino.pros.baseactivities.view.presenter.BottomNavigationViewPresenter

interface RescheduleForkViewPresenter : BottomNavigationViewPresenter {
    fun onUserClickedProposeNewTimes()
    fun onUserClickedUpdateAppointmentTime()
}
