/*
 * Backs the screen where the user picks which phone and which email a payment request goes to. The
 * constructor copies the given maps of contact value to selected flag. attachView shows them to
 * the view, adding a "do not email" choice when both phones and emails exist. The select handlers
 * keep at most one entry per map true, and onSaveClicked returns both maps to the view.
 */
package com.norrino.pros.payment.payforall.request

import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.mvp.MvpPresenter
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.di.ResourceProvider

interface UpdateNonHaPaymentRequestContactMethodsPresenter :
    MvpPresenter<UpdateNonHaPaymentRequestContactMethodsView> {
    fun onSaveClicked()
    fun onBackPressed()
    fun onPhoneSelected(selected: String)
    fun onEmailSelected(selected: String)

    class Default(
        schedulers: SchedulerProvider,
        coroutines: CoroutineProvider,
        phones: Map<String, Boolean>,
        emails: Map<String, Boolean>,
        private val eventLogger: EventLogger,
        private val resourceProvider: ResourceProvider
    ) : BasePresenter<UpdateNonHaPaymentRequestContactMethodsView>(
        schedulerProvider = schedulers,
        coroutineProvider = coroutines
    ), UpdateNonHaPaymentRequestContactMethodsPresenter {

        // toMutableMap copies, so the maps the caller passed in are never changed by the select
        // handlers.
        private val phones = phones.toMutableMap()
        private val emails = emails.toMutableMap()

        // Read once at construction; the same string is shown as an email choice and later
        // compared against in onEmailSelected.
        private val doNotSendEmailLabel =
            resourceProvider.getString(R.string.payment_request_do_not_email)

        override fun attachView(mvpView: UpdateNonHaPaymentRequestContactMethodsView) {
            super.attachView(mvpView)

            eventLogger.onPageView("ObriDex Pay Review Update Contacts")

            val hasPhones = phones.isNotEmpty()
            val hasEmails = emails.isNotEmpty()

            // The "do not email" entry is shown selected only when no real email is selected: for
            // emails {a:false, b:false} with at least one phone, the view gets {a:false, b:false,
            // label:true}.
            val hideEmail = hasPhones && hasEmails && emails.all { !it.value }

            // The plus operator builds a new map, so the label entry reaches the view but never
            // enters the emails map that onSaveClicked returns.
            val finalEmails = if (hasPhones && hasEmails) {
                emails + (doNotSendEmailLabel to hideEmail)
            } else {
                emails
            }

            view?.showContactMethods(
                phones = phones,
                emails = finalEmails
            )
        }

        override fun onBackPressed() {
            eventLogger.event("ObriDex Pay Review Update Contacts: Back")
        }

        override fun onPhoneSelected(selected: String) {
            eventLogger.event("ObriDex Pay Review Update Contacts: Change Phone")
            // Sets each entry to whether its key equals selected, so exactly the chosen phone ends
            // up true; a value not in the map clears them all.
            phones.forEach { entry -> phones[entry.key] = entry.key == selected }
        }

        override fun onEmailSelected(selected: String) {
            if (selected == doNotSendEmailLabel) {
                eventLogger.event("ObriDex Pay Review Update Contacts: Toggle Off Email")
                // Choosing the label clears every email, leaving only phones selected when the
                // result is saved.
                emails.forEach { entry -> emails[entry.key] = false }
            } else {
                eventLogger.event("ObriDex Pay Review Update Contacts: Change Email")
                emails.forEach { entry -> emails[entry.key] = entry.key == selected }
            }
        }

        override fun onSaveClicked() {
            eventLogger.event("ObriDex Pay Review Update Contacts: Save")
            // Hands back the presenter's own mutable maps with their current selections, not
            // copies.
            view?.finishAndReturn(phones, emails)
        }

        // region TESTING
        fun getPhonesForTesting() = phones
        fun getEmailsForTesting() = emails
        // endregion

    }

}
