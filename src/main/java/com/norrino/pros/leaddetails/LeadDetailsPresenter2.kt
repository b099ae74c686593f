package com.norrino.pros.leaddetails

import android.os.Bundle
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.data.Appointment
import com.norrino.pros.data.SpLead
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.postcall.NextStepsAppointmentReminderPresenter
import com.norrino.pros.postcall.NextStepsReminderPresenter
import com.norrino.pros.utilities.Result
import com.norrino.sharedcomponents.PhoneCallLog

interface LeadDetailsPresenter2 : BottomNavPresenter<LeadDetailsView2>, LeadDetailsAdapter2.Listener,
    LeadDetailsMoreActionsView.LeadDetailsMoreActionsPresenter, NextStepsReminderPresenter,
    NextStepsAppointmentReminderPresenter {

    interface Showable {
        /**
         * Items that do not override this, such as InfoSection and HistorySection, always show,
         * even with an empty records list.
         */
        fun shouldShow(): Boolean = true
    }

    sealed class AdapterItem : Showable {

        data class Banner1Section(val appointment: Appointment?, val lead: SpLead, val isWinJobs: Boolean) : AdapterItem() {
            /**
             * All four checks must pass. A null appointment, one expired for this lead, one with
             * no start date, or a win-jobs lead hides the banner.
             */
            override fun shouldShow(): Boolean =
                appointment != null && !appointment.isExpired(lead) && appointment.eventStartDate != null && !isWinJobs
        }

        data class EmptySpace(val sizeDp: Int = 96) : AdapterItem() {
            override fun shouldShow(): Boolean = true
        }

        data class Banner2Section(
            val icon: Int = -1,
            val iconTint: Int = -1,
            val message: Int = -1,
            val action: Action? = null,
            val isWinJobs: Boolean = false
        ) : AdapterItem() {
            data class Action(val text: Int, val onClick: () -> Unit)

            /**
             * -1 marks an unset resource id, so this banner hides unless both icon and message are
             * set; iconTint and action may stay unset. It also always hides for win-jobs leads.
             */
            override fun shouldShow(): Boolean = icon != -1 && message != -1 && !isWinJobs
        }

        data class FollowUpReminder(val timestamp: String? = null) : AdapterItem() {
            /**
             * Null or empty timestamp hides the reminder.
             */
            override fun shouldShow(): Boolean = timestamp.isNullOrEmpty().not()
        }

        data class AppointmentReminder(val timestamp: String? = null) : AdapterItem() {
            override fun shouldShow(): Boolean = timestamp.isNullOrEmpty().not()
        }

        data class InfoSection(
            val status: StatusInfo = StatusInfo(null, "", -1),
            val isAngi: Boolean = false,
            val title: String = "",
            val addressLine1: String = "",
            val addressLine2: String = "",
            val projectDetails: String = "",
            val questionsAndAnswers: List<Triple<String, String, Tag>> = listOf(),
            val showRequestCredit: Boolean = false,
            val mapResult: Result<MapData, Throwable>? = null,
            val hideStatusBar: Boolean = false,
            val leadDetailsButtons: LeadDetailsButtons = LeadDetailsButtons(),
            val isProApproved: Boolean = false
        ) : AdapterItem() {
            enum class Tag {
                Email
            }
        }

        data class HistorySection(val records: List<HistoryItem>) : AdapterItem() {
            data class HistoryItem(val timestamp: String, val title: String = "", val message: String = "", val onDetailClicked: (() -> Unit)? = null)
        }

        data class ChatSection(val latestMessage: String? = null) : AdapterItem() {
            /**
             * Whitespace-only text counts as absent here, unlike the reminders below, which hide
             * only on null or empty.
             */
            override fun shouldShow(): Boolean = latestMessage.isNullOrBlank().not()
        }

    }


    fun onSwipeRefresh()
    fun onStatusSelected(status: AdapterItem.InfoSection.StatusInfo)
    fun showSendQuickMessageView(phoneCallLog: PhoneCallLog)
    fun onCallStarted()
    fun onCallEnded(phoneCallLog: PhoneCallLog)
    fun saveState(state: Bundle)
    fun restoreState(state: Bundle)
    fun onVideoCallEnded(srOid: Long)
    fun onRetryLoad()
    fun onStart()
    fun onNewLead(leadId: Long)
    fun onResume()
}
