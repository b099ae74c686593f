/*
 * Renders a billing statement screen: it builds the view binding, wires up the toolbar, the period
 * button and a divided RecyclerView, and then redraws the whole screen from each state the view
 * model emits. State and one-shot events are collected only while the view is at least STARTED, so
 * collection stops and restarts with the view's lifecycle. A period picked in the bottom sheet
 * comes back as a fragment result on the activity's fragment manager and reloads statements for
 * that period. A load with no period also runs each time the view is created.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails.v2

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.databinding.FragmentBillingStatementBinding
import com.norrino.pros.settings.statementsandbilling.statementdetails.v2.adapter.BillingStatementAdapter
import com.norrino.pros.settings.statementsandbilling.v2.TaxEligibility
import com.norrino.pros.utilities.kotlinextensions.installTopBottomInsetListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class BillingStatementFragment : Hilt_BillingStatementFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView; the binding getter throws if
     * it is read outside that window.
     */
    private var _binding: FragmentBillingStatementBinding? = null
    private val binding get() = _binding!!
    private val viewModel: BillingStatementViewModel by viewModels()

    /**
     * Each emission is a full redraw of visibility, text and click targets, so no state carries
     * over from the previous emission except what a branch leaves untouched.
     */
    private fun observeUiState(scope: CoroutineScope) {
        viewModel.uiState.onEach { uiState ->
            (binding.recyclerview.adapter as? BillingStatementAdapter)?.submitList(uiState.source)
            binding.recyclerview.isVisible = uiState.source != null
            binding.currentShowingTextview.isVisible = uiState.isCurrent
            binding.innerError.errorTitle.text = uiState.errorTitle
            binding.errorView.errorTitle.text = uiState.errorTitle
            binding.emptyState.root.isVisible = uiState.errorType == ErrorStates.EMPTY

            // Two error containers exist: innerError sits inside the statement body and keeps the
            // period button usable, while errorView replaces the body entirely.
            when (uiState.errorType) {
                // With showPeriodDropdown true, the body, picker and inner error show; with it
                // false, all three hide and the full-screen errorView shows instead.
                ErrorStates.GENERIC -> {
                    binding.statementBody.isVisible = uiState.showPeriodDropdown
                    binding.periodSelectionButton.isVisible = uiState.showPeriodDropdown
                    binding.innerError.billingError.isVisible = uiState.showPeriodDropdown
                    binding.errorView.billingError.isVisible = !uiState.showPeriodDropdown

                    // Listeners are reassigned on every emission, replacing earlier ones, so the
                    // retry button calls onErrorRefresh here but onFallbackRefresh after a
                    // FALLBACK state.
                    binding.errorView.errorPrimaryButton.setOnClickListener {
                        viewModel.onErrorRefresh()
                    }
                    binding.innerError.errorPrimaryButton.setOnClickListener {
                        viewModel.onErrorRefresh()
                    }
                }

                ErrorStates.EMPTY -> {
                    binding.emptyState.root.isVisible = true
                    binding.statementBody.isVisible = false
                    binding.periodSelectionButton.isVisible = false
                    binding.innerError.billingError.isVisible = false
                    binding.errorView.billingError.isVisible = true

                    binding.emptyState.emptyStateButton.setOnClickListener {
                        viewModel.onGoBack()
                    }
                }

                ErrorStates.FALLBACK -> {
                    binding.statementBody.isVisible = false
                    binding.periodSelectionButton.isVisible = false
                    binding.innerError.billingError.isVisible = false
                    binding.errorView.billingError.isVisible = true

                    binding.errorView.errorPrimaryButton.setOnClickListener {
                        viewModel.onFallbackRefresh()
                    }
                    binding.innerError.errorPrimaryButton.setOnClickListener {
                        viewModel.onFallbackRefresh()
                    }
                }

                // Listeners set by earlier error branches are not cleared here; they stay attached
                // to the now-hidden error views.
                null -> {
                    binding.statementBody.isVisible = true
                    binding.periodSelectionButton.isVisible = true
                    binding.innerError.billingError.isVisible = false
                    binding.errorView.billingError.isVisible = false
                }
            }

            // A null periodSelection means the period label is still loading, so a shimmer stands
            // in and the button ignores taps until text arrives.
            if (uiState.periodSelection == null) {
                binding.shimmerLayoutPeriodSelection.isVisible = true
                binding.periodSelectionButton.isClickable = false
                binding.currentShowingDatesTextview.isVisible = false
            } else {
                binding.currentShowingDatesTextview.text = uiState.periodSelection
                binding.periodSelectionButton.isClickable = true
                binding.shimmerLayoutPeriodSelection.isVisible = false
                binding.currentShowingDatesTextview.isVisible = true
            }

            // A visible footnote with no salesTax yet shows a shimmer; once salesTax is present,
            // the text appears only when isTaxIneligible is true.
            if (uiState.isSubscriptionFootnoteVisible) {
                if (uiState.salesTax == null) {
                    binding.shimmerFootnote.isVisible = true
                    binding.subscriptionFeeFootnoteTextview.isVisible = false
                } else {
                    binding.shimmerFootnote.isVisible = false
                    binding.subscriptionFeeFootnoteTextview.isVisible =
                        uiState.taxEligibility.isTaxIneligible()

                    binding.subscriptionFeeFootnoteTextview.text =
                        getString(R.string.subscription_fee_footnote, uiState.salesTax)
                }
            } else {
                binding.shimmerFootnote.isVisible = false
                binding.subscriptionFeeFootnoteTextview.isVisible = false
            }
        }.launchIn(scope)
    }

    private fun observeEvent(scope: CoroutineScope) {
        viewModel.event
            .onEach {
                // ShowPeriodSelectionEvent opens the picker preselected with its period value, and
                // GoBack leaves the screen the same way the toolbar chevron does.
                when (it) {
                    is StatementDetailsEvent.ShowPeriodSelectionEvent -> showPeriodPicker(
                        it.periodValue
                    )

                    StatementDetailsEvent.GoBack -> {
                        findNavController().popBackStack()
                    }
                }
            }
            .launchIn(scope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentBillingStatementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps the fragment from holding views after they are destroyed;
        // observers stop before this point because their scope ends with the view lifecycle.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.trackScreenView()

        binding.root.installTopBottomInsetListener()

        // The period picker bottom sheet reports its selection through the activity's fragment manager
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "PERIOD_VALUE_SELECTED_FRAGMENT_RESULT_KEY",
            viewLifecycleOwner
        ) { _, bundle ->
            val statementPeriod = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and above use the typed overload; older versions read an untyped
                // Parcelable and cast it, so a wrong type becomes null instead of throwing.
                bundle.getParcelable(
                    "PERIOD_VALUE_SELECTED_FRAGMENT_RESULT_KEY",
                    BillingPeriodModel::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<android.os.Parcelable>("PERIOD_VALUE_SELECTED_FRAGMENT_RESULT_KEY") as? BillingPeriodModel
            }
            // A missing or unreadable result is ignored and triggers no reload.
            statementPeriod?.apply {
                viewModel.loadBillingStatements(this)
            }
        }

        // setupViews must run before collection starts so that the adapter and listeners exist
        // when the first state arrives.
        setupViews()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and relaunched on the next
            // start, so the current state is rendered again after returning to the screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeUiState(this)
                observeEvent(this)
            }
        }

        // Runs on every view creation, including a return from the back stack, not just on the
        // fragment's first creation.
        viewModel.loadBillingStatements()
    }

    private fun setupViews() {
        with(binding) {
            // The error message is set once here, while titles and visibility change per state in
            // observeUiState.
            innerError.errorMessage.text = viewModel.errorMessage
            errorView.errorMessage.text = viewModel.errorMessage
            toolbar.apply {
                backChevron.setOnClickListener {
                    findNavController().popBackStack()
                }
                title.text = getString(R.string.billing_statements)
                closeBtn.isVisible = false
                actionButton.isGone = true
            }

            periodSelectionButton.setOnClickListener {
                viewModel.onPeriodSelectionTapped()
            }

            recyclerview.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = BillingStatementAdapter()
                // With no item animator, list updates from submitList appear immediately without
                // change animations.
                itemAnimator = null

                val dividerDecoration = DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
                val dividerDrawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.divider)
                // When the drawable cannot be resolved, the decoration keeps its default divider.
                if (dividerDrawable != null) {
                    dividerDecoration.setDrawable(dividerDrawable)
                }
                addItemDecoration(dividerDecoration)
            }
        }
    }

    private fun showPeriodPicker(periodValue: Long?) {
        // The activity's fragment manager is used so the sheet's result reaches the listener
        // registered on that same manager in onViewCreated.
        val childFragmentManager = requireActivity().supportFragmentManager
        BillingPeriodsBottomSheet.newInstance(periodValue).show(
            childFragmentManager,
            "BillingPeriodsBottomSheetFragment"
        )
    }

    /**
     * True when the user is not a subscription pro, or when tax is not included in this cycle's
     * charge; for example, a pro user with tax included gives false and hides the footnote.
     */
    private fun TaxEligibility.isTaxIneligible(): Boolean {
        return !isSubscriptionPro || !isTaxAccountedForInSubscriptionChargeForThisCycle
    }
}
