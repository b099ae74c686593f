/*
 * Shows the billing summary as a list of cards and turns the view model's events into navigation.
 * The data flow hands the adapter whole lists. The event flow picks the destination: one of two
 * nav destinations, a web page for the help center, or the support messenger. Screen tracking and
 * loadData both run on every onViewCreated, so they repeat whenever the view is rebuilt after a
 * return from the back stack.
 */
package com.norrino.pros.settings.statementsandbilling.billingsummary.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.databinding.FragmentBillingAndPaymentsBinding
import com.norrino.pros.settings.WebViewActivity
import com.norrino.pros.settings.statementsandbilling.billingsummary.v2.adapter.BillingAndPaymentsAdapter
import com.norrino.pros.settings.statementsandbilling.billingsummary.v2.adapter.CardItemDecorator
import com.norrino.pros.utilities.IntercomInterface
import com.norrino.pros.utilities.kotlinextensions.getDefaultTransitionNavOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The pro's billing and payments: the account's id, status, budget or discount, last payment, balances, and the
 * links to the billing statements, the budget, the help center and support chat.
 */
@AndroidEntryPoint(Fragment::class)
class BillingAndPaymentsFragment : Hilt_BillingAndPaymentsFragment() {

    /**
     * Injected by Hilt when the fragment attaches. This screen uses it only to open the support
     * chat.
     */
    @Inject
    lateinit var intercomInterface: IntercomInterface

    private val viewModel: BillingAndPaymentsViewModel by viewModels()

    private var _binding: FragmentBillingAndPaymentsBinding? = null
    /**
     * Usable only while the view exists; after onDestroyView it throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBillingAndPaymentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackScreenView()
        val adapter = BillingAndPaymentsAdapter()
        with(binding) {
            toolbar.title.text = getString(R.string.billing_and_payments_title)
            toolbar.backChevron.setOnClickListener { findNavController().popBackStack() }
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            // The decorator is created for the adapter's BillingCardHolder type.
            recyclerView.addItemDecoration(CardItemDecorator.create<BillingAndPaymentsAdapter.BillingCardHolder>())
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Both collectors run only while the view is started and restart on return.
                launch { viewModel.data.collect { adapter.submitList(it) } }
                launch { viewModel.event.collect { handle(it) } }
            }
        }
        // Called after the collectors are launched, once per created view.
        viewModel.loadData()
    }

    private fun handle(event: LaunchEvent) {
        // Both nav destinations use the same default transition. The help center opens in a
        // separate activity, titled as this screen and loaded with the URL the event carries.
        when (event) {
            LaunchEvent.LaunchBillingStatements ->
                findNavController().navigate(R.id.billingStatementFragment, null, getDefaultTransitionNavOptions())
            LaunchEvent.LaunchEditBudget ->
                findNavController().navigate(R.id.monthlyBudget, null, getDefaultTransitionNavOptions())
            is LaunchEvent.LaunchVisitHelpCenter ->
                startActivity(WebViewActivity.newIntent(requireContext(), getString(R.string.billing_and_payments_title), event.url))
            // The chat opens over the current screen; nothing here navigates.
            LaunchEvent.LaunchChatWithSupport -> intercomInterface.showMessenger()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment outlives its view on the back stack.
        _binding = null
    }
}
