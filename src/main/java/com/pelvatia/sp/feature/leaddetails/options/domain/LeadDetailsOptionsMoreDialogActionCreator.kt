/*
 * Builds the actions for the lead details "more options" dialog. Each public method returns a
 * function that takes a dispatch function and a state getter, wrapped by authedAsyncAction. Each
 * one reads the lead and the service provider from the current AppState when it runs. sendEmail
 * opens an email client with a composed message. The two archive methods update the lead's archive
 * flag through the repository on an IO thread and report the outcome on the main thread through
 * dispatched actions.
 */
package com.pelvatia.sp.feature.leaddetails.options.domain

import android.content.ActivityNotFoundException
import android.content.res.Resources

import com.pelvatia.mobile.api.gateway.analytics.vo.ContactType
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.dialog.alert.ShowAlertDialog
import com.pelvatia.mobile.core.navigation.ResetBackstack
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.leads.domain.LeadsRepository
import com.pelvatia.sp.feature.leaddetails.options.ui.LeadDetailsOptionsMoreDialog
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.owner.ExternalIntentOwner
import com.pelvatia.sp.ui.leaddetails.LeadDetailsScreen
import com.pelvatia.sp.ui.leaddetails.LeadDetailsScreenActionCreator
import com.pelvatia.sp.ui.leaddetails.LeadDetailsScreenAnalytics
import com.pelvatia.sp.ui.leaddetails.LeadEmailTapped
import com.pelvatia.sp.ui.leads.LeadArchivedOrUnArchived
import com.pelvatia.sp.ui.leads.LeadsScreen
import com.pelvatia.sp.ui.leads.ToLeadScreenWithExistingLeads
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.delayedAction
import com.pelvatia.sp.util.isRaq
import com.google.android.material.snackbar.Snackbar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

@ApplicationScope
class LeadDetailsOptionsMoreDialogActionCreator @Inject constructor(
    private val leadDetailsScreenActionCreator: LeadDetailsScreenActionCreator,
    private val externalIntentOwner: ExternalIntentOwner,
    private val leadsRepository: LeadsRepository,
    val resources: Resources,
    private val analytics: ALAnalytics
) {
    /**
     * Missing values fall back to empty strings, and isRaq falls back to false, so a message is
     * still composed when no lead or provider is loaded.
     */
    fun sendEmail(): ((Any) -> Unit, () -> AppState) -> Unit {
        return authedAsyncAction {
            val lead = currentState.leadDetailsScreenState.lead

            val spName = currentState.session.sp?.name ?: ""
            val firstNameRecipient = lead?.customerInfo?.firstName ?: ""
            val category = lead?.category?.name ?: ""
            val isRaq = lead?.isRaq ?: false

            // RAQ leads use quote_title for both the subject and the body. Other leads use
            // lead_details_deal_title in the subject but deal_title in the body, and the body's
            // title is lowercased with the device's default locale.
            val leadTypeSubject = resources.getString(if (isRaq) R.string.quote_title else R.string.lead_details_deal_title)
            val leadTypeTitle = resources.getString(if (isRaq) R.string.quote_title else R.string.deal_title)
            val subject = resources.getString(R.string.lead_details_email_subject, leadTypeSubject)
            val body = resources.getString(R.string.lead_details_email_body, firstNameRecipient, spName, leadTypeTitle.lowercase(Locale.getDefault()), category)

            // Tracking happens before the client is opened, so the click is recorded even when no
            // email app can handle the request.
            dispatch(leadDetailsScreenActionCreator.trackContact(ContactType.EMAIL_CLICKED))

            val emailAddress = currentState.leadDetailsScreenState.lead?.customerInfo?.emailAddress ?: ""

            // If openEmailClient throws ActivityNotFoundException, neither LeadEmailTapped nor the
            // analytics call runs, and an error alert is shown instead.
            try {
                externalIntentOwner.openEmailClient(emailAddress, subject, body)
                dispatch(LeadEmailTapped)

                LeadDetailsScreenAnalytics.onEmailTapped(analytics, currentState, false)
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)

                dispatch(ShowAlertDialog(
                    title = resources.getString(R.string.dialog_title_error_email_client),
                    content = resources.getString(R.string.dialog_message_error_email_client),
                    positiveButtonText = "Ok"))
            }
        }
    }

    /**
     * This does nothing when the session has no service provider. On success no action is
     * dispatched, and any error shows the network error snackbar.
     */
    fun markLeadAsUnarchived(): ((Any) -> Unit, () -> AppState) -> Unit {
        return authedAsyncAction {
            currentState.session.sp?.let { serviceProvider ->
                val leadId = currentState.leadDetailsScreenState.leadId
                leadsRepository.updateLeadArchiveByServiceProviderId(serviceProvider.id, leadId, false)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({}, { dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), Snackbar.LENGTH_SHORT)) })
            }
        }
    }

    /**
     * This does nothing without a service provider. On failure it shows the archive error snackbar
     * rather than the generic network one.
     */
    fun markLeadAsArchived(): ((Any) -> Unit, () -> AppState) -> Unit {
        return authedAsyncAction {
            currentState.session.sp?.let { serviceProvider ->
                val leadId = currentState.leadDetailsScreenState.leadId
                leadsRepository.updateLeadArchiveByServiceProviderId(serviceProvider.id, leadId, true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // The success callback runs on the main thread because of observeOn,
                            // so these dispatches happen there.
                            dispatch(LeadArchivedOrUnArchived(leadId))
                            dispatch(ToLeadScreenWithExistingLeads)
                            // The backstack is read when the delayed action runs, about 1000 ms
                            // later, not when the lead was archived.
                            dispatch(delayedAction(asyncAction {
                                // After a second, drop the options dialog, lead details and leads screens from the backstack
                                val backstack = currentState.rootNavigation.backstack.filter {
                                    // Every occurrence of these three destinations is removed, and
                                    // the remaining entries keep their order.
                                    it != LeadDetailsOptionsMoreDialog && it != LeadDetailsScreen && it != LeadsScreen
                                }

                                dispatch(ResetBackstack(backstack))
                            }, 1000))
                        },
                                { dispatch(ShowSnackbar(resources.getString(R.string.snackbar_leads_archive_error), Snackbar.LENGTH_SHORT)) })
            }
        }
    }
}
