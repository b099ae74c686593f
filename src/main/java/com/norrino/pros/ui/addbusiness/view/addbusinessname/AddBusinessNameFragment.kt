/*
 * Runs the first add-business step. A watcher passes each field's text to
 * AddBusinessNameViewModel, and the view model's per-field validation flows are shown as errors on
 * the matching input layouts. Taps become view model events, handled here to dial, go back, open
 * the category picker or move on with the typed zip. The picker writes its choice into the
 * BUSINESS_FORM_PREF preferences file, which onResume reads back into the category field. Both
 * back paths delete that file. Events and validation are collected only while the view is STARTED.
 */
package com.norrino.pros.ui.addbusiness.view.addbusinessname

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norrino.pros.R
import com.norrino.pros.databinding.FragmentAddBusinessNameBinding
import com.norrino.pros.ui.addbusiness.events.AddBusinessNameEvent
import com.norrino.pros.ui.addbusiness.models.TextInputErrorFlow
import com.norrino.pros.utilities.ApplicationLifecycleManager
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * First step of adding a business: the owner's name and phone, the business name, its zip and its
 * main category. The form lives in private preferences until it is left by back.
 */
@AndroidEntryPoint(Fragment::class)
class AddBusinessNameFragment : Hilt_AddBusinessNameFragment() {
    private var _binding: FragmentAddBusinessNameBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Opened in onCreate and read again in every onResume.
     */
    private lateinit var sharedPreferences: SharedPreferences
    private val viewModel: AddBusinessNameViewModel by viewModels()
    /**
     * Missing arguments are read as an empty bundle rather than failing as requireArguments would.
     */
    private val args: AddBusinessNameFragmentArgs by lazy { AddBusinessNameFragmentArgs.fromBundle(arguments ?: Bundle()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same file name as the categories screen, which writes the picked category here.
        sharedPreferences = requireContext().getSharedPreferences(BUSINESS_FORM_PREF, Context.MODE_PRIVATE)
        // Bound to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Leaving drops the partly filled form, as the toolbar's back arrow does.
                    requireContext().deleteSharedPreferences(BUSINESS_FORM_PREF)
                    findNavController().popBackStack()
                }
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAddBusinessNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.businessSignupTitle.text = HtmlCompat.fromHtml(
            resources.getString(R.string.register_your_free_business),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // Taps only notify the view model; the reaction comes back as an event handled in
        // consumeEvents.
        binding.businessSignupOverPhone.setOnClickListener { viewModel.emitPhoneEvent() }
        binding.businessSignupToolbarBackButton.setOnClickListener { viewModel.emitBackEvent() }
        binding.businessSignupCategory.setOnClickListener { viewModel.emitCategoriesEvent() }
        binding.businessSignUpSaveButton.setOnClickListener { viewModel.onSaveClicked() }
        consumeEvents()
        afterTextChangedWatchers()
    }

    private fun consumeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getEvent().onEach { event ->
                    when (event) {
                        AddBusinessNameEvent.PHONE_CLICKED -> {
                            // Every non-digit is stripped, so "(123) 456-7890" becomes
                            // "1234567890" in the tel: URI.
                            val number = resources.getString(R.string.angi_business_center_number).replace("[^\\d]".toRegex(), "")
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("tel:$number")))
                        }
                        AddBusinessNameEvent.BACK_BTN_ARROW_CLICKED -> {
                            // Deleting the whole file also drops a stored category, so a later
                            // visit falls back to args.category.
                            requireContext().deleteSharedPreferences(BUSINESS_FORM_PREF)
                            findNavController().popBackStack()
                        }
                        AddBusinessNameEvent.CATEGORIES_CLICKED -> {
                            // The transition is overridden after navigate, on the activity the
                            // lifecycle manager reports.
                            findNavController().navigate(AddBusinessNameFragmentDirections.actionToAddBusinessCategories())
                            // Without a foreground activity the slide-up animation is skipped.
                            ApplicationLifecycleManager.getCurrentForegroundActivity()
                                ?.overridePendingTransition(R.anim.slide_up, 0)
                        }
                        AddBusinessNameEvent.SAVE_CLICKED -> {
                            // The zip is read from the field and passed on to the address step.
                            findNavController().navigate(
                                AddBusinessNameFragmentDirections.actionToAddBusinessAddress(binding.businessSignupZip.text.toString())
                            )
                        }
                        AddBusinessNameEvent.RESET -> Unit
                    }
                }.launchIn(this)

                // Each collector is launched in the repeatOnLifecycle scope, so all of them stop
                // and restart together with the event collector.
                showErrors(viewModel.getFirstnameFlow(), binding.businessSignupFirstNameLayout)
                showErrors(viewModel.getLastnameFlow(), binding.businessSignupLastNameLayout)
                showErrors(viewModel.getMobileNumberFlow(), binding.businessSignupPhoneNumberLayout)
                showErrors(viewModel.getBusinessNameFlow(), binding.businessSignupBusinessNameLayout)
                showErrors(viewModel.getZipFlow(), binding.businessSignupZipLayout)
                showErrors(viewModel.getCategoryFlow(), binding.businessSignupCategoryLayout)
            }
        }
    }

    /** A null error clears the message, so a field that became valid loses its earlier error. */
    private fun kotlinx.coroutines.CoroutineScope.showErrors(flow: MutableStateFlow<TextInputErrorFlow>, layout: TextInputLayout) {
        flow.onEach { validation ->
            layout.error = if (validation.error) validation.errorMessage else null
        }.launchIn(this)
    }

    /**
     * Passes each field's changes to the view model.
     */
    private fun afterTextChangedWatchers() {
        binding.businessSignupFirstName.addTextChangedListener(AfterTextChanged { viewModel.setFirstname(it) })
        binding.businessSignupLastName.addTextChangedListener(AfterTextChanged { viewModel.setLastname(it) })
        // Added first, so the number is formatted before the view model gets it.
        binding.businessSignupPhoneNumber.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        // Each edit reaches the view model in its formatted form.
        binding.businessSignupPhoneNumber.addTextChangedListener(AfterTextChanged { viewModel.setMobileNumber(it) })
        binding.businessSignupBusinessName.addTextChangedListener(AfterTextChanged { viewModel.setBusinessName(it) })
        binding.businessSignupZip.addTextChangedListener(AfterTextChanged { viewModel.setZip(it) })
        // The category field is also written by onResume, and that setText fires this watcher, so
        // the view model gets the stored category too.
        binding.businessSignupCategory.addTextChangedListener(AfterTextChanged { viewModel.setCategory(it) })
    }

    /**
     * Shows the category picked on the categories screen (kept in the form's preferences), else
     * the one the screen was opened with.
     */
    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, including the pop back from the categories screen.
        // It overwrites any category typed meanwhile.
        binding.businessSignupCategory.setText(sharedPreferences.getString(CATEGORY, null) ?: args.category)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Binding is cleared after super; the fragment can stay on the back stack without its
        // views.
        _binding = null
    }

    /** Passes the text to [onChanged] after every edit. */
    private class AfterTextChanged(private val onChanged: (String) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        /**
         * Gets the whole current text, not just the changed range.
         */
        override fun afterTextChanged(s: Editable?) = onChanged(s.toString())
    }

    companion object {
        /**
         * Name of the preferences file shared with the categories screen.
         */
        const val BUSINESS_FORM_PREF = "business.form"
        /**
         * Key the categories screen writes and onResume reads.
         */
        const val CATEGORY = "business.form.category"
    }
}
