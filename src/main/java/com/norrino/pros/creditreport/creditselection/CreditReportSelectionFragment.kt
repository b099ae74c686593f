/*
 * Runs one step of a credit request flow: a list of items, an optional drop-down answer, a
 * continue button and a learn-more link, with every user action forwarded to a per-screen view
 * model. While the view is at least STARTED it collects four flows from that view model (drop-down
 * state, one-shot events, list source and UI state) and renders or acts on each emission. Events
 * drive navigation, the full-screen loading dialog, error modals and exit. The services offered
 * are shared between screens through a view model scoped to the nav graph: read when the view is
 * created, and written just before moving to adjacent task selection.
 */
package com.norrino.pros.creditreport.creditselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.belnomex.ui.components.AlertModalBuilder
import com.norrino.pros.R
import com.norrino.pros.creditreport.ScopedCreditRequestViewModel
import com.norrino.pros.creditreport.adapter.CreditReportAdapter
import com.norrino.pros.creditreport.adapter.CreditReportItemDecoration
import com.norrino.pros.creditreport.loading.CreditReportLoadingFragment
import com.norrino.pros.creditreport.state.Loading
import com.norrino.pros.databinding.CreditServiceSelectionBinding
import com.norrino.pros.settings.WebViewActivity
import com.norrino.pros.utilities.kotlinextensions.installBottomInsetListener
import com.norrino.pros.utilities.kotlinextensions.installTopInsetListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The generated Hilt_ superclass performs injection, so the class extends it instead of Fragment
 * directly.
 */
@AndroidEntryPoint(Fragment::class)
internal class CreditReportSelectionFragment : Hilt_CreditReportSelectionFragment() {

    /**
     * Scoped to this fragment, so each copy of this screen pushed by the self-navigation below
     * gets its own instance and state.
     */
    private val viewModel by viewModels<CreditReportSelectionViewModel>()

    /**
     * Shared by every destination inside credit_request_nav_graph and kept while that graph is on
     * the back stack, which lets the services offered carry over between screens.
     */
    private val scopedViewModel by navGraphViewModels<ScopedCreditRequestViewModel>(R.id.credit_request_nav_graph)

    private var _binding: CreditServiceSelectionBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; any other access throws because of the
     * non-null assertion.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = CreditServiceSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // itself may remain on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.installTopInsetListener()
        binding.nestedView.installBottomInsetListener()
        setUpViews()
        // These run on every view creation, including when the view is rebuilt after returning
        // from the back stack.
        viewModel.trackScreenView()
        viewModel.loadInitialState()
        viewModel.setServicesOffered(scopedViewModel.getServicesOffered())

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted from scratch
            // when it returns, so no UI updates land while the screen is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each observer calls launchIn on this same scope and returns at once, so all four
                // collect concurrently and none blocks the others.
                observeDropDownState(this)
                observeEvent(this)
                observeSource(this)
                observeUiState(this)
            }
        }
    }

    private fun observeEvent(scope: CoroutineScope) {
        viewModel.event
            .onEach { event ->
                when (event) {
                    is CreditSelectionEvent.ShowNextSelection -> {
                        // Navigates to this same destination with the next question's arguments,
                        // which pushes a fresh copy of this screen.
                        val action = CreditReportSelectionFragmentDirections.actionSelf(
                            bodyText = event.bodyText,
                            spLead = event.spLead,
                            question = event.question,
                        )
                        findNavController().navigate(action)
                    }

                    is CreditSelectionEvent.ShowResultScreen -> {
                        with(event) {
                            val action =
                                CreditReportSelectionFragmentDirections.actionCreditReportSelectionFragmentToCreditResultFragment(
                                    spLead = spLead,
                                    submitResponse = creditRequestSubmitResponse,
                                    answerId = answerId,
                                )

                            findNavController().navigate(action)
                        }
                    }
                    is CreditSelectionEvent.FullScreenLoadingEvent -> {
                        // Any value other than LOADING dismisses the dialog. The class simple name
                        // is the tag in both branches, which is how the dismiss branch finds the
                        // dialog shown earlier; if none is found, the safe cast yields null and
                        // nothing is dismissed.
                        if (event.loading == Loading.LOADING) {
                            CreditReportLoadingFragment.newInstance(event.loadingType)
                                .show(
                                    childFragmentManager,
                                    CreditReportLoadingFragment::class.java.simpleName,
                                )
                        } else {
                            (
                                childFragmentManager.findFragmentByTag(
                                    CreditReportLoadingFragment::class.java.simpleName,
                                ) as? DialogFragment
                                )?.dismiss()
                        }
                    }
                    // Both error modals use the same handlers: the positive button re-runs the
                    // continue action and the negative button exits the flow.
                    CreditSelectionEvent.ShowNetworkError -> {
                        AlertModalBuilder(requireContext())
                            .setTitle(getString(R.string.no_internet_connection))
                            .setBody(getString(R.string.credit_request_network_error_body))
                            .setPositiveButton(getString(R.string.credit_request_network_error_positive_button)) {
                                viewModel.onContinueButtonClick()
                            }
                            .setNegativeButton(getString(R.string.credit_request_error_negative_button)) {
                                viewModel.onExitClick()
                            }
                            .show()
                    }

                    is CreditSelectionEvent.ShowError -> {
                        AlertModalBuilder(requireContext())
                            .setTitle(getString(R.string.something_went_wrong))
                            .setBody(event.bodyText)
                            .setPositiveButton(getString(R.string.credit_request_error_positive_button)) {
                                viewModel.onContinueButtonClick()
                            }
                            .setNegativeButton(getString(R.string.credit_request_error_negative_button)) {
                                viewModel.onExitClick()
                            }
                            .show()
                    }

                    is CreditSelectionEvent.ShowLearnMoreWebView -> {
                        // Opens the FAQ article in a web view, with the FAQ string as its title.
                        startActivity(
                            WebViewActivity.newIntent(
                                requireContext(),
                                getString(R.string.view_faq),
                                getString(R.string.intercom_article_how_to_request_lead_credit),
                            ),
                        )
                    }

                    is CreditSelectionEvent.ShowAdjacentTaskSelectionScreen -> {
                        // Written before navigating so that the next destination can read the
                        // updated services from the graph-scoped view model.
                        scopedViewModel.setServicesOffered(event.servicesOffered)
                        val action =
                            CreditReportSelectionFragmentDirections.actionCreditReportSelectionFragmentToAdjacentTaskSelectionFragment(
                                answerId = event.answerId,
                                spLead = event.spLead,
                            )

                        findNavController().navigate(action)
                    }

                    CreditSelectionEvent.Exit -> {
                        // Inclusive pop: removes every screen of this flow and
                        // creditRequestFragment itself.
                        findNavController().popBackStack(
                            R.id.creditRequestFragment,
                            true,
                        )
                    }
                }
            }
            .launchIn(scope)
    }

    private fun observeSource(scope: CoroutineScope) {
        viewModel.source
            .onEach { (binding.recycler.adapter as? CreditReportAdapter)?.submitList(it) }
            .launchIn(scope)
    }

    private fun observeUiState(scope: CoroutineScope) {
        viewModel.uiState
            .onEach {
                with(binding) {
                    // Title, button enablement and lead info are all re-applied on every emission.
                    titleText.setText(it.title)
                    continueButton.isEnabled = it.continueButtonEnable
                    creditServiceProvider.bindLeadInfo(it.leadInfo)
                }
            }
            .launchIn(scope)
    }

    private fun setUpViews() {
        with(binding) {
            toolbar.title.setText(getString(R.string.credit_request_title))
            // Tracks the click and then pops only this one screen, unlike Exit, which leaves the
            // whole flow.
            toolbar.backChevron.setOnClickListener {
                viewModel.trackBackClick()
                findNavController().popBackStack()
            }

            // The divider decoration is added only if the drawable resolves.
            ContextCompat.getDrawable(
                requireContext(),
                com.belnomex.ui.R.drawable.divider_list_item,
            )?.let { separator ->
                recycler.addItemDecoration(
                    CreditReportItemDecoration(
                        lineSeparator = separator,
                    ),
                )
            }
            recycler.layoutManager = LinearLayoutManager(requireContext())
            recycler.adapter = CreditReportAdapter()
            // With no item animator, submitted list changes appear at once without change or move
            // animations.
            recycler.itemAnimator = null
            continueButton.setOnClickListener {
                viewModel.onContinueButtonClick()
            }
            dropDown.hint = getString(R.string.cr_spinner_prompt)
            // Selecting a drop-down item only records the answer; moving on still requires the
            // continue button.
            dropDown.setOnItemSelectedListener {
                viewModel.selectDropDownAnswer(it)
            }

            faqLayout.setLearnMoreClickListener {
                viewModel.onLearnMoreClick()
            }
        }
    }

    private fun observeDropDownState(scope: CoroutineScope) {
        viewModel.dropDownState
            .onEach { model ->
                with(binding) {
                    // The item list is replaced on every emission, even when only the visibility
                    // changed.
                    dropDown.setItems(model.dropDownItems)
                    // Animate the layout only when the drop-down visibility actually changes
                    if ((dropDown.visibility == View.VISIBLE) != model.dropDownVisibility) {
                        TransitionManager.beginDelayedTransition(root)
                    }
                    // Set after beginDelayedTransition so the transition captures this visibility
                    // change and animates it.
                    binding.dropDown.isVisible = model.dropDownVisibility
                }
            }
            .launchIn(scope)
    }
}
