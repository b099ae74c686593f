/*
 * Declares what the instant-connect screen must render: the lead data, error and status dialogs, a
 * countdown, expiry, and navigation to the lead screen with a lead id that may be null. It extends
 * the bottom navigation bar view.
 */
package com.norrino.pros.instantconnect

import androidx.annotation.StringRes
import com.norrino.pros.baseactivities.view.BottomNavigationBarView
import com.norrino.pros.instantconnect.webservice.model.InstantConnectLeadModel

interface InstantConnectView : BottomNavigationBarView {

    fun finish()

    fun setData(data: InstantConnectLeadModel)

    fun showInternalServerErrorDialog()

    fun showNetworkErrorDialog()

    fun showGenericErrorDialog()

    fun showAlreadyAccepted()

    fun showDeclined()

    fun startLeadActivity(
        leadId: Int?
    )

    fun showDialog(@StringRes titleId: Int, @StringRes messageId: Int, dismissAction: InstantConnectDialogDismissAction)

    fun setLeadId(id: Int)

    fun beginCountdown()

    fun leadExpired()

}
