/*
 * Runs the login screen: text edits and taps are forwarded to a LoginViewModel, and three flows
 * from it drive the UI. The event flow opens other screens, the phone dialer or a browser. The
 * form-data flow refills the email field and the insight box. The login flow shows or clears a
 * blocking progress dialog, routes away on success and raises an error dialog. All three are
 * collected in the view lifecycle scope, so they stop when the view is destroyed, and the one
 * progress dialog reference is shared between the login collector, the error path and
 * onDestroyView.
 */
package com.norrino.pros.ui.login

import androidx.fragment.app.Fragment
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.belnomex.ui.components.insightbox.InsightBoxView
import com.norrino.pros.R
import com.norrino.pros.databinding.LoginFragmentBinding
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.dialogs.GenericAlertDialog
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.utilities.kotlinextensions.hideKeyboard
import com.norrino.pros.utilities.kotlinextensions.setOnSafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The annotation's generated Hilt_LoginFragment base does the injection, which lets viewModels()
 * supply a Hilt-provided LoginViewModel.
 */
@AndroidEntryPoint(Fragment::class)
class LoginFragment : Hilt_LoginFragment() {

    /**
     * Argument Navigation Safe args.
     */
    private val safeArgs: LoginFragmentArgs by lazy { LoginFragmentArgs.fromBundle(getArguments() ?: bundleOf()) }
    /**
     * Holds a value only between onCreateView and onDestroyView; outside that window the binding
     * getter throws a NullPointerException.
     */
    private var _binding: LoginFragmentBinding? = null

    private val binding get() = _binding!!
    /**
     * At most one loading dialog is tracked; every path that shows or leaves the loading state
     * goes through dismissLoadingDialog to close it and clear this reference.
     */
    private var progressDialog: ProgressDialog? = null

    /** ViewModel for [LoginFragment]. */
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Owned by the fragment, so the callback is removed when the fragment is destroyed. Being
        // enabled from the start, Back always goes to the value-proposition screen instead of
        // popping this one.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigate(
                        LoginFragmentDirections.actionLoginFragmentToLoginValuePropositionFragment())
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = LoginFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes any progress dialog still showing before the binding is dropped, so it does not
        // stay on screen without a view behind it.
        dismissLoadingDialog()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including when the fragment returns from the back stack
        // with a new view.
        viewModel.initialize()

        // A fragment opened from the migration prompt gets its own title and email hint; otherwise
        // the layout's defaults stay.
        if (safeArgs.isFromMigrationPrompt) {
            binding.loginTitle.text = getString(R.string.user_migration_login_title)
            binding.usernameEditText.hint = getString(R.string.user_migration_login_email_hint)
        }

        // Set the click listeners.
        binding.loginButton.setOnSafeClickListener {
            viewModel.onSignInClicked()

            // Dismiss the keyboard.
            requireActivity().hideKeyboard()
        }
        binding.findAccountLinkTextView.setOnClickListener { viewModel.findAccountLinkClicked() }
        binding.needHelp.setOnClickListener { viewModel.needHelpClicked() }
        binding.createAccountButton.setOnClickListener { viewModel.createAccountClicked() }

        // Either the keyboard's Done action or a hardware Enter key-down goes through the same
        // path as tapping login. Returning true consumes the event, while the Enter key-up and
        // other actions return false.
        binding.passwordEditText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
                binding.loginButton.performClick()

                true
            } else {
                false
            }
        }
        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every edit pushes the whole current password to the view model, so it always
                // holds the field's latest text.
                viewModel.setPassword(s.toString())
            }
        })

        binding.usernameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.setUsername(s.toString())
            }
        })

        // Collects the one-off event flows.
        viewModel.getEventFlow()
            .onEach { event ->
                when (event) {
                    // From this screen the find-account flow is always opened with isUserMigration
                    // false.
                    LoginViewModel.EventFlow.FIND_ACCOUNT_LINK_CLICKED -> {
                        val directions =
                            LoginFragmentDirections
                                .actionLoginFragmentToFindAccountFragment(isUserMigration = false)
                        findNavController().navigate(directions)
                    }
                    // If the host is not MainActivity, the tap does nothing.
                    LoginViewModel.EventFlow.NEED_HELP_CLICKED ->
                        (requireActivity() as? MainActivity)?.phoneProvider?.dialNeedHelpContactUs()
                    // Hands the URL from the string resource to whatever app handles ACTION_VIEW
                    // for it.
                    LoginViewModel.EventFlow.CREATE_ACCOUNT_CLICKED ->
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.login_spa_cta_url))))
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Collects page states and data.
        viewModel.getFormDataFlow()
            .onEach { data ->
                with(binding) {
                    usernameEditText.apply {
                        // Clearing and then appending leaves the cursor after the email. Both
                        // edits also fire the username watcher, first with an empty string and
                        // then with the email, so the view model receives the value it just
                        // emitted.
                        setText("")
                        append(data.getEmailValue())
                    }

                    insightBox.apply {
                        bindType(InsightBoxView.InfoContent(message = data.getInsightTextValue()))
                        isVisible = data.isInsightVisible()
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Collects login flow data.
        viewModel.getLoginFlow()
            .onEach { data ->
                if (data.isSuccessState()) {
                    // Each check below is a separate if, not an else chain, so one emission is
                    // handled in this order: success, Handy success, loading, then error.
                    dismissLoadingDialog()

                    // A login tied to several businesses goes to the business picker; otherwise
                    // RoutingActivity starts and the host activity finishes, taking login off the
                    // back stack.
                    if (data.isMultipleSpsState()) {
                        findNavController()
                            .navigate(
                                LoginFragmentDirections
                                    .actionLoginFragmentToSwitchBusinessFragment(
                                        isFromLogin = true
                                    )
                            )
                    } else {
                        startActivity(RoutingActivity.createIntent(requireContext()))
                        requireActivity().finish()
                    }
                }

                if (data.isSuccessHandyState()) {
                    dismissLoadingDialog()
                    startActivity(RoutingActivity.createIntent(requireContext()))
                    requireActivity().finish()
                }

                if (data.isLoadingState()) {
                    // Closing the previous dialog first means repeated loading emissions replace
                    // it rather than stacking several on screen.
                    dismissLoadingDialog()
                    progressDialog = ProgressDialog(ContextThemeWrapper(requireContext(), R.style.HAProTheme_Login)).apply {
                        setTitle(getString(R.string.login_dialog_title))
                        setMessage(getString(R.string.login_dialog_message))
                        setCancelable(false)
                        isIndeterminate = true

                        // The spinner drawable comes from a throwaway ProgressBar and is mutated,
                        // so the denim tint applies only to this copy and not to drawable state
                        // shared with other progress bars.
                        val progressDrawable = ProgressBar(requireContext()).indeterminateDrawable.mutate()
                        val color = ContextCompat.getColor(
                            requireContext(),
                            R.color.denim
                        )
                        progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                        setIndeterminateDrawable(progressDrawable)

                        show()
                    }
                }

                if (data.isErrorShown()) {
                    // The error dialog replaces the loading dialog, since showErrorDialog closes
                    // it first.
                    showErrorDialog(errorDialog = data.getErrorDialogState())
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewLifecycleOwner.lifecycleScope.launch {
            // The block reruns on each resume, registering the listener again under the same
            // request key. A new registration for a key replaces the earlier one, so only one
            // listener is active.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                childFragmentManager.setFragmentResultListener(
                    AlertDialogResult(RequestKeys.SP_LOGIN_ERROR_DIALOG),
                    requireActivity()
                ) { requestKey, _ ->
                    defaultFragmentResultListener(requestKey)
                }
            }
        }
    }

    private fun dismissLoadingDialog() {
        // Does nothing if there is no dialog or it is not showing, but always clears the
        // reference.
        progressDialog
            ?.takeIf { it.isShowing }
            ?.dismiss()
        progressDialog = null
    }

    private fun showErrorDialog(errorDialog: LoginViewModel.ErrorDialog) {
        dismissLoadingDialog()

        val alertDialog = GenericAlertDialog.create(
            title = errorDialog.getTitleMessageText(),
            message = errorDialog.getErrorMessageText(),
            cancelable = false,
            closeActivity = false,
            buttonLabel = getString(android.R.string.ok)
        )

        // A dialog fragment committed after state is saved throws, so when the fragment is not
        // resumed the error is not shown at all, and the loading dialog has already been closed.
        if (isResumed) {
            alertDialog.show(childFragmentManager, SP_LOGIN_ERROR_DIALOG)
        }
    }

    companion object {
        /**
         * Tag under which the error dialog is added to childFragmentManager.
         */
        private const val SP_LOGIN_ERROR_DIALOG = "SP_LOGIN_ERROR_DIALOG"
        const val IS_MIGRATION_PHASE3_4 = "IS_MIGRATION_PHASE3_4"
        /**
         * Its value matches the safe-args property name read as safeArgs.isFromMigrationPrompt.
         */
        const val IS_FROM_MIGRATION_PROMPT = "isFromMigrationPrompt"
    }
}
