/*
 * Runs the screen where a migrating user picks a new password, passing each edit of the field to
 * SetNewPasswordMigrationViewModel and redrawing the field and the rule bullets from its uiState.
 * It also acts on the view model's one-off events, such as dialing support, showing the leave or
 * success dialogs, opening the new site, or returning to login. Both streams are collected
 * together only while the view is at least STARTED, and collection restarts on each start. System
 * back and the toolbar close button both go through one callback registered in onAttach. That
 * callback hands the decision to onCloseClicked on the view model.
 */
package com.norrino.pros.ui.setnewpassword

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.belnomex.ui.components.AlertModalBuilder
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.components.toast.CustomToastBar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.databinding.DialogSetNewPasswordSuccessBinding
import com.norrino.pros.databinding.SetNewPasswordMigrationBinding
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.utilities.FragmentPhoneProvider
import com.norrino.pros.utilities.kotlinextensions.addAfterTextChangedListener
import com.norrino.pros.utilities.kotlinextensions.hideKeyboard
import com.norrino.pros.utilities.kotlinextensions.indexRange
import com.norrino.pros.utilities.kotlinextensions.layoutInflater

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
@Instrumented
class SetNewPasswordMigrationFragment : Hilt_SetNewPasswordMigrationFragment() {

    /**
     * Provided by viewModels(), so it is scoped to this fragment and survives configuration
     * changes while the fragment stays on the back stack.
     */
    private val viewModel: SetNewPasswordMigrationViewModel by viewModels()

    private var _binding: SetNewPasswordMigrationBinding? = null
    /**
     * Throws outside the onCreateView to onDestroyView window, so any code that touches the views
     * must run inside it; the collectors stop at onStop, before the binding is cleared.
     */
    private val binding get() = _binding!!

    /**
     * Set in onViewCreated before any collection starts, so the CallSupportEvent branch always
     * sees it initialised.
     */
    private lateinit var phoneProvider: FragmentPhoneProvider

    /**
     * Kept so the toolbar close button can trigger the same handling as system back, and so
     * onDetach can unregister it.
     */
    private var onBackPressedCallback: OnBackPressedCallback? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so coming back from the back stack counts as another
        // showing.
        viewModel.trackScreenShown()

        phoneProvider = FragmentPhoneProvider(requireActivity(), this)

        setupViews()

        // repeatOnLifecycle cancels the block on stop and runs it again on start; both collectors
        // are started with launchIn on this scope, so they run side by side and stop together.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEvents()
                observeUi()
            }
        }
    }

    /**
     * Declared on CoroutineScope so that launchIn(this) makes the collection a child of the
     * repeatOnLifecycle block rather than an unscoped job.
     */
    private fun CoroutineScope.observeEvents() {
        viewModel.events.onEach { event ->
            when (event) {
                // Reads the same number resource that setupViews makes clickable in the support
                // text.
                SetNewPasswordEvent.CallSupportEvent ->
                    phoneProvider.dialNumber(getString(R.string.support_phone_number))

                // Needs no action on the screen, so this branch does nothing.
                SetNewPasswordEvent.DismissLeavePopupEvent -> {
                }

                is SetNewPasswordEvent.GoToLoginEvent -> {
                    // Phase 3 or 4 restarts MainActivity on login as the only task, because
                    // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with
                    // FLAG_ACTIVITY_NEW_TASK; any other phase just pops this screen.
                    if (viewModel.safeArgs.isMigrationPhase3Or4) {
                        val intent = Intent(requireActivity(), MainActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            putExtra("DESTINATION", MainViewModel.NavFlow.LOGIN_FRAGMENT)
                            // The same isNewPasswordSignIn value is passed under two different
                            // extra keys.
                            putExtra("IS_MIGRATION_PHASE3_4", event.isNewPasswordSignIn)
                            putExtra("isFromMigrationPrompt", event.isNewPasswordSignIn)
                        }
                        startActivity(intent)
                        requireActivity().finish()
                    } else {
                        findNavController().popBackStack()
                    }
                }

                // The address comes from a string resource and is handed to whatever app handles
                // ACTION_VIEW for it.
                SetNewPasswordEvent.GoToNewSiteEvent -> {
                    requireActivity().startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.new_pro_site)))
                    )
                }

                SetNewPasswordEvent.ShowLeavePopupEvent -> showLeaveDialog()

                SetNewPasswordEvent.ShowErrorEvent -> {
                    // Anchored to the root of this screen's binding, so it can only show while the
                    // view exists.
                    CustomToastBar.make(
                        view = binding.root,
                        headingText = getString(R.string.something_went_wrong),
                        bodyText = getString(R.string.try_again),
                        toastType = AngiToastType.ERROR,
                        toastStyle = AngiToastStyle.DARK
                    ).show()
                }

                SetNewPasswordEvent.ShowSuccessPopupEvent -> showProSiteDialog()
                // Sends the user to the find-account screen marked as a user migration.
                SetNewPasswordEvent.GoToExpiredLinkEvent -> {
                    findNavController().navigate(
                        SetNewPasswordPromptMigrationFragmentDirections
                            .actionToFindAccountFragment(
                                isUserMigration = true
                            )
                    )
                }
            }
        }.launchIn(this)
    }

    /**
     * The when blocks run in order on each state. A failing rule gives error styling, two passing
     * rules give normal styling with the button enabled, and two nulls hide the rules and disable
     * the button. Example: isTooRepeated = true, isUnderMinChar = false gives red styling, a
     * disabled button, a close icon on the repeated bullet and a check on the length bullet. A mix
     * such as false and null matches none of the styling blocks, so the field keeps its last
     * styling and only the repeated bullet changes.
     */
    private fun CoroutineScope.observeUi() {
        viewModel.uiState.onEach { state ->
            binding.loadingIndicator.isVisible = state.isLoading

            when {
                // Both flags are nullable, so the comparison with true leaves out null as well as
                // false.
                state.isTooRepeated == true || state.isUnderMinChar == true -> {
                    binding.passwordRequirementsContainer.isVisible = true
                    binding.passwordError.isVisible = true
                    binding.passwordInput.binding.textInputContainer.background =
                        ResourcesCompat.getDrawable(
                            resources, com.belnomex.ui.R.drawable.red_rounded_rectangle_white_bg, requireContext().theme
                        )
                    binding.passwordInput.binding.textFieldLabel.setTextColor(
                        resources.getColor(com.belnomex.ui.R.color.red_400, requireContext().theme)
                    )
                    binding.passwordInput.binding.inputHelperText.setTextColor(
                        resources.getColor(com.belnomex.ui.R.color.red_400, requireContext().theme)
                    )
                    binding.passwordInput.passwordEditText.setTextColor(
                        resources.getColor(com.belnomex.ui.R.color.red_400, requireContext().theme)
                    )
                    // The warning icon is hidden in the error state and shown only in the valid
                    // state below.
                    binding.passwordInput.binding.warningImageView.isVisible = false
                    binding.setNewPasswordButton.isEnabled = false
                }
            }

            when (state.isTooRepeated) {
                true ->
                    binding.repeatedBullet.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources, R.drawable.close_no_bg, requireContext().theme
                        )
                    )

                false ->
                    binding.repeatedBullet.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources, R.drawable.check_no_bg, requireContext().theme
                        )
                    )

                // null leaves whatever icon the bullet already had.
                null -> {}
            }

            when (state.isUnderMinChar) {
                true ->
                    binding.charBullet.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources, R.drawable.close_no_bg, requireContext().theme
                        )
                    )
                false ->
                    binding.charBullet.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources, R.drawable.check_no_bg, requireContext().theme
                        )
                    )
                null -> {}
            }

            when {
                // Only the case where both rules hold turns the submit button back on.
                state.isTooRepeated == false && state.isUnderMinChar == false -> {
                    binding.passwordInput.binding.textInputContainer.background =
                        ResourcesCompat.getDrawable(
                            resources, when {
                                // Focus is read only when a state arrives, so gaining or losing
                                // focus alone does not swap the border until the next emission.
                                binding.passwordInput.passwordEditText.hasFocus() ->
                                    com.belnomex.ui.R.drawable.gray_500_rounded_rectangle_white_bg
                                else ->
                                    com.belnomex.ui.R.drawable.gray_rounded_rectangle_white_bg
                            }, requireContext().theme
                        )
                    binding.passwordInput.binding.textFieldLabel.setTextColor(
                        resources.getColor(com.belnomex.ui.R.color.black, requireContext().theme)
                    )
                    binding.passwordInput.binding.inputHelperText.setTextColor(
                        resources.getColor(com.belnomex.ui.R.color.black, requireContext().theme)
                    )
                    binding.passwordInput.passwordEditText.setTextColor(
                        resources.getColor(com.belnomex.ui.R.color.black, requireContext().theme)
                    )
                    binding.passwordRequirementsContainer.isVisible = true
                    binding.passwordInput.binding.warningImageView.isVisible = true
                    binding.passwordError.isVisible = false
                    binding.setNewPasswordButton.isEnabled = true
                }
            }

            when {
                // When neither rule has a result, the field goes back to neutral styling, the
                // requirements list is hidden and the button is disabled.
                state.isTooRepeated == null && state.isUnderMinChar == null -> {
                    binding.passwordInput.binding.textInputContainer.background =
                        ResourcesCompat.getDrawable(
                            resources, when {
                                binding.passwordInput.passwordEditText.hasFocus() ->
                                    com.belnomex.ui.R.drawable.gray_500_rounded_rectangle_white_bg
                                else ->
                                    com.belnomex.ui.R.drawable.gray_rounded_rectangle_white_bg
                            }, requireContext().theme
                        )
                    binding.passwordInput.binding.textFieldLabel.setTextColor(
                        resources.getColor(com.belnomex.ui.R.color.black, requireContext().theme)
                    )
                    binding.passwordInput.binding.inputHelperText.setTextColor(
                        resources.getColor(com.belnomex.ui.R.color.black, requireContext().theme)
                    )
                    binding.passwordInput.passwordEditText.setTextColor(
                        resources.getColor(com.belnomex.ui.R.color.black, requireContext().theme)
                    )
                    binding.passwordRequirementsContainer.isVisible = false
                    binding.passwordInput.binding.warningImageView.isVisible = false
                    binding.passwordError.isVisible = false
                    binding.setNewPasswordButton.isEnabled = false
                }
            }
        }.launchIn(this)
    }

    /**
     * Reports whether the field is empty; after onDestroyView the safe calls give null, and null
     * == true is false. Nothing here disables the callback, so back presses always go to the view
     * model instead of popping the fragment.
     */
    private fun handleBackPressed(callback: OnBackPressedCallback) = viewModel.onCloseClicked(_binding?.passwordInput?.passwordEditText?.text?.isEmpty() == true)

    private fun setupViews() {
        with(binding) {
            // Builds "call support" text that contains the phone number and makes only the number
            // clickable.
            callSupportTextview.let {
                val callSupport = getString(
                    R.string.call_support_at_number,
                    getString(R.string.support_phone_number)
                )

                val spannable = SpannableString(callSupport).apply {
                    val phoneNumber = getString(R.string.support_phone_number)
                    // The returned pair is used as the start and end of the clickable span, so the
                    // number must appear in the formatted string.
                    val phoneIndexRange = indexRange(phoneNumber, callSupport)

                    setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            viewModel.onSupportClicked()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                            // The color is resolved with no theme, unlike the other colors on this
                            // screen.
                            ds.color =
                                resources.getColor(com.belnomex.ui.R.color.blue_400, null)
                            ds.typeface = ResourcesCompat.getFont(
                                requireContext(), com.belnomex.ui.R.font.national_2_medium
                            )
                        }
                    }, phoneIndexRange.first, phoneIndexRange.second, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }

                it.text = spannable
                // Without LinkMovementMethod the TextView never sends taps to the ClickableSpan.
                it.movementMethod = LinkMovementMethod.getInstance()
            }

            // Each edit sends the whole current text to the view model, and that is what produces
            // new uiState values.
            passwordInput.passwordEditText.addAfterTextChangedListener(::onPasswordChanged)
            toolbar.backChevron.isVisible = false
            toolbar.actionButton.isVisible = false
            toolbar.closeBtn.isVisible = true
            // Uses the same path as system back, so the view model decides in both cases whether
            // to prompt.
            toolbar.closeBtn.setOnClickListener(::onCloseClicked)
            setNewPasswordButton.setOnClickListener { onSetNewPasswordClicked(this@with, it) }
            // Both start hidden; observeUi later switches the warning icon on and off, but the
            // helper text stays hidden.
            passwordInput.binding.inputHelperText.isVisible = false
            passwordInput.binding.warningImageView.isVisible = false
        }
    }

    private fun onPasswordChanged(it: Editable) {
        viewModel.onPasswordChanged(it.toString())
    }

    /**
     * Does nothing when no callback is registered.
     */
    private fun onCloseClicked(view: View) {
        onBackPressedCallback?.handleOnBackPressed()
    }

    private fun onSetNewPasswordClicked(binding: SetNewPasswordMigrationBinding, it: View) {
        requireActivity().hideKeyboard()

        // Submits the text of the password component, not the raw Editable seen in
        // onPasswordChanged.
        viewModel.submitPassword(binding.passwordInput.text)
    }

    private fun onLeaveConfirmed() {
        viewModel.onLeaveConfirmed()
    }

    private fun onStayConfirmed() {
        viewModel.onStayOnPageClicked()
    }

    /**
     * Asks the view model for the leave dialog and closes the success dialog, so the two dialogs
     * are never shown together from this button.
     */
    private fun onSignInClicked(dialog: AlertDialog, view: View) {
        viewModel.showLeaveDialog()
        dialog.dismiss()
    }

    /**
     * A new dialog is built for every ShowLeavePopupEvent. Leave and stay each report to the view
     * model, which then decides what event, if any, comes next.
     */
    private fun showLeaveDialog() {
        viewModel.trackLeavePromptShown()

        AlertModalBuilder(requireContext()).apply {
            setTitle(getString(R.string.leave_dialog_set_new_password_title))
            setBody(getString(R.string.leave_dialog_set_new_password_body))
            setPositiveButton(getString(R.string.leave)) { onLeaveConfirmed() }
            setNegativeButton(getString(R.string.stay_on_this_page)) { onStayConfirmed() }
        }.show()
    }

    private fun showProSiteDialog() {
        viewModel.trackSuccessPromptShown()

        // Inflated with the screen root only for layout parameters and not attached; the dialog
        // takes the view through setView.
        var dialogBinding = DialogSetNewPasswordSuccessBinding.inflate(requireContext().layoutInflater, binding.root, false)

        // Not cancelable, so back and taps outside do not close it; signInButton is the only way
        // in this code to dismiss it.
        val dialog = MaterialAlertDialogBuilder(requireContext(), com.belnomex.ui.R.style.AngiModal_Rounded)
            .setCancelable(false)
            .create()

        with(dialogBinding) {
            val proSite = requireContext().getString(R.string.dialog_pro_site)
            // This phrase must appear in dialog_pro_site, because indexRange uses its position to
            // place the link.
            val indexRangeBold = "new pro site"
            val indexRangeValues = indexRange(indexRangeBold, proSite)
            val styledMessage = SpannableString(proSite).apply {
                val spannable = object : ClickableSpan() {

                    override fun onClick(view: View) {
                        // Tapping the underlined phrase calls the view model but leaves the dialog
                        // open.
                        viewModel.onNavigateBack()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                        ds.typeface = ResourcesCompat.getFont(requireContext(), com.belnomex.ui.R.font.national_2_regular)
                        ds.color = requireContext().resources.getColor(com.belnomex.ui.R.color.black, requireContext().theme)
                    }
                }
                setSpan(
                    spannable,
                    indexRangeValues.first,
                    indexRangeValues.second,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }

            proSiteText.apply {
                text = styledMessage
                movementMethod = LinkMovementMethod.getInstance()
            }

            signInButton.setOnClickListener { onSignInClicked(dialog, it) }
            // The view is set after create() and before show(), so it is in place when the dialog
            // first draws.
            dialog.setView(root)
        }

        dialog.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The callback goes on the activity's dispatcher tied to this fragment's lifecycle, so it
        // intercepts back only while the fragment is started, until onDetach removes it.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) { handleBackPressed(this) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = SetNewPasswordMigrationBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before the super call so the fragment stops holding the destroyed views; binding
        // throws from here on.
        _binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()

        // Unregisters the back callback so it no longer catches back presses on the activity once
        // the fragment is detached.
        onBackPressedCallback?.remove()
    }
}
