/*
 * Shows an opportunity that went to another pro and lets the pro leave. Both close controls call
 * onClose on the view model, which answers with TooSlowEvent values that are collected on the view
 * lifecycle scope.
 */
package com.norrino.pros.opportunityleads.too_slow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norrino.pros.databinding.OpportunityLeadTooSlowBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * An opportunity another pro took first. Either close control leaves the screen.
 */
@AndroidEntryPoint(Fragment::class)
class OpportunityLeadTooSlowFragment : Hilt_OpportunityLeadTooSlowFragment() {

    private val viewModel: OpportunityLeadTooSlowViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        OpportunityLeadTooSlowBinding.inflate(inflater, container, false).apply {
            // The header and the bottom button do the same thing; neither navigates itself.
            oppLeadExpiredHeader.setOnCloseClickListener { viewModel.onClose() }
            oppLeadExpiredBottomCloseButton.setOnClickListener { viewModel.onClose() }
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts once the view exists and is cancelled when the view is destroyed.
        viewModel.event.onEach { event ->
            when (event) {
                // Close is the only event; it pops this screen off the navigation back stack.
                TooSlowEvent.Close -> findNavController().popBackStack()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
