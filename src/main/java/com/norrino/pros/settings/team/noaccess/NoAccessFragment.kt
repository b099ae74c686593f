/*
 * Shows one of the no-access variants, chosen by a NoAccessType passed in the arguments as its
 * ordinal. The fragment reads the type from the view model once, when the view is made. That type
 * decides whether the sheet can be cancelled, which texts it shows and which buttons appear.
 * Button taps go to the view model, whose events the fragment turns into opening the messenger or
 * dismissing the sheet.
 */
package com.norrino.pros.settings.team.noaccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrino.pros.databinding.NoAccessBinding
import com.norrino.pros.settings.team.noaccess.NoAccessViewModel.NoAccessEvent
import com.norrino.pros.settings.team.noaccess.NoAccessViewModel.NoAccessType
import com.norrino.pros.utilities.IntercomInterface
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Bottom sheet telling the user that they lack access: to a page (closable; start a chat or go
 * back home) or to a business (not closable; go to your business).
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class NoAccessFragment : Hilt_NoAccessFragment() {

    @Inject
    lateinit var intercomInterface: IntercomInterface

    /**
     * Built with this fragment's own store, extras and factory, so the view model lives as long as
     * this fragment.
     */
    private val viewModel: NoAccessViewModel by createViewModelLazy(
        NoAccessViewModel::class,
        { viewModelStore },
        NoAccessFragmentViewModelExtras(null, lazy { this }),
        NoAccessFragmentViewModelFactory(this, lazy { this })
    )

    private var _binding: NoAccessBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = NoAccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once; the rest of onViewCreated sets up the sheet from this single value.
        val type = viewModel.getUiState().value
        // False also blocks closing by back press or outside touch, not just the hidden close
        // button.
        isCancelable = type.cancellable
        binding.title.setText(type.title)
        // The subtitle is optional and is hidden when the type has none.
        binding.subTitle.isVisible = type.subTitle != null
        type.subTitle?.let { binding.subTitle.setText(it) }
        binding.closeButton.isVisible = type.cancellable
        // The page variant shows chat and home; the business variant shows only its own button.
        binding.startChatButton.isVisible = type == NoAccessType.NO_ACCESS_TO_PAGE
        binding.backToHome.isVisible = type == NoAccessType.NO_ACCESS_TO_PAGE
        binding.goToYourBusinessButton.isVisible = type == NoAccessType.NO_ACCESS_TO_BUSINESS

        binding.closeButton.setOnClickListener { viewModel.closeDialog() }
        binding.startChatButton.setOnClickListener { viewModel.onStartChatClicked() }
        binding.backToHome.setOnClickListener { viewModel.onBackToHomeClicked() }
        binding.goToYourBusinessButton.setOnClickListener { viewModel.onGoToYourBusinessClicked() }

        // Collected for the whole life of the view, not only while it is started.
        viewModel.events
            .onEach { event ->
                when (event) {
                    NoAccessEvent.StartChat -> intercomInterface.showMessenger()
                    // Going to the business only closes the sheet here.
                    NoAccessEvent.GoToYourBusiness, NoAccessEvent.CloseDialog -> dismiss()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Tracked only on first creation, so a recreated view does not count the screen again.
        if (savedInstanceState == null) {
            viewModel.trackScreenView()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the sheet holds no views after they are destroyed.
        _binding = null
    }

    companion object {
        /** The key NoAccessViewModel reads the NoAccessType ordinal from. */
        private const val PAGE_TYPE = "PAGE_TYPE"

        fun newInstance(type: NoAccessType = NoAccessType.NO_ACCESS_TO_PAGE) = NoAccessFragment().apply {
            // The ordinal is stored, so reordering the NoAccessType constants changes which
            // variant an existing argument selects.
            arguments = bundleOf(PAGE_TYPE to type.ordinal)
        }
    }
}
