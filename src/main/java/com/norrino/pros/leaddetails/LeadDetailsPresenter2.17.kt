package com.norrino.pros.leaddetails

import android.os.Parcelable
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.postcall.NextStepsAppointmentReminderPresenter
import com.norrino.pros.postcall.NextStepsReminderPresenter
import com.norrino.pros.postcall.Reminder
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * One presenter receives the adapter, more-actions and both reminder callbacks.
 */
interface LeadDetailsPresenter2: BottomNavPresenter<LeadDetailsView2>, LeadDetailsAdapter2.Listener,
    LeadDetailsMoreActionsView.LeadDetailsMoreActionsPresenter, NextStepsReminderPresenter, NextStepsAppointmentReminderPresenter {

    /**
     * Every flag defaults to false, so only flags passed explicitly are on.
     */
    data class LeadDetailsButtons(
        val call: Boolean = false,
        val message: Boolean = false,
        val text: Boolean = false,
        val email: Boolean = false,
        val pay: Boolean = false,
        val winJobs: Boolean = false
    )

    sealed class ModalSheet : Parcelable {
        /**
         * Parcelize writes every property, so Reminder values in actions must themselves be
         * parcelable or serializable.
         */
        @Parcelize
        data class FollowUpReminder constructor(
            val isNoAnswerVariant: Boolean,
            val title: String,
            val header1: String,
            val header2: String,
            val actions: Map<String, Reminder>,
            val customButtonText: String,
            val showMessage: Boolean,
            val messageHeader: String,
            val messageButtonText: String,
            val addReminderText: String,
            val existingReminder: DateTime?
        ) : ModalSheet()

        @Parcelize
        data class AppointmentReminder(val title: String,
                                       val header: String,
                                       val addReminderText: String,
                                       val existingReminder: DateTime?) : ModalSheet()
    }


    interface Showable {

        // Shown unless an implementation says otherwise
        fun shouldShow() = true

    }
}
