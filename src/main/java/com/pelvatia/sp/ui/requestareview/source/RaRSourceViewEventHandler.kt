/*
 * Turns taps on the source screen into store dispatches and analytics events. Navigation taps
 * dispatch actions built by the injected action creators. Selection taps also log selectionTapped
 * with a label read from resources. The phone contacts tap first requests READ_CONTACTS. If it is
 * granted, ContactInfoOwner delivers contact fields through callbacks, and onDataReturned writes
 * them into RaREmailScreen inputs as UpdateInputText actions.
 */
package com.pelvatia.sp.ui.requestareview.source

import android.Manifest
import android.content.Context
import android.content.res.Resources
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.edittext.UpdateInputText
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.owner.ContactInfoOwner
import com.pelvatia.sp.owner.HaMessagingOwner
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.RaREmailScreen
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.RaREmailScreenActionCreator
import com.pelvatia.sp.ui.requestareview.leadselection.LeadSelectionScreenActionCreator
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.tbruyelle.rxpermissions.RxPermissions
import javax.inject.Inject

/**
 * One instance serves the whole application scope, so methods that need a Context or
 * HaMessagingOwner take it as a parameter and never store it.
 */
@ApplicationScope
class RaRSourceViewEventHandler @Inject constructor(
        private val store: Store<AppState, Any>,
        private val leadSelectionScreenActionCreator: LeadSelectionScreenActionCreator,
        private val raRSourceScreenActionCreator: RaRSourceScreenActionCreator,
        private val raREmailScreenActionCreator: RaREmailScreenActionCreator,
        private val contactInfoOwner: ContactInfoOwner,
        private val rxPermissions: RxPermissions,
        private val resources: Resources,
        private val analytics: ALAnalytics
) {

    fun toolbarBackTapped() {
        store.dispatch(GoBack())
    }

    fun retryTapped() {
        store.dispatch(raRSourceScreenActionCreator.fetchLeads())
    }

    fun leadsTapped() {
        // Analytics reads currentState after the dispatch, so it sees whatever state the dispatch
        // has produced by then.
        store.dispatch(leadSelectionScreenActionCreator.toLeadSelectionScreen())
        RaRSourceScreenAnalytics.selectionTapped(analytics, store.currentState(), resources.getString(R.string.rar_source_recent_leads))
    }

    fun manualEntryTapped() {
        store.dispatch(raREmailScreenActionCreator.toRaRDeliveryMethodScreen())
        RaRSourceScreenAnalytics.selectionTapped(analytics, store.currentState(), resources.getString(R.string.rar_source_manual_enter))
    }

    fun phoneContactsTapped(context: Context, haMessagingOwner: HaMessagingOwner) {
        // The permission result arrives through this subscription, which is not kept. The
        // selection event logged below the block does not wait for it.
        rxPermissions.request(Manifest.permission.READ_CONTACTS).subscribe { permissionGranted ->
            if (permissionGranted) {
                // Each callback routes one contact field to one input id: phone, email, first
                // name, then last name, in the order the arguments are given.
                contactInfoOwner.getInformationFromContact(
                        ContactInfoOwner.ContactInfoRequestType.RAR,
                        { onDataReturned(R.id.phone_input, it) },
                        { onDataReturned(R.id.email_input, it) },
                        { onDataReturned(R.id.first_name_input, it) },
                        { onDataReturned(R.id.last_name_input, it) },
                        context,
                        haMessagingOwner
                )
                RaRSourceScreenAnalytics.phoneContactsTapped(analytics, store.currentState())
            } else {
                // When permission is denied, no contact lookup happens. Only a snackbar with the
                // permissions message is dispatched.
                store.dispatch(ShowSnackbar(resources.getString(R.string.contact_permissions), 0))
            }
        }
        // This runs on every tap, whether or not permission is granted.
        RaRSourceScreenAnalytics.selectionTapped(analytics, store.currentState(), resources.getString(R.string.rar_source_phone_contacts))
    }

    fun onDataReturned(viewId: Int, data: String?) {
        // A null field is skipped, so the matching input keeps its current text rather than being
        // overwritten.
        if (data != null) {
            store.dispatch(UpdateInputText(RaREmailScreen, viewId, data, true))
        }
    }

}
