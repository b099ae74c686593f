package com.norrino.pros.leaddetails

import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.postcall.NextStepsAppointmentReminderPresenter
import com.norrino.pros.postcall.NextStepsReminderPresenter
import com.norrino.sharedcomponents.PhoneCallLog

/**
 * One presenter instance serves as the adapter, more-actions and reminder listener at once.
 */
interface LeadDetailsPresenter2 : BottomNavPresenter<LeadDetailsView2>,
    LeadDetailsAdapter2.Listener, LeadDetailsMoreActionsView.LeadDetailsMoreActionsPresenter,
    NextStepsReminderPresenter, NextStepsAppointmentReminderPresenter {

    // =====================================================================================
    // region UI Models
    // =====================================================================================

    interface ExpandCollapseBottomSheet {
        val collapsedTitle: String
        val expandedTitle: String
        val onCollapse: () -> Unit
        val onExpand: () -> Unit
        /**
         * Defaults to true via an interface getter; Contact does not override it, so a contact
         * sheet always starts expanded.
         */
        val isExpandedByDefault: Boolean
            get() = true
    }

    /**
     * Sealed, so a when over bottom sheets stays exhaustive; new kinds must be subclasses in the
     * same package and module.
     */
    sealed class BottomSheet {

        /**
         * Holds separate timestamp and title pairs for the collapsed and expanded states.
         */
        data class Contact(
            val collapsedTimestamp: String,
            override val collapsedTitle: String,
            val expandedTimestamp: String,
            override val expandedTitle: String,
            val showMessage: Boolean,
            val onMessage: () -> Unit,
            val showText: Boolean,
            val onText: () -> Unit,
            val showEmail: Boolean,
            val onEmail: () -> Unit,
            val onMarkAsCalled: () -> Unit,
            val onCall: () -> Unit,
            val showReminder: Boolean,
            val onEditReminder: () -> Unit,
            val timeSinceReminderText: String,
            val hasConsumerPhoneNumber: Boolean,

            override val onExpand: () -> Unit,
            override val onCollapse: () -> Unit,

            ) : BottomSheet(), ExpandCollapseBottomSheet

    }

    // =====================================================================================
    // endregion UI Models
    // =====================================================================================

    fun showSendQuickMessageView(phoneCallLog: PhoneCallLog? = null)
}
