/*
 * Shows the email step of find account and keeps the screen in step with FindAccountViewModel.
 * Each edit of the email field is sent to the view model, and the next button submits the field's
 * trimmed text. Three flows from the view model then drive the screen: uiState sets the toolbar,
 * texts and button, showLoading toggles the indicator, and event shows a field error, opens the
 * confirmation destination or shows an error dialog. All three are collected in the view
 * lifecycle's scope, so collection ends with the view, and the binding is cleared in
 * onDestroyView.
 */
package com.norrino.pros.findaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norrino.pros.R
import com.norrino.pros.databinding.FindAccountBinding
import com.norrino.pros.ui.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Find your account (the login graph's findAccountFragment): the pro's email gets a reset link
 * through FindAccountViewModel, then the confirmation screen opens. In migration mode it asks for a
 * new link.
 */
@AndroidEntryPoint(Fragment::class)
class FindAccountFragment : Hilt_FindAccountFragment() {

    private val viewModel: FindAccountViewModel by viewModels()
    /**
     * Non-null only between onCreateView and onDestroyView; the collectors below read this.binding
     * with safe calls, so an emission that lands after the view is gone changes nothing.
     */
    private var binding: FindAccountBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FindAccountBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // The email form of this screen is its own field and button; the older activity's forms stay hidden.
        binding.useEmailLayout.root.isVisible = false
        binding.usePhoneLayout.root.isVisible = false
        viewModel.trackScreenView()

        binding.toolbar.backChevron.setOnClickListener {
            viewModel.trackBackClick()
            findNavController().popBackStack()
        }
        binding.toolbar.closeBtn.setOnClickListener {
            viewModel.trackCloseClick()
            findNavController().popBackStack()
        }
        binding.emailAddress.editText.doAfterTextChanged { viewModel.onEmailChanged(it.toString().trim()) }
        binding.emailNextBtn.setOnClickListener {
            viewModel.submitResetLink(binding.emailAddress.text.toString().trim())
        }
        // The safe cast makes the tap do nothing when the host is not a MainActivity or its phone
        // provider is null.
        binding.needHelp.setOnClickListener {
            (requireActivity() as? MainActivity)?.phoneProvider?.dialNeedHelpContactUs()
        }

        viewModel.uiState.onEach { state ->
            this.binding?.run {
                toolbar.title.text = state.screenTitle
                toolbar.closeBtn.isVisible = state.isCloseButtonVisible
                loginHeader.text = state.headerText
                usernameInputLayout.text = state.bodyText
                emailNextBtn.text = state.buttonText
                emailNextBtn.isEnabled = state.isButtonEnabled
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.showLoading.onEach { loading ->
            this.binding?.loadingIndicator?.isVisible = loading
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // An empty validation text becomes null through ifEmpty, which clears the field's error;
        // any other text is shown as the error. The dialog's OK button has no listener, so it only
        // closes the dialog.
        viewModel.event.onEach { event ->
            when (event) {
                is FindAccountEvent.EmailValidation -> this.binding?.emailAddress?.error = event.text.ifEmpty { null }
                is FindAccountEvent.NavigateToFindAccountConfirmation -> findNavController().navigate(
                    FindAccountFragmentDirections.actionToConfirmation(event.usingEmail, event.contactInfo)
                )
                is FindAccountEvent.ShowErrorDialog -> AlertDialog.Builder(requireContext())
                    .setMessage(event.text)
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        // Cleared before super so nothing touches the old views once they are being torn down.
        binding = null
        super.onDestroyView()
    }
}
