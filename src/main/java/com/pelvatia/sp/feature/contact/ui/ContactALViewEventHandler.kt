/*
 * Turns user taps on the contact screen into store dispatches, external app launches and analytics
 * events. Most handlers act first and then report an analytics event built from the store's
 * current state, so the event reflects the state at the moment of the tap. Email is the exception:
 * it logs before trying to open a mail app, so the tap is still recorded if that fails. The back
 * tap only dispatches navigation and sends no event.
 */
package com.pelvatia.sp.feature.contact.ui

import android.content.ActivityNotFoundException
import android.content.res.Resources

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.dialog.alert.ShowAlertDialog
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.contact.domain.ContactALScreenActionCreator
import com.pelvatia.sp.owner.ExternalIntentOwner
import com.pelvatia.sp.ui.web.ToWebScreen

import io.intercom.android.sdk.Intercom

import javax.inject.Inject

import timber.log.Timber

@ApplicationScope
class ContactALViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val contactALScreenActionCreator: ContactALScreenActionCreator,
    private val externalIntentOwner: ExternalIntentOwner,
    private val resources: Resources,
    private val analytics: ALAnalytics
) {

    /*
        ---Shared---
     */
    fun onToolbarBackTapped() {
        store.dispatch(GoBack())
    }

    /*
        ---Ad Live Chat---
     */
    fun onViewTappedToOpenIntercom(unreadMsgs: Boolean) {
        // The messenger opens before tracking, and the unread flag is used only to label the
        // analytics event.
        Intercom.client().displayMessenger()
        store.currentState().let { ContactALScreenAnalytics.liveChatTapped(analytics, it, unreadMsgs) }
    }

    /*
        ---Account Manager---
     */
    fun onContactEmailTapped(email: String, isCsm: Boolean) {
        // Logged before the intent attempt, so a device without a mail app still records the tap.
        store.currentState().let { ContactALScreenAnalytics.emailALTapped(analytics, it, isCsm) }
        try {
            externalIntentOwner.openEmailClient(email)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
            store.dispatch(
                ShowAlertDialog(
                    content = resources.getString(R.string.dialog_message_error_email_client),
                    title = resources.getString(R.string.dialog_title_error_email_client),
                    positiveButtonText = "Ok"
                )
            )
        }
    }

    fun onContactPhoneTapped(phone: String, isCsm: Boolean) {
        // The dialer launches first, and the analytics call then records which kind of contact was
        // tapped.
        externalIntentOwner.openDialer(phone)
        store.currentState().let { ContactALScreenAnalytics.phoneALTapped(analytics, it, isCsm) }
    }

    /*
        ---Articles and FAQ---
     */
    fun onArticleAndFaqBtnTapped(url: String, analyticsDescription: String) {
        // Navigation to the web screen is dispatched before tracking, and the description string
        // is used only for the analytics event.
        store.dispatch(ToWebScreen(url, true))
        store.currentState().let { ContactALScreenAnalytics.intercomViewArticleTapped(analytics, it, analyticsDescription) }
    }

    /*
        ---Advertise With Us---
     */
    fun onAdvertiseWithUsTapped() {
        // The action creator builds the action and this handler dispatches it, so any request
        // logic stays outside this class.
        store.dispatch(contactALScreenActionCreator.sendAdvertiseWithUs())
        store.currentState().let { ContactALScreenAnalytics.advertiseWithUsTapped(analytics, it) }
    }
}
