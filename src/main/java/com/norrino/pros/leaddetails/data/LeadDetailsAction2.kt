/*
 * Defines a closed set of actions, some carrying plain data such as intents, texts or leads, and
 * some carrying callbacks that the handler invokes to report a permission outcome back; because
 * the class is sealed, a `when` over it can cover every subtype without an else branch.
 */
package com.norrino.pros.leaddetails.data

import android.content.Intent
import androidx.annotation.StringRes
import com.karumi.dexter.PermissionToken
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.profile.overview.AlertData

sealed class LeadDetailsAction2 {
    /**
     * setResultOk defaults to false, so a bare Finish() carries no OK flag.
     */
    data class Finish(val setResultOk: Boolean = false) : LeadDetailsAction2()
    /**
     * Holds a string resource id rather than literal text.
     */
    data class ShowLoadingDialog(@StringRes val text: Int) : LeadDetailsAction2()
    data object DismissLoadingDialog : LeadDetailsAction2()
    data class ShowLeadsStatusesModal(val statuses: List<StatusInfo>) : LeadDetailsAction2()
    data object NavigateToContactsPermissionSettings : LeadDetailsAction2()
    data class NavigateToAddToCalendar(val intent: Intent) : LeadDetailsAction2()
    data class NavigateToAddContact(val intent: Intent) : LeadDetailsAction2()
    data class GenericError(val message: String) : LeadDetailsAction2()
    data class NavigateToMapDetails(val fullAddress: String) : LeadDetailsAction2()
    data class NavigateToMoreOptions(val moreOptions: List<MoreOptionsItem>) : LeadDetailsAction2()
    /**
     * The handler must invoke the callback with the permission status, or the sender never learns
     * it.
     */
    data class CheckPermissionToReadContacts(val onPermissionStatusResponse: (Boolean) -> Unit) : LeadDetailsAction2()
    /**
     * Equality of these data classes compares the lambda references, so two requests with fresh
     * lambdas are never equal.
     */
    data class RequestPermissionToReadContacts(
        val granted: () -> Unit,
        val denied: (Boolean) -> Unit,
        val shouldShowRationale: (PermissionToken) -> Unit,
    ) : LeadDetailsAction2()

    data class ShowAlertData(val alertData: AlertData) : LeadDetailsAction2()
    data class NavigateToCreditTicketRequest(val lead: SpLead) : LeadDetailsAction2()
    /**
     * The note is nullable, so this action can carry only a lead.
     */
    data class NavigateToEditNote(val lead: SpLead, val note: LeadActivity?) : LeadDetailsAction2()
}
