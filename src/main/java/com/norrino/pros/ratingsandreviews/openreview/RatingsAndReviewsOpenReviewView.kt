/*
 * Lists the calls the presenter makes on the review-request screen: contact import and permission
 * steps, field errors, messages, progress, SMS launch and button state.
 */
package com.norrino.pros.ratingsandreviews.openreview

import android.net.Uri
import android.view.View
import com.norrino.pros.baseactivities.view.BottomNavView

interface RatingsAndReviewsOpenReviewView : BottomNavView {
    fun launchImportContactIntent()
    fun populateContactFromUri(uri: Uri)
    fun showContactsPermissionRationaleDialog()
    fun requestContactsPermission()
    fun showOpenReviewCoachmark(onGlobalLayoutCallback: (View) -> Unit)
    fun setPhoneErrorText(errorText: String)
    fun setEmailErrorText(errorText: String)
    fun showMessage(title: String, message: String, isError: Boolean, exitOnDismiss: Boolean)
    fun showProgress()
    fun hideProgress()
    /**
     * Returns false when no app can take the sms: intent.
     */
    fun sendText(phone: String, smsContent: String): Boolean
    fun toggleSendButtonEnabled(isEnabled: Boolean)
    fun clearFields()
}
