/*
 * Drives a single message detail screen. It decides whether the signed-in user sent or received
 * the message, fills the view's fields to match and controls whether replying is offered. On
 * creation it marks a received, unread message as read in the background. The view reference is
 * nullable and is cleared on destroy, so every later view update becomes a no-op. The signed-in
 * user's entityId is compared against the message's from and to ids to make each choice.
 */
package com.norrino.pros.leaddetails.views.leadmessage

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.BottomNavigationBarView
import com.norrino.pros.baseactivities.view.presenter.DefaultBottomNavigationViewPresenter
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.DateUtility

/**
 * The message and lead are fixed for the presenter's life. Only the view reference changes.
 */
class DefaultLeadMessageDetailViewPresenter(
        private val messageLeadActivity : LeadActivity,
        private var view: LeadMessageDetailView?,
        mvpView: BottomNavigationBarView,
        private val leadDetailsManager: LeadDetailsManager,
        private val spLead: SpLead,
        private val spInfoManager: SpInfoManager,
        private val dateUtility: DateUtility,
        schedulerProvider: SchedulerProvider
) : DefaultBottomNavigationViewPresenter(mvpView, schedulerProvider), LeadMessageDetailViewPresenter {

    /**
     * Only messages that are unviewed and not sent by the current user are marked. The call runs
     * on the io scheduler, failures are turned into completion, and the result is not observed.
     */
    override fun onViewCreated() {
        // mark the message as read
        if (!messageLeadActivity.isViewed &&
                messageLeadActivity.fromUserId != spInfoManager.requireSpInfo().entityId) {

            leadDetailsManager.markCommAsRead(messageLeadActivity)
                    .subscribeOn(schedulerProvider.io())
                    .onErrorComplete()
                    .subscribe()
        }
    }

    override fun onViewPaused() {

    }

    override fun onViewDestroyed() {
        // The view is cleared before the base teardown so that any later bind calls find null and
        // do nothing.
        view = null
        super.onViewDestroyed()
    }

    override fun bindMessageData() {
        // The name is first and last joined by a space; for example, "Ana" and "Ruiz" give "Ana
        // Ruiz".
        val customerName = spLead.consumerFirstName + " " +  spLead.consumerLastName
        // When the current user is the sender, "You" goes in From and the customer in To, with the
        // sent label. Otherwise the roles swap and the received label is used.
        if (messageLeadActivity.fromUserId == spInfoManager.requireSpInfo().entityId) {
            // Show user label with the customer information as recipient
            view?.apply {
                setMessageFrom("You")
                setMessageTo(customerName)
                setMessageDateLabel(R.string.lead_message_detail_sent)
            }
        }
        else {
            // Show customer label with user as recipient
            view?.apply {
                setMessageFrom(customerName)
                setMessageTo("You")
                setMessageDateLabel(R.string.lead_message_detail_received)
            }
        }
        view?.apply {
            setMessageDate(dateUtility.formatLeadLongDateAndTime(messageLeadActivity.createDate))
            setMessageSubject(messageLeadActivity.subject)
            setMessageBody(messageLeadActivity.message)
        }
    }

    override fun bindReplyMenu() {
        // Reply is shown only when the message's recipient id equals the current user's entityId.
        view?.showReply(messageLeadActivity.toUserId == spInfoManager.requireSpInfo().entityId)
    }

    override fun userClickedReply() {
        view?.startReplyToMessageActivity(spLead, messageLeadActivity)
    }

}
