/*
 * Builds the request tab and forwards every tap to RequestPaymentsFragmentCallbacks, which the
 * host activity supplies through RequestPaymentsFragmentContainer in onAttach. The two flags from
 * newInstance are read in onViewCreated. The search-free flag is only logged, and the block flag
 * is passed along with both request taps. The list is filled from outside through
 * updateRecyclerView. The progress bar follows isRequestPaymentsLoading on the activity-scoped
 * RequestAndTrackPaymentsViewModel, which the track tab shares.
 */
package com.norrino.pros.payment.payforall.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.databinding.FragmentPayforallRequestPaymentsBinding
import com.norrino.pros.payment.payforall.PaymentListItem
import com.norrino.pros.payment.payforall.PaymentsRecyclerViewAdapterCallbacks

/**
 * The request tab of the payments screen: the get-started card, the search and request buttons,
 * contact import and the list of leads and customers to request a payment from.
 */
class RequestPaymentsFragment : Fragment() {

    interface RequestPaymentsFragmentCallbacks {
        fun retryLoadPaymentsPage()
        fun shouldShowGetStartedCard(): Boolean
        fun getStartedDismissed()
        fun importContact()
        fun onRequestBannerClicked(shouldBlockHAPayForAll: Boolean)
        fun onRequestButtonClicked(shouldBlockHAPayForAll: Boolean)
        fun logSearchFreeTestGroup(inSearchFreeTestGroup: Boolean)
    }

    interface RequestPaymentsFragmentContainer {
        fun getRequestPaymentsCallbacks(): RequestPaymentsFragmentCallbacks
    }

    private lateinit var callbacks: RequestPaymentsFragmentCallbacks
    /**
     * Set only between onCreateView and onDestroyView; while it is null, onViewCreated and
     * updateRecyclerView return early.
     */
    private var binding: FragmentPayforallRequestPaymentsBinding? = null
    private val viewModel: RequestAndTrackPaymentsViewModel by activityViewModels()
    /**
     * Created on the first updateRecyclerView, because the item callbacks arrive only with the
     * list.
     */
    private var adapter: PaymentsRecyclerViewAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement RequestPaymentsFragmentContainer, or this cast throws
        // ClassCastException on attach.
        callbacks = (context as RequestPaymentsFragmentContainer).getRequestPaymentsCallbacks()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentPayforallRequestPaymentsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val args = arguments
        // With no arguments, both flags read false.
        val shouldBlockHAPayForAll = args?.getBoolean(SHOULD_BLOCK_HA_PAY_FOR_ALL) ?: false
        val inSearchFreeTestGroup = args?.getBoolean(IN_SEARCH_FREE_TEST_GROUP) ?: false
        callbacks.logSearchFreeTestGroup(inSearchFreeTestGroup)

        // Whether to show the card is asked of the host each time a view is built; dismissing
        // hides it at once and reports getStartedDismissed.
        binding.getStartedCard.root.visibility = if (callbacks.shouldShowGetStartedCard()) View.VISIBLE else View.GONE
        binding.getStartedCard.dismissButton.setOnClickListener {
            callbacks.getStartedDismissed()
            binding.getStartedCard.root.visibility = View.GONE
        }
        binding.searchButton.setOnClickListener { callbacks.onRequestBannerClicked(shouldBlockHAPayForAll) }
        binding.requestPaymentButton.setOnClickListener { callbacks.onRequestButtonClicked(shouldBlockHAPayForAll) }
        binding.importContactButton.setOnClickListener { callbacks.importContact() }
        // The error button hides itself before retrying, so it cannot trigger a second retry while
        // the first is running.
        binding.requestPaymentsErrorButton.setOnClickListener {
            binding.requestPaymentsErrorButton.visibility = View.GONE
            callbacks.retryLoadPaymentsPage()
        }
        binding.paymentsRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        // A null value counts as not loading.
        viewModel.isRequestPaymentsLoading.observe(viewLifecycleOwner) { loading ->
            binding.progress.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * The adapter is dropped with the binding, so the next view gets a new adapter on its first
     * update instead of one tied to the old RecyclerView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
    }

    /**
     * Does nothing without a view. The callbacks are used only when the adapter is created; later
     * calls reuse that adapter, ignore the callbacks passed, and only submit the new list.
     */
    fun updateRecyclerView(listItems: List<PaymentListItem>, callbacks: PaymentsRecyclerViewAdapterCallbacks) {
        val binding = binding ?: return
        val adapter = adapter ?: PaymentsRecyclerViewAdapter(callbacks).also {
            adapter = it
            binding.paymentsRecyclerview.adapter = it
        }
        adapter.submitList(listItems)
    }

    companion object {
        private const val SHOULD_BLOCK_HA_PAY_FOR_ALL = "should_block_ha_pay_for_all"
        private const val IN_SEARCH_FREE_TEST_GROUP = "in_search_free_test_group"

        /**
         * The flags travel as arguments, so they are restored when the system re-creates the
         * fragment.
         */
        fun newInstance(inSearchFreeTestGroup: Boolean, shouldBlockHAPayForAll: Boolean) =
            RequestPaymentsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IN_SEARCH_FREE_TEST_GROUP, inSearchFreeTestGroup)
                    putBoolean(SHOULD_BLOCK_HA_PAY_FOR_ALL, shouldBlockHAPayForAll)
                }
            }
    }
}
