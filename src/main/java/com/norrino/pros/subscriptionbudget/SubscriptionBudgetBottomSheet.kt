/*
 * Forwards the sheet's three buttons to the view model and ends the sheet the same way for every
 * event it emits. Each event posts a result on the activity's fragment manager under
 * REFRESH_OPPORTUNITIES_KEY, then dismisses the sheet. SHOULD_SHOW_TOAST in that result is true
 * only for the notify tap and false for any other event.
 */
package com.norrino.pros.subscriptionbudget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrino.pros.databinding.SubscriptionBudgetBottomSheetBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The subscription budget fake door that home's subscription budget card opens: "notify me" and the close buttons
 * go, handing home's new opportunities section its result (REFRESH_OPPORTUNITIES_KEY; notify shows its toast).
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class SubscriptionBudgetBottomSheet : Hilt_SubscriptionBudgetBottomSheet() {

    private val viewModel: SubscriptionBudgetViewmodel by viewModels()

    private var _binding: SubscriptionBudgetBottomSheetBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SubscriptionBudgetBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The two close controls call different view model methods, but the fragment treats
        // whatever event follows the same way.
        binding.close.setOnClickListener { viewModel.xTap() }
        binding.subscriptionClose.setOnClickListener { viewModel.onCloseTap() }
        binding.notifyButton.setOnClickListener { viewModel.onNotifyTap() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // launchIn(this) ties collection to the started block, so it stops when the view
                // stops and resumes on return.
                viewModel.observeEvents().onEach { event ->
                    requireActivity().supportFragmentManager.setFragmentResult(
                        REFRESH_OPPORTUNITIES_KEY,
                        bundleOf(SHOULD_SHOW_TOAST to (event is SubscriptionBudgetEvent.OnNotifyTap))
                    )
                    dismiss()
                }.launchIn(this)
            }
        }
    }

    override fun onDestroyView() {
        // The binding is cleared before super runs; nothing here reads it afterwards.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The tag to pass when showing this sheet through a fragment manager.
         */
        const val TAG = "SubscriptionBudgetBottomSheet"
        const val REFRESH_OPPORTUNITIES_KEY = "REFRESH_OPPORTUNITIES_KEY"
        const val SHOULD_SHOW_TOAST = "SHOULD_SHOW_TOAST"
    }
}
