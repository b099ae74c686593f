package com.norrino.pros.leaddetails

import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.views.LeadDetailsMoreActionsView
import com.norrino.pros.postcall.NextStepsAppointmentReminderPresenter
import com.norrino.pros.postcall.NextStepsReminderPresenter

interface LeadDetailsPresenter2 :
    BottomNavPresenter<LeadDetailsView2>,
    LeadDetailsAdapter2.Listener,
    LeadDetailsMoreActionsView.LeadDetailsMoreActionsPresenter,
    NextStepsReminderPresenter,
    NextStepsAppointmentReminderPresenter {

    interface Showable {
        /**
         * Items are visible by default; a subclass must override this to hide.
         */
        fun shouldShow(): Boolean = true
    }

    sealed class AdapterItem : Showable {

        data class PaymentsSection(
            val enabled: Boolean = false,
            val loading: Boolean = false,
            val showRequestPayment: Boolean = false,
            val items: List<Item> = listOf()
        ) : AdapterItem() {

            /**
             * Visibility depends only on enabled: an enabled section still shows while loading or
             * with an empty items list.
             */
            override fun shouldShow(): Boolean {
                return enabled
            }

            data class Item(
                val statusText: String,
                val amountColor: Int,
                val amountText: String,
                val onClick: (() -> Unit)?
            )
        }
    }

    sealed class BottomSheet {

        /**
         * Equality includes the lambda fields, so two Actions built with new lambda instances
         * never compare equal, even when every flag matches.
         */
        data class Actions(
            val call: Boolean,
            val text: Boolean,
            val message: Boolean,
            val email: Boolean,
            val pay: Boolean,
            val iconizeNonPayButtons: Boolean,
            val onCall: () -> Unit,
            val onMessage: () -> Unit,
            val onText: () -> Unit,
            val onEmail: () -> Unit,
            val onPay: () -> Unit
        ) : BottomSheet()
    }
}
