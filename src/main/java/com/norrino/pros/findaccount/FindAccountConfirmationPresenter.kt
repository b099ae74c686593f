/*
 * Actions forwarded from the confirmation screen's link, help and back controls, plus the recovery
 * test-flag query.
 */
package com.norrino.pros.findaccount

import com.norrino.pros.mvp.MvpPresenter

interface FindAccountConfirmationPresenter : MvpPresenter<FindAccountConfirmationView> {

    fun didNotReceiveLink()

    fun callCustomerService()

    fun unifiedAccountRecoveryTestEnabled(): Boolean

    fun onBackPressed()
}
