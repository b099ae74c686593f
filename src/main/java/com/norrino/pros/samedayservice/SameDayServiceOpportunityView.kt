/*
 * Lists what a presenter can ask of the opportunity screen: text and visibility updates, dialogs,
 * timer display, navigation, map layout and permission prompts. Dialog methods take Kotlin
 * lambdas, so the view reports the user's choice by invoking the matching lambda instead of
 * returning a value. Only getToken, calculateMapBoxMargins and
 * shouldShowRequestPermissionRationale return data; every other method returns Unit.
 */
package com.norrino.pros.samedayservice

import android.graphics.Rect
import android.text.Spanned
import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.data.SpLead
import java.util.Date

interface SameDayServiceOpportunityView : BottomNavView {

    // View Ops
    fun init()
    fun setDriveTimeText(text: String)
    fun setDateText(dateText: String?)
    fun setLocationText(location: String?)
    fun setOutsideServiceLocationTextViewShown(shown: Boolean)
    fun setProjectDetailsShown(shown: Boolean)
    /**
     * The two overloads differ only in input: a Spanned carries already-formatted HTML text, while
     * the nullable String below carries plain text.
     */
    fun setProjectDetailsText(projectDetailsHTML: Spanned)
    fun setProjectDetailsText(projectDetailsText: String?)
    fun setTaskNameText(taskName: String?)
    fun setProjectDetailsWhatTimeArriveText(text: String)
    fun setLoadingOverlayShown(shown: Boolean)
    /**
     * Neither callback takes arguments, so a caller that needs appointmentTime inside a callback
     * has to capture it in the lambda itself.
     */
    fun showConfirmAppointmentDialog(
        message: String?,
        appointmentTime: Date,
        positiveCallback: () -> Unit,
        negativeCallback: () -> Unit
    )

    // Loading Dialog Ops
    fun showLoadingDialog(message: Int)
    fun dismissLoadingDialog()

    // Error Dialog Ops
    fun showErrorDialog(title: String, message: String)
    fun showErrorView(title: String, message: String)
    fun showErrorView()

    // Timer Ops
    fun playSound()
    /**
     * Takes whole seconds, while setTotalTimerTimeSeconds and updateElapsedMillis take Float
     * values.
     */
    fun animateInitialTimerValue(timeLeftSeconds: Int, totalTimeSeconds: Int)
    fun setTotalTimerTimeSeconds(remainingTime: Float)
    fun setTimeExpireText(text: String)
    fun setTimeZoneText(text: String)
    fun setTimeExpireTextColor(color: Int)
    fun showExpiredView()
    fun showTooSlowView(message: String)
    fun updateElapsedMillis(elapsedMillis: Float)
    fun updateTimerColor(color: Int)

    // Request ops
    fun getToken(): String?
    fun navigateToAlreadyAcceptedActivity(srOid: Long)
    fun navigateToConfirmationActivity(lead: SpLead, driveTime: Int?)
    fun navigateToLogin()

    // Location Ops
    fun getMapAsync()
    fun calculateMapBoxMargins(): Rect
    fun updateToNotToday()
    fun openSelectTimePanel()
    fun closeSelectTimePanel()

    // Permission Ops
    fun shouldShowRequestPermissionRationale(): Boolean
    fun showNiceAskLocationPermissionDialog(okCallback: () -> Unit)
    fun showEnableLocationFeatureDialog(goToSettingsCallback: () -> Unit)

    fun setPotentialLeadAppointmentTimeAdapter(adapter: PotentialLeadAppointmentTimeRVAdapter)
    fun setClickListeners()
    fun launchOppCenter()
    fun showDeclinedView()
    fun executeOnUIThread(function: () -> Unit)
}
