/*
 * Runs the add-business address sign-up screen. It inflates the view binding, sends each text edit
 * and button tap to AddBusinessAddressViewModel, and handles the view model's event stream by
 * dialing, going back, opening the terms page or starting validation. Text watchers send every
 * field change to the view model, so its per-field flows hold the latest input. formValidation
 * collects those flows and shows each result as an error on the matching input layout, or as an
 * error or check icon beside each password rule. All collection is tied to the view lifecycle and
 * pauses below STARTED, so the binding is only read while the view exists.
 */
package com.belnomex.unified.ui.addbusiness.view.addaddress

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belnomex.unified.R
import com.belnomex.unified.databinding.FragmentAddBusinessAddressBinding
import com.belnomex.unified.ui.addbusiness.events.AddBusinessAddressEvent
import com.belnomex.unified.utility.inflateStatePicker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddBusinessAddressFragment : Fragment() {
    /**
     * Holds the view binding. It is non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentAddBusinessAddressBinding? = null
    /**
     * Throws NullPointerException if read outside that window. This is why every collector below
     * is launched from viewLifecycleOwner rather than from the fragment itself.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment, so the same instance serves the event collector in onViewCreated
     * and the collectors in formValidation, and it survives configuration changes.
     */
    val viewModel: AddBusinessAddressViewModel by viewModels()
    /**
     * Safe-args arguments. Only zip is read, to prefill the zip field.
     */
    private val args: AddBusinessAddressFragmentArgs by navArgs()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Create your dispatched callback
        requireActivity().onBackPressedDispatcher.addCallback(
            this, // LifecycleOwner
            object : OnBackPressedCallback(true) {
                // Pops this fragment off the navigation back stack instead of using the default
                // back handling. It is registered with the fragment as lifecycle owner, so it is
                // removed when the fragment is destroyed.
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            }
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAddBusinessAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The string is parsed as HTML, so markup in the resource renders as styled text rather
        // than literal tags.
        binding.accountSignupTitle.text = HtmlCompat.fromHtml(
            resources.getString(R.string.account_signup_account_complete),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // The zip is prefilled before the watchers are attached at the end of this method, so this
        // text is not sent to viewModel.updateZip here. formValidation sends it explicitly.
        binding.accountSignupZip.setText(args.zip)

        inflateStatePicker(binding.accountSignupState)

        // Clicks only notify the view model. The actual action runs when the matching event comes
        // back through viewModel.event below.
        binding.accountSignupOverPhone.setOnClickListener { viewModel.signUpOverPhoneClicked() }
        binding.accountSignUpToolbarBackButton.setOnClickListener { viewModel.backArrowClicked() }
        binding.accountSignupTermsOfService.setOnClickListener { viewModel.termsOfServiceClicked() }
        binding.accountSubmitButton.setOnClickListener { viewModel.submitClicked() }

        // Collection starts each time the view reaches STARTED and is cancelled when it drops
        // below, so events are handled only while the screen is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.event.onEach { event ->
                    when (event) {

                        AddBusinessAddressEvent.PHONE_CLICKED -> {
                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                // Every non-digit is stripped from the number resource, so "(555)
                                // 123-4567" becomes tel:5551234567 before the dialer intent is
                                // built.
                                data = Uri.parse("tel:${resources.getString(R.string.angi_business_center_number).replace("[^\\d]".toRegex(), "")}")
                            }
                            startActivity(intent)
                        }
                        AddBusinessAddressEvent.BACK_BTN_ARROW_CLICKED -> {
                            findNavController().popBackStack()
                      }
                        AddBusinessAddressEvent.TERMS_OF_SERVICE_CLICKED -> {
                            // Passes the terms URL and an action id as arguments to the web view
                            // destination.
                            findNavController().navigate(
                                AddBusinessAddressFragmentDirections.actionAddBusinessAddressFragmentToWebView(
                                    getString(R.string.account_signup_service_provider_url),
                                    R.id.action_WebViewFragment_to_AddBusinessAddressFragment
                                )
                            )
                        }
                        AddBusinessAddressEvent.SUBMIT_CLICKED -> {
                            // Field errors and password rule rows are wired up only here, so none
                            // of them show until the first submit.
                            formValidation()
                        }
                        else -> {}
                    }
                }.launchIn(this)
            }
        }
        // The watchers are attached last, after the zip prefill, so they fire only for later
        // changes to the fields.
        afterTextChangedWatchers()
    }
    /**
     * Each watcher sends the whole current field text to the matching update method after every
     * change, including deletions. A field cleared to empty sends an empty string.
     */
    private fun afterTextChangedWatchers(){
        binding.accountSignupAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {viewModel.updateAddress(s.toString())}
        })
        binding.accountSignupCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {viewModel.updateCity(s.toString())}
        })
        binding.accountSignupState.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {viewModel.updateState(s.toString())}
        })
        binding.accountSignupZip.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {viewModel.updateZip(s.toString())}
        })
        binding.accountSignupEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {viewModel.updateEmail(s.toString())}
        })
        binding.accountSignupPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {viewModel.updatePassword(s.toString())}
        })
    }
    /**
     * Starts one collector per validation flow inside a single repeatOnLifecycle block, so all of
     * them pause and resume together with the view. Field collectors copy the item's error flag to
     * its layout: errorMessage when set, null to clear it. Password rule collectors switch the row
     * between an error icon in red and a check icon in the check colour.
     */
    @SuppressLint("ResourceAsColor")
    fun formValidation(){
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.addressFlow.onEach { flow ->
                    if (flow.error) { binding.accountSignupAddressLayout.error = flow.errorMessage } else { binding.accountSignupAddressLayout.error = null }
                }.launchIn(this)
                viewModel.cityFlow.onEach { flow ->
                    if (flow.error) { binding.accountSignupCityLayout.error = flow.errorMessage } else { binding.accountSignupCityLayout.error = null }
                }.launchIn(this)
                viewModel.stateFlow.onEach { flow ->
                    if (flow.error) { binding.accountSignupStateLayout.error = flow.errorMessage } else { binding.accountSignupStateLayout.error = null }
                }.launchIn(this)
                // Sends the current zip text first. The value prefilled from args never passed
                // through a watcher, so without this call an untouched prefilled zip would never
                // reach the view model.
                viewModel.updateZip(binding.accountSignupZip.text.toString())
                viewModel.zipFlow.onEach {flow ->
                    if (flow.error) { binding.accountSignupZipLayout.error = flow.errorMessage } else { binding.accountSignupZipLayout.error = null }
                }.launchIn(this)
                viewModel.emailFlow.onEach {flow ->
                    if (flow.error) { binding.accountSignupEmailLayout.error = flow.errorMessage } else { binding.accountSignupEmailLayout.error = null }
                }.launchIn(this)
                // Sends the current password text in the same way, so the rule flows reflect it
                // even if the field was never edited.
                viewModel.updatePassword(binding.accountSignupPassword.text.toString())
                viewModel.passwordHasOneLetterFlow.onEach {flow ->
                    if (flow.error) {
                        // The label text is the same in both branches. Only the leading icon and
                        // the text colour change to show whether the rule passes or fails.
                        binding.accountSignupReqOneLetter.text = getString(R.string.account_signup_password_one_letter_dynamic)
                        binding.accountSignupReqOneLetter.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_circle_error_16), null , null, null)
                        binding.accountSignupReqOneLetter.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                    } else {
                        binding.accountSignupReqOneLetter.text = getString(R.string.account_signup_password_one_letter_dynamic)
                        binding.accountSignupReqOneLetter.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_circle_check_16), null , null, null)
                        binding.accountSignupReqOneLetter.setTextColor(ContextCompat.getColor(requireContext(), R.color.angi_teal))
                    }
                }.launchIn(this)
                viewModel.passwordHasOneNumberFlow.onEach {flow ->
                    if (flow.error) {
                        binding.accountSignupReqOneNumber.text = getString(R.string.account_signup_password_one_number_dynamic)
                        binding.accountSignupReqOneNumber.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_circle_error_16), null , null, null)
                        binding.accountSignupReqOneNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                    } else {
                        binding.accountSignupReqOneNumber.text = getString(R.string.account_signup_password_one_number_dynamic)
                        binding.accountSignupReqOneNumber.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_circle_check_16), null , null, null)
                        binding.accountSignupReqOneNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.angi_teal))
                    }
                }.launchIn(this)
                viewModel.passwordHasSpecialCharFlow.onEach {flow ->
                    if (flow.error) {
                        binding.accountSignupReqSpecialChar.text = getString(R.string.account_signup_password_special_char_dynamic)
                        binding.accountSignupReqSpecialChar.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_circle_error_16), null , null, null)
                        binding.accountSignupReqSpecialChar.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                    } else {
                        binding.accountSignupReqSpecialChar.text = getString(R.string.account_signup_password_special_char_dynamic)
                        binding.accountSignupReqSpecialChar.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_circle_check_16), null , null, null)
                        binding.accountSignupReqSpecialChar.setTextColor(ContextCompat.getColor(requireContext(), R.color.angi_teal))
                    }
                }.launchIn(this)
                viewModel.passwordHasTenCharsFlow.onEach {flow ->
                    if (flow.error) {
                        binding.accountSignupReqTenChar.text = getString(R.string.account_signup_password_ten_char_min_dynamic)
                        binding.accountSignupReqTenChar.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_circle_error_16), null , null, null)
                        binding.accountSignupReqTenChar.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                    } else {
                        binding.accountSignupReqTenChar.text = getString(R.string.account_signup_password_ten_char_min_dynamic)
                        binding.accountSignupReqTenChar.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_circle_check_16), null , null, null)
                        binding.accountSignupReqTenChar.setTextColor(ContextCompat.getColor(requireContext(), R.color.angi_teal))
                    }
                }.launchIn(this)
                viewModel.passwordTripleRepeatedCharsFlow.onEach {flow ->
                    if (flow.error) {
                        binding.accountSignupReqNoTriple.text = getString(R.string.account_signup_password_no_triple_repeated_chars_dynamic)
                        binding.accountSignupReqNoTriple.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_circle_error_16), null , null, null)
                        binding.accountSignupReqNoTriple.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                    } else {
                        binding.accountSignupReqNoTriple.text = getString(R.string.account_signup_password_no_triple_repeated_chars_dynamic)
                        binding.accountSignupReqNoTriple.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_circle_check_16), null , null, null)
                        binding.accountSignupReqNoTriple.setTextColor(ContextCompat.getColor(requireContext(), R.color.angi_teal))
                    }
                }.launchIn(this)
                // Unlike the other flows, this one emits a plain Boolean rather than an item with
                // error and errorMessage.
                viewModel.passwordOutlineBoxInputLayoutFlow.onEach {isValid ->
                    if (isValid) {
                        binding.accountSignupPasswordLayout.error = null
                    } else {
                        // A single space still counts as an error, so the outlined box switches to
                        // its error style while no readable message appears. The rule rows above
                        // carry the details.
                        binding.accountSignupPasswordLayout.error = " "
                    }
                }.launchIn(this)
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on, for example on the back stack.
        _binding = null
    }
}
