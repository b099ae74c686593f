/*
 * Renders the track tab from data the host pushes in. showSummary, showEmpty and showError switch
 * among three states: the payments container, the no-history container and the error button. Each
 * of them clears the loading flag on the shared activity-scoped RequestAndTrackPaymentsViewModel,
 * which the observer in onViewCreated turns into three spinners. Sent requests sit in a
 * PaymentsSentAdapter with swipe-to-delete, while received and transferring rows are inflated
 * straight into plain containers. A delete runs from the swipe through startDeletePayment to the
 * dialog, whose confirm calls deletePaymentClicked; deletePayment then removes the row, and
 * cancelling resets the swipe.
 */
package com.norrino.pros.payment.payforall.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.databinding.FragmentPayforallTrackPaymentsBinding
import com.norrino.pros.databinding.ListitemPayforallPaymentReceivedBinding
import com.norrino.pros.databinding.ListitemPayforallTransferringBankBinding
import com.norrino.pros.payment.model.HAPayForAllPaymentHistory.Payment
import com.norrino.pros.utilities.addSwipe
import com.norrino.pros.utilities.kotlinextensions.centsToFormattedUsd
import com.norrino.pros.utilities.resetSwipe

/**
 * The track tab of the payments screen: totals, sent requests (swipe to delete), received and
 * transferring payments, unclaimed payments and the add-account card. Events go to the
 * container's callbacks.
 */
class TrackPaymentsFragment : Fragment() {

    interface TrackPaymentsFragmentCallbacks {
        fun retryLoadTrackPage()
        fun seeAllSentPaymentsClicked()
        fun seeAllReceivedPaymentsClicked()
        fun seeAllTransferringClicked()
        fun seeAllUnclaimedPaymentsClicked()
        fun addPaymentMethodClicked()
        fun requestPaymentClicked(eventName: String, shouldBlockHAPayForAll: Boolean)
        fun failedPaymentClicked()
        fun startDeletePayment(paymentUUID: String?, position: Int, cancelCallback: () -> Unit)
        fun deletePaymentClicked(paymentUUID: String?, position: Int)
    }

    interface TrackPaymentsFragmentContainer {
        fun getTrackPaymentsCallbacks(): TrackPaymentsFragmentCallbacks
    }

    /**
     * Taken from the host activity in onAttach; every button and swipe here reports through it.
     */
    private lateinit var callbacks: TrackPaymentsFragmentCallbacks
    /**
     * Non-null only while the view exists; most public methods return early when it is null.
     */
    private var binding: FragmentPayforallTrackPaymentsBinding? = null
    private val viewModel: RequestAndTrackPaymentsViewModel by activityViewModels()
    private var sentAdapter: PaymentsSentAdapter? = null
    /**
     * Both this and sentAdapter belong to the current view and are cleared in onDestroyView.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement TrackPaymentsFragmentContainer, or this cast throws
        // ClassCastException.
        callbacks = (context as TrackPaymentsFragmentContainer).getTrackPaymentsCallbacks()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentPayforallTrackPaymentsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // requireArguments throws if the fragment was not built by newInstance; a missing text key
        // gives null and leaves that view blank.
        val args = requireArguments()
        val shouldBlockHAPayForAll = args.getBoolean(SHOULD_BLOCK_HA_PAY_FOR_ALL)
        with(binding.addAccountContainer) {
            payForAllAddPaymentMethodTitle.text = args.getString(TITLE_TEXT)
            payForAllAddPaymentMethodMessage.text = args.getString(MESSAGE_TEXT)
            payForAllAddPaymentMethodButton.text = args.getString(BUTTON_TEXT)
            payForAllAddPaymentMethodButton.setOnClickListener { callbacks.addPaymentMethodClicked() }
        }
        // The adapter gets the same callbacks, so its row events reach the host too.
        sentAdapter = PaymentsSentAdapter(callbacks)
        binding.requestsSentList.layoutManager = LinearLayoutManager(requireContext())
        binding.requestsSentList.adapter = sentAdapter
        // A swipe asks to delete the sent request; cancelling puts the row back.
        itemTouchHelper = binding.requestsSentList.addSwipe { position ->
            callbacks.startDeletePayment(sentAdapter?.payments?.getOrNull(position)?.paymentUuid, position) {
                // itemTouchHelper is read when cancel runs, not when the lambda is built, so it
                // holds the helper addSwipe returned; a position past the list's end gives a null
                // uuid through getOrNull instead of throwing.
                binding.requestsSentList.resetSwipe(itemTouchHelper)
            }
        }
        binding.seeAllSentButton.setOnClickListener { callbacks.seeAllSentPaymentsClicked() }
        binding.seeAllReceivedButton.setOnClickListener { callbacks.seeAllReceivedPaymentsClicked() }
        binding.seeAllTransferringButton.setOnClickListener { callbacks.seeAllTransferringClicked() }
        binding.unclaimedPaymentsContainer.seeAllUnclaimedPayments.setOnClickListener { callbacks.seeAllUnclaimedPaymentsClicked() }
        // The add-account card in the unclaimed section goes to the same callback as the
        // add-payment-method button.
        binding.unclaimedPaymentsContainer.addYourAccountCard.root.setOnClickListener { callbacks.addPaymentMethodClicked() }
        binding.trackPaymentsErrorButton.setOnClickListener { callbacks.retryLoadTrackPage() }
        // The event name tells a first request apart from another one, and both request-another
        // buttons send the same name.
        binding.noPaymentHistoryContainer.requestFirstPaymentButton.setOnClickListener {
            callbacks.requestPaymentClicked("ObriDex Pay Track Payments: Request First Payment", shouldBlockHAPayForAll)
        }
        binding.paymentsCompleteRequestAnotherButton.setOnClickListener {
            callbacks.requestPaymentClicked("ObriDex Pay Track Payments: Request Another Payment", shouldBlockHAPayForAll)
        }
        binding.paymentsReceivedRequestAnotherButton.setOnClickListener {
            callbacks.requestPaymentClicked("ObriDex Pay Track Payments: Request Another Payment", shouldBlockHAPayForAll)
        }
        // All three section spinners share one flag; null counts as not loading.
        viewModel.isTrackPaymentsLoading.observe(viewLifecycleOwner) { loading ->
            val visibility = if (loading == true) View.VISIBLE else View.GONE
            binding.requestSentProgress.visibility = visibility
            binding.paymentReceivedProgress.visibility = visibility
            binding.transferringBankProgress.visibility = visibility
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        sentAdapter = null
        itemTouchHelper = null
    }

    /**
     * Each pair holds the payments to list and whether a see-all button is offered for more.
     */
    fun showSummary(
        formattedTotal: String,
        requests: Pair<List<Payment>, Boolean>,
        received: Pair<List<Payment>, Boolean>,
        transferringBank: Pair<List<Payment>, Boolean>,
        animateTotalWithArrow: Boolean
    ) {
        // Does nothing without a view; otherwise it shows the payments container and hides the
        // empty and error states.
        val binding = binding ?: return
        // Setting the value false hides the spinners through the observer above; as a LiveData
        // setValue it must run on the main thread.
        viewModel.isTrackPaymentsLoading.value = false
        binding.trackPaymentsErrorButton.visibility = View.GONE
        binding.noPaymentHistoryContainer.root.visibility = View.GONE
        binding.paymentsContainer.visibility = View.VISIBLE
        binding.totalText.setText(formattedTotal, animateTotalWithArrow)
        // The arrow is visible only when the total is set with animation.
        binding.totalArrow.visibility = if (animateTotalWithArrow) View.VISIBLE else View.GONE

        // The sent list is cleared and refilled, not diffed, and swipe positions index into this
        // new order.
        sentAdapter?.clear()
        sentAdapter?.addAll(requests.first)
        binding.seeAllSentButton.visibility = if (requests.second) View.VISIBLE else View.GONE

        // Rows are attached on inflate, so without clearing first, repeated calls would stack
        // duplicate rows.
        binding.requestsReceivedList.removeAllViews()
        received.first.forEach { payment ->
            val row = ListitemPayforallPaymentReceivedBinding.inflate(layoutInflater, binding.requestsReceivedList, true)
            row.customerNameText.text = payment.customerName
            row.taskTitleText.text = payment.serviceName
            // amount is passed to centsToFormattedUsd as a count of cents.
            row.paymentAmountText.text = payment.amount.centsToFormattedUsd()
            // A payment with no date gets empty text; otherwise the date is formatted as M/d/yy,
            // so month and day have no leading zero and the year has two digits.
            row.paidOnText.text = payment.date?.let { getString(R.string.paid_on_date, it.toString("M/d/yy")) }.orEmpty()
        }
        // The empty label depends only on the list passed in, not on whether see-all is offered.
        binding.noPaymentsReceivedLabel.visibility = if (received.first.isEmpty()) View.VISIBLE else View.GONE
        binding.seeAllReceivedButton.visibility = if (received.second) View.VISIBLE else View.GONE

        binding.transferringBankList.removeAllViews()
        transferringBank.first.forEach { payment ->
            val row = ListitemPayforallTransferringBankBinding.inflate(layoutInflater, binding.transferringBankList, true)
            row.customerNameText.text = payment.customerName
            row.taskTitleText.text = payment.serviceName
            row.paymentAmountText.text = payment.amount.centsToFormattedUsd()
        }
        // The section label and the bank-delay note hide together when nothing is transferring;
        // the see-all button follows its own flag.
        val hasTransferring = transferringBank.first.isNotEmpty()
        binding.transferringBankLabel.visibility = if (hasTransferring) View.VISIBLE else View.GONE
        binding.paymentsBankDelayLabel.visibility = if (hasTransferring) View.VISIBLE else View.GONE
        binding.seeAllTransferringButton.visibility = if (transferringBank.second) View.VISIBLE else View.GONE
    }

    /**
     * Only the three state views change here; the add-account card and the unclaimed section keep
     * their visibility.
     */
    fun showEmpty() {
        val binding = binding ?: return
        viewModel.isTrackPaymentsLoading.value = false
        binding.trackPaymentsErrorButton.visibility = View.GONE
        binding.paymentsContainer.visibility = View.GONE
        binding.noPaymentHistoryContainer.root.visibility = View.VISIBLE
    }

    /**
     * Likewise leaves the add-account card and unclaimed section untouched.
     */
    fun showError() {
        val binding = binding ?: return
        viewModel.isTrackPaymentsLoading.value = false
        binding.paymentsContainer.visibility = View.GONE
        binding.noPaymentHistoryContainer.root.visibility = View.GONE
        binding.trackPaymentsErrorButton.visibility = View.VISIBLE
    }

    fun showAddBank() {
        // Safe calls make this a no-op when there is no view.
        binding?.addAccountContainer?.root?.visibility = View.VISIBLE
    }

    fun hideAddBankCard() {
        binding?.addAccountContainer?.root?.visibility = View.GONE
    }

    /**
     * Sets a new layout manager and adapter on every call, replacing the old list; the section
     * hides when the list is empty.
     */
    fun showUnclaimedSection(payments: Pair<List<Payment>, Boolean>) {
        val binding = binding ?: return
        with(binding.unclaimedPaymentsContainer) {
            root.visibility = if (payments.first.isEmpty()) View.GONE else View.VISIBLE
            rvUnclaimedPayments.layoutManager = LinearLayoutManager(requireContext())
            // A tapped unclaimed payment is claimed by adding an account.
            rvUnclaimedPayments.adapter = UnclaimedPaymentsAdapter(payments.first) { callbacks.addPaymentMethodClicked() }
            seeAllUnclaimedPayments.visibility = if (payments.second) View.VISIBLE else View.GONE
        }
    }

    /**
     * Confirming deletes the request; cancelling runs cancelCallback, which puts the row back.
     */
    fun showDeletePaymentDialog(paymentUUID: String?, position: Int, cancelCallback: (() -> Unit)?) {
        // Back or an outside tap counts as cancel too, so the swipe is reset on every non-delete
        // path; a null cancelCallback just skips that reset.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.delete_item)
            .setPositiveButton(R.string.delete) { _, _ -> callbacks.deletePaymentClicked(paymentUUID, position) }
            .setNegativeButton(R.string.cancel) { _, _ -> cancelCallback?.invoke() }
            .setOnCancelListener { cancelCallback?.invoke() }
            .show()
    }

    /**
     * position is the one the swipe reported, so it must still match the adapter when the confirm
     * arrives; without an adapter nothing happens.
     */
    fun deletePayment(position: Int) {
        sentAdapter?.delete(position)
    }

    /**
     * Keys shared between newInstance and onViewCreated.
     */
    companion object {
        private const val TITLE_TEXT = "title_text"
        private const val MESSAGE_TEXT = "message_text"
        private const val BUTTON_TEXT = "button_text"
        private const val SHOULD_BLOCK_HA_PAY_FOR_ALL = "should_block_ha_pay_for_all"

        fun newInstance(
            titleText: String,
            messageText: String,
            buttonText: String,
            shouldBlockHAPayForAll: Boolean
        ) = TrackPaymentsFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE_TEXT, titleText)
                putString(MESSAGE_TEXT, messageText)
                putString(BUTTON_TEXT, buttonText)
                putBoolean(SHOULD_BLOCK_HA_PAY_FOR_ALL, shouldBlockHAPayForAll)
            }
        }
    }
}
