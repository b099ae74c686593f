/*
 * Binds the password screen to its view model in two directions. Every edit, check and click is
 * forwarded to the view model, which answers through state flows (the username line and whether
 * submit is enabled) and a one-shot event flow that drives navigation, dialogs, the progress
 * indicator and dialling. Both flows are collected only while the view is at least started, and
 * collection begins again on each start. The view model is told the screen was shown only on the
 * first creation, not after the fragment is recreated from saved state.
 */
package com.norrino.pros.resetpassword

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norrino.pros.R
import com.norrino.pros.databinding.ResetPasswordBinding
import com.norrino.pros.dialogs.GenericAlertDialog
import com.norrino.pros.findaccount.NewMembershipTipsActivity
import com.norrino.pros.login.LoginActivity
import com.norrino.pros.utilities.FragmentPhoneProvider
import com.norrino.pros.utilities.kotlinextensions.afterTextChanged
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The screen where a signed-in pro sets a password and accepts the terms and conditions (the
 * fragment form of [ResetPasswordActivity], driven by [ResetPasswordViewModel]).
 */
@AndroidEntryPoint(Fragment::class)
class ResetPasswordFragment : Hilt_ResetPasswordFragment() {

    private val viewModel: ResetPasswordViewModel by viewModels()

    /**
     * Holds the binding only between onCreateView and onDestroyView; reading binding outside that
     * window throws, because of the !! below.
     */
    private var _binding: ResetPasswordBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned in onViewCreated before the event collector that dials is launched, so StartCall
     * never meets it uninitialised.
     */
    private lateinit var phoneProvider: FragmentPhoneProvider

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ResetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        phoneProvider = FragmentPhoneProvider(requireActivity(), this)
        // Tied to the view's lifecycle, so the callback is removed with the view; system back goes
        // through the view model exactly like the toolbar arrow.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewModel.onNavigateBack() }
        setupViews()

        // repeatOnLifecycle cancels both collections when the view stops and relaunches them when
        // it starts again. Each observe function only launches its flow into this scope and
        // returns, so the two run side by side.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEvents()
                observeUi()
            }
        }
        // savedInstanceState is null only on the first creation; after rotation or restore it is
        // non-null, so the screen-shown call is not repeated.
        if (savedInstanceState == null) {
            viewModel.onScreenShown()
        }
    }

    private fun setupViews() = with(binding) {
        includeLoginHeader.loginHeader.setText(R.string.reset_pw_heading)
        loginToolbar.mainToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        loginToolbar.mainToolbar.setNavigationOnClickListener { viewModel.onNavigateBack() }
        loadingIndicator.isVisible = false

        // The resolved colour int is passed as a format argument into the HTML string before
        // parsing; the flag 0 selects the legacy HTML mode.
        val linkColor = ContextCompat.getColor(requireContext(), R.color.link_color)
        resetPwMustAcceptTsAndCsText.text =
            HtmlCompat.fromHtml(getString(R.string.reset_pw_tc_must_accept, linkColor), 0)
        // A tap anywhere on the text, not only on its link, asks the view model to open the terms.
        resetPwMustAcceptTsAndCsText.setOnClickListener { viewModel.onTermsClicked() }
        resetPwMustAcceptTsAndCsCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setTermsAndConditionsChecked(isChecked)
        }
        // Each edit pushes the whole current text, so the view model always holds both fields in
        // full for its matching and enable checks.
        resetPwEnterPassword.afterTextChanged { viewModel.setPassword(it.toString()) }
        resetPwConfirmPassword.afterTextChanged { viewModel.setConfirmPassword(it.toString()) }
        resetPwSubmitButton.setOnClickListener { viewModel.validateAndSubmit() }
        callButton.needHelpTv.setOnClickListener { viewModel.onHelpNumberClicked() }
    }

    private fun CoroutineScope.observeUi() {
        viewModel.usernameTextValue.onEach {
            // Re-run on each emission, formatting the latest username into the label.
            binding.usernameTextView.text = getString(R.string.reset_pw_username_formatstr, it)
        }.launchIn(this)
        viewModel.isCreatePasswordButtonEnabled.onEach {
            binding.resetPwSubmitButton.isEnabled = it
        }.launchIn(this)
    }

    private fun CoroutineScope.observeEvents() {
        viewModel.event.onEach { event ->
            when (event) {
                is ResetPasswordEvent.StartCall -> phoneProvider.dialNumber(event.numberToCall)
                ResetPasswordEvent.NavigateToNewMemberTips -> {
                    startActivity(Intent(requireContext(), NewMembershipTipsActivity::class.java))
                    // Finished, so back does not return to the password screen.
                    requireActivity().finish()
                }
                ResetPasswordEvent.ShowPasswordResetInProgress -> binding.loadingIndicator.isVisible = true
                ResetPasswordEvent.DismissPasswordResetProgress -> binding.loadingIndicator.isVisible = false
                // Starts login with its fresh-start intent; unlike the new-member branch, this
                // screen is not finished here.
                ResetPasswordEvent.NavigateToLogin -> startActivity(LoginActivity.createFreshStartIntent(requireContext()))
                is ResetPasswordEvent.ShowResponseErrorDialog -> showErrorDialog(event.message)
                ResetPasswordEvent.ShowWrongKindOfAccountErrorDialog ->
                    showErrorDialog(getString(R.string.reset_pw_error_consumer_login))
                ResetPasswordEvent.ShowPasswordsMustMatchErrorDialog ->
                    showErrorDialog(getString(R.string.reset_pw_error_match))
                ResetPasswordEvent.ShowTermsAndConditionsErrorDialog -> {
                    // Unchecking the box fires its checked-change listener when it was checked, so
                    // the view model also receives false and the two stay in step before the
                    // dialog shows.
                    binding.resetPwMustAcceptTsAndCsCheckbox.isChecked = false
                    showErrorDialog(getString(R.string.reset_pw_error_accept_tc))
                }
                is ResetPasswordEvent.ShowTermsAndConditions ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
            }
        }.launchIn(this)
    }

    /** An alert with only a message, as the activity form shows its errors. */
    private fun showErrorDialog(message: String) {
        // Every error uses the same tag and an empty title; closeActivity false keeps this screen
        // open after the dialog is dismissed.
        GenericAlertDialog.create(title = "", message = message, cancelable = true, closeActivity = false)
            .show(childFragmentManager, ERROR_DIALOG)
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no views once its view is gone.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ERROR_DIALOG = "RESET_PASSWORD_ERROR_DIALOG"
    }
}
