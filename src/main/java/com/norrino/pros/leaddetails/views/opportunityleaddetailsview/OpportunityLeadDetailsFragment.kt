package com.norrino.pros.leaddetails.views.opportunityleaddetailsview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norrino.pros.R
import com.norrino.pros.appupdate.AppUpdateDialogFragment
import com.norrino.pros.databinding.FragmentOpportunityLeadDetailsBinding
import com.norrino.pros.databinding.ListItemLeadDetailsQuestionBinding
import com.norrino.pros.utilities.kotlinextensions.getDefaultTransitionNavOptions
import com.norrino.pros.utilities.kotlinextensions.installTopBottomInsetListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Required for Hilt to supply the view model through viewModels().
 */
@AndroidEntryPoint(Fragment::class)
class OpportunityLeadDetailsFragment : Hilt_OpportunityLeadDetailsFragment() {

    private var _binding: FragmentOpportunityLeadDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val viewModel: OpportunityLeadDetailsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the fragment manager adds the returned root itself.
        _binding = FragmentOpportunityLeadDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment, which can outlive its view on the back stack, does not keep the
        // destroyed view hierarchy alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.installTopBottomInsetListener()
        bindClickListeners()
        // Starts the lead load before subscribing. The results still arrive once collection begins
        // in the started state.
        viewModel.loadLeadFromArgs()
        viewModel.checkAppUpdate()

        // Collect the flows while this fragment is at least STARTED; collection is cancelled
        // when it drops below that state and restarts when it is started again.
        viewLifecycleOwner.lifecycleScope.launch {
            this@OpportunityLeadDetailsFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeUiState()
                observeEvent()
                observeLoading()
            }
        }
    }

    private fun CoroutineScope.observeEvent() {
        viewModel.event.onEach {
            val acceptString = R.string.opp_lead_accept
            val declineString = R.string.opp_lead_decline
            val cancelString = R.string.cancel

            when (it) {
                is OpportunityLeadAction.ShowAcceptDialog -> {
                    // Not cancelable, so the dialog closes only through Accept or Cancel. The lead
                    // fee fills the message's format argument.
                    AlertDialog.Builder(requireContext())
                        .setCancelable(false)
                        .setTitle(R.string.opp_lead_accept_title)
                        .setMessage(getString(R.string.opp_lead_accept_message, it.leadFee))
                        .setPositiveButton(acceptString) { dialog, _ ->
                            viewModel.userClickedAcceptFromDialog()
                            // Navigation happens when the Accepted event arrives, not here.
                            dialog.dismiss()
                        }
                        .setNegativeButton(cancelString) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .create().show()
                }
                OpportunityLeadAction.ShowOpportunityLeadDeclined -> {
                    // Pops before navigating, so back from recommendations does not return to the
                    // declined lead.
                    findNavController().popBackStack()
                    findNavController().navigate(
                        OpportunityLeadDetailsNav.toRecommendations()
                    )
                }
                is OpportunityLeadAction.ShowAppUpdateDialog -> {
                    val appUpdateDialog = AppUpdateDialogFragment.newInstance(
                        it.forceUpdate,
                        it.dateString
                    )
                    // Uses the child fragment manager so the dialog is tied to this fragment.
                    appUpdateDialog.show(
                        childFragmentManager,
                        AppUpdateDialogFragment.TAG
                    )
                }
                is OpportunityLeadAction.OpportunityLeadAccepted -> {
                    // Pops this screen before navigating, so back from the accepted lead skips
                    // these opportunity details.
                    findNavController().popBackStack()
                    if (viewModel.showLeadDetailsRedesign) {
                        // The "leadId" key must match the argument name the compose destination
                        // reads.
                        findNavController().navigate(
                            resId = R.id.leadDetailsCompose,
                            args = bundleOf("leadId" to it.lead.leadId),
                            navOptions = getDefaultTransitionNavOptions()
                        )
                    } else {
                        // Opens the accepted lead in the lead details screen.
                        findNavController().navigate(
                            OpportunityLeadDetailsNav.toJobLead(
                                leadId = it.lead.leadId
                            )
                        )
                    }
                }
                is OpportunityLeadAction.ShowDeclineOppLeadDialog -> {
                    AlertDialog.Builder(requireContext())
                        .setCancelable(false)
                        .setTitle(R.string.opp_lead_decline_title)
                        .setMessage(R.string.opp_lead_decline_message)
                        .setPositiveButton(declineString) { dialog, _ ->
                            dialog.cancel()
                            // Runs in order: decline, drop the lead, then leave this screen.
                            viewModel.userClickedDecline()
                            viewModel.removeLead()
                            findNavController().popBackStack()
                        }
                        .setNegativeButton(cancelString) { dialog, _ ->
                            dialog.cancel()
                        }
                        .create().show()
                }
                is OpportunityLeadAction.OpportunityLeadFailed -> {
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.lead_details_tsj_dialog_title)
                        .setMessage(it.message)
                        .setPositiveButton(R.string.ok) { dialog, _ -> dialog.cancel() }
                        .setOnDismissListener {
                            // Runs on every dismissal: the OK button, the back key (the dialog
                            // stays cancelable) or a tap outside. Each of these removes the lead
                            // and leaves the screen.
                            viewModel.removeLead()
                            findNavController().popBackStack()
                        }
                        .create().show()
                }
            }
        }.launchIn(this)
    }

    private fun CoroutineScope.observeLoading() {
        viewModel.isLoading.onEach {
            // The refresh spinner follows every loading state, including the first load, not only
            // pull-to-refresh.
            binding.leadDetailsSwipeRefreshContainer.isRefreshing = it
        }.launchIn(this)
    }

    private fun CoroutineScope.observeUiState() {
        viewModel.uiState.onEach { leadDetailsUiState ->
            binding.apply {
                ldTaskTitle.text = leadDetailsUiState.leadTaskTitle
                toolbar.title.text = leadDetailsUiState.titleWithConsumerName
                ldConsumerComments.text = leadDetailsUiState.consumerComments
                ldReceived.text = leadDetailsUiState.dateReceived
                ldLeadNumber.text = leadDetailsUiState.leadNumber
                ldLeadfee.text = leadDetailsUiState.leadFee
                ldConsumerComments.isVisible = leadDetailsUiState.isConsumerCommentsVisible

                // Rebuild one row per question
                questionsLayout.removeAllViews()
                // Clearing first keeps each new emission from stacking duplicate rows. An empty
                // question list leaves the layout empty.
                leadDetailsUiState.projectInterviewQuestions.forEach { questionAndChoices ->
                    ListItemLeadDetailsQuestionBinding.inflate(
                        LayoutInflater.from(requireContext()),
                        questionsLayout,
                        false
                    ).apply {
                        questionTitle.text = questionAndChoices.displayText
                        questionAnswer.text = questionAndChoices.answers
                    }.also { questionItemBinding ->
                        questionsLayout.addView(questionItemBinding.root)
                    }
                }
            }
        }.launchIn(this)
    }

    private fun bindClickListeners() {
        binding.toolbar.backChevron.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.opportunityLeadHeader.learnMore.setOnClickListener {
            showLearnMoreDialog()
        }
        binding.opportunityLeadHeader.declineOppLead.setOnClickListener {
            viewModel.userClickedDecline()
        }
        binding.opportunityLeadHeader.acceptOppLead.setOnClickListener {
            viewModel.postLeadFeeEvent()
        }
        binding.leadDetailsSwipeRefreshContainer.apply {
            // Sets the refresh spinner colour. Pulling to refresh reloads the lead.
            setColorSchemeResources(R.color.denim)
            setOnRefreshListener {
                viewModel.reloadLead()
            }
        }
    }

    private fun showLearnMoreDialog() {
        AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(R.string.opp_lead_learn_more_title)
            .setMessage(R.string.opp_lead_learn_more_message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.cancel() }
            .create()
            .show()
    }
}
