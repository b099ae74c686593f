/*
 * Lists billing periods in a bottom sheet and returns the one picked. When no list is available it
 * shows an error view with a retry button instead. The view model's source is null for that error
 * case and a list otherwise. Its events carry the picked period, which is posted on the activity's
 * fragment manager before the sheet closes. getBillingPeriodData starts the load each time the
 * view is made, and the view model is told of every dismissal.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails.v2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrino.pros.R
import com.norrino.pros.databinding.BillingPeriodsBottomSheetBinding
import com.norrino.pros.settings.statementsandbilling.statementdetails.v2.adapter.BillingPeriodsAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The billing periods to pick a statement from, the selected one checked; the period picked goes back to the
 * statement screen as the activity's fragment result PERIOD_VALUE_SELECTED_FRAGMENT_RESULT_KEY.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class BillingPeriodsBottomSheet : Hilt_BillingPeriodsBottomSheet() {

    private val viewModel: BillingPeriodsViewModel by viewModels()

    private var _binding: BillingPeriodsBottomSheetBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BillingPeriodsBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = BillingPeriodsAdapter()
        with(binding) {
            title.text = getString(R.string.billing_period_bottom_sheet_title)
            close.setOnClickListener { dismiss() }
            billingRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            billingRecyclerView.adapter = adapter
            // The error texts come from the view model and are set once. Afterwards only the error
            // view's visibility changes.
            errorView.errorTitle.text = viewModel.errorTitle
            errorView.errorMessage.text = viewModel.errorMessage
            errorView.errorPrimaryButton.text = getString(R.string.refresh)
            errorView.errorPrimaryButton.setOnClickListener { viewModel.retry() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.source.collect { rows ->
                        binding.billingRecyclerView.isVisible = rows != null
                        binding.errorView.billingError.isVisible = rows == null
                        // Passing null clears any rows shown before.
                        adapter.submitList(rows)
                    }
                }
                launch {
                    viewModel.events.collect { event ->
                        when (event) {
                            is BillingPeriodEvent.ReturnWithPeriod -> {
                                // RESULT_KEY serves as both the request key and the key inside the
                                // bundle, so the listener reads the period back under the same
                                // name.
                                requireActivity().supportFragmentManager.setFragmentResult(
                                    RESULT_KEY, bundleOf(RESULT_KEY to event.billingPeriodModel)
                                )
                                // Dismissing here also reaches onDismiss below, so the view model
                                // hears of this close too.
                                dismiss()
                            }
                        }
                    }
                }
            }
        }
        viewModel.getBillingPeriodData()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs for every way the sheet closes (the close button, a pick, a swipe or back), before
        // the dialog fragment's own dismiss handling.
        viewModel.onBottomSheetDismissed()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the sheet holds no views after they are destroyed.
        _binding = null
    }

    companion object {
        /**
         * The same string is used as the result's request key and as its bundle key.
         */
        private const val RESULT_KEY = "PERIOD_VALUE_SELECTED_FRAGMENT_RESULT_KEY"

        /** The sheet with [periodValue], the statement's period, checked. */
        fun newInstance(periodValue: Long?) = BillingPeriodsBottomSheet().apply {
            // periodValue may be null; the arguments then hold this key with a null value.
            arguments = bundleOf("PERIOD_VALUE_SELECTED_KEY" to periodValue)
        }
    }
}
