package com.norrino.pros.leaddetails

import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.postcall.NextStepsAppointmentReminderPresenter
import com.norrino.pros.postcall.NextStepsReminderPresenter
import com.norrino.sharedcomponents.PhoneCallLog

interface LeadDetailsPresenter2: BottomNavPresenter<LeadDetailsView2>,
                                 LeadDetailsAdapter2.Listener,
                                 LeadDetailsMoreActionsView.LeadDetailsMoreActionsPresenter,
                                 NextStepsReminderPresenter,
                                 NextStepsAppointmentReminderPresenter {

    /**
     * The call log is optional; callers with no preceding call omit it and pass null.
     */
    fun showSendQuickMessageView(phoneCallLog: PhoneCallLog? = null)

    abstract class BottomSheet {
        // Equality and hashCode include the callback lambdas, which compare by identity, so two
        // instances built with fresh lambdas are never equal even when all text fields match.
        data class AppointmentReminder(override val collapsedTitle: String,
                                       override val expandedTitle: String,
                                       val timestamp: String,
                                       val showMessage: Boolean,
                                       val onMessage: () -> Unit,
                                       val showText: Boolean,
                                       val onText: () -> Unit,
                                       val showEmail: Boolean,
                                       val onEmail: () -> Unit,
                                       val onCall: () -> Unit,
                                       val onRequestPayment: () -> Unit,
                                       val onEditReminder: () -> Unit,
                                       val hasConsumerPhoneNumber: Boolean,
                                       override val onExpand: () -> Unit,
                                       override val onCollapse: () -> Unit) : BottomSheet(), ExpandCollapseBottomSheet
    }

    interface ExpandCollapseBottomSheet {
        val collapsedTitle: String
        val expandedTitle: String
        val onExpand: () -> Unit
        val onCollapse: () -> Unit
        /**
         * Defaults to expanded; AppointmentReminder does not override this, so it opens expanded
         * unless an implementer returns false.
         */
        fun isExpandedByDefault() = true
    }
}
