/*
 * Shows a searchable list of credit-request items. It seeds its view model with the non-null
 * displays held by a view model shared across the credit request navigation graph. It then
 * collects four flows from that view model while the view is at least STARTED: one-shot screen
 * events, debounced search text, the list contents and the empty-state data. Events drive
 * navigation, retry or exit dialogs and a full-screen loading dialog. Typed queries go to
 * filterTasks, and the filtered list comes back through the source flow to the adapter.
 */
package com.norrino.pros.creditreport.searchtask

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.components.AlertModalBuilder
import com.norrino.pros.R
import com.norrino.pros.creditreport.ScopedCreditRequestViewModel
import com.norrino.pros.creditreport.adapter.CreditReportAdapter
import com.norrino.pros.creditreport.adapter.CreditReportItemDecoration
import com.norrino.pros.creditreport.loading.CreditReportLoadingFragment
import com.norrino.pros.creditreport.state.Loading
import com.norrino.pros.creditreport.state.asTextFlow
import com.norrino.pros.databinding.FragmentTaskSearchBinding
import com.norrino.pros.utilities.kotlinextensions.installTopBottomInsetListener
import com.norrino.sharedcomponents.util.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class SearchTaskFragment : Hilt_SearchTaskFragment() {

    val viewModel: SearchTaskViewModel by viewModels()
    /**
     * Scoped to credit_request_nav_graph, so every destination in that graph shares this instance
     * and its data outlives this screen.
     */
    private val scopedViewModel: ScopedCreditRequestViewModel by navGraphViewModels(R.id.credit_request_nav_graph)

    private var _binding: FragmentTaskSearchBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * from the non-null assertion.
     */
    val binding: FragmentTaskSearchBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTaskSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Releases the view hierarchy. The collectors below run under viewLifecycleOwner, so they
        // are cancelled before binding could be read again.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.installTopBottomInsetListener()
        setupViews()
        viewModel.trackScreenView()
        // Runs on every view creation, including when the view is rebuilt after returning from the
        // back stack. Null display entries are dropped before loading.
        viewModel.loadData(scopedViewModel.getPwcDisplays().filterNotNull())

        viewLifecycleOwner.lifecycleScope.launch {
            // Cancels the block when the view drops below STARTED and restarts it on return. Each
            // observe function uses launchIn, so all four collectors run at the same time instead
            // of one waiting on another.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEvent()
                observeSearch()
                observeSource()
                observeUiState()
            }
        }
    }

    private fun CoroutineScope.observeEvent() {
        viewModel.event.onEach {
            when (it) {
                is ScreenEvent.NavigateToResultScreen -> {
                    // Hands the lead and the submit response to the result destination as
                    // navigation arguments.
                    findNavController().navigate(
                        SearchTaskFragmentDirections.create(
                            spLead = it.spLead,
                            submitResponse = it.creditRequestSubmitResponse
                        )
                    )
                }

                is ScreenEvent.ShowError -> {
                    AlertModalBuilder(requireContext())
                        .setTitle(getString(R.string.something_went_wrong))
                        .setBody(it.bodyText)
                        .setPositiveButton(getString(R.string.credit_request_error_positive_button)) {
                            // Retry resubmits the credit request. The negative button routes back
                            // navigation through the view model instead of popping here.
                            viewModel.postCreditRequest()
                        }
                        .setNegativeButton(getString(R.string.credit_request_error_negative_button)) {
                            viewModel.navigateBack()
                        }
                        .show()
                }

                ScreenEvent.ShowNetworkError -> {
                    AlertModalBuilder(requireContext())
                        .setTitle(getString(R.string.no_internet_connection))
                        .setBody(getString(R.string.credit_request_network_error_body))
                        .setPositiveButton(getString(R.string.credit_request_network_error_positive_button)) {
                            viewModel.postCreditRequest()
                        }
                        .setNegativeButton(getString(R.string.credit_request_error_negative_button)) {
                            viewModel.navigateBack()
                        }
                        .show()
                }

                ScreenEvent.NavigateToExit -> {
                    // Pops inclusively, so creditRequestFragment and everything above it leave the
                    // back stack.
                    findNavController().popBackStack(R.id.creditRequestFragment, true)
                }

                is ScreenEvent.FullScreenLoadingEvent -> {
                    // The dialog is shown and later looked up under the same tag, its class's
                    // simple name. If no dialog with that tag exists, the safe cast and safe call
                    // make the dismiss a no-op.
                    if (it.loading == Loading.LOADING) {
                        CreditReportLoadingFragment.newInstance()
                            .show(
                                childFragmentManager,
                                CreditReportLoadingFragment::class.java.simpleName
                            )
                    } else {
                        (childFragmentManager.findFragmentByTag(CreditReportLoadingFragment::class.java.simpleName) as? DialogFragment)
                            ?.dismiss()
                    }
                }
            }

        }.launchIn(this)
    }

    private fun CoroutineScope.observeSource() {
        viewModel.source.onEach {
            val adapter = binding.taskRecycler.adapter as? CreditReportAdapter

            // Scrolling inside the commit callback happens after the diff is applied, so the first
            // item of the new filtered list is what the user sees.
            adapter?.submitList(it) {
                binding.taskRecycler.scrollToPosition(0)
            }

        }.launchIn(this)
    }

    private fun CoroutineScope.observeUiState() {
        viewModel.uiState.onEach { uiData ->
            binding.taskRecycler.visibility = if (uiData.isVisible) View.GONE else View.VISIBLE
            binding.emptyStateView.root.visibility = if (uiData.isVisible) View.VISIBLE else View.GONE
            binding.emptyStateView.queryText.text = uiData.text
        }.launchIn(this)
    }

    fun CoroutineScope.observeSearch() {
        // Typing "abc" quickly triggers a single filterTasks("abc") 250 ms after the last
        // keystroke. distinctUntilChanged then drops an emission equal to the previous one, for
        // example after typing and deleting back to the same text.
        binding.searchContainer.searchBox.editText.asTextFlow()
            .debounce(250)
            .distinctUntilChanged()
            .onEach {
                viewModel.filterTasks(query = it)
            }
            .launchIn(this)
    }

    private fun setupViews() {
        binding.title.text = getString(R.string.credit_request_title)
        binding.backChevron.setOnClickListener { onBackClicked() }

        binding.searchContainer.searchBox.editText
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(binding.root.context, R.drawable.ic_search_icon), null, null, null
            )
        // This action only records an analytics event and does not change the list.
        binding.searchContainer.actionTV.setOnClickListener { onSearchActionClicked() }

        binding.taskRecycler.apply {
            val layoutManager = LinearLayoutManager(requireContext())

            // The divider decoration is added only if the drawable resolves; otherwise rows have
            // no separator.
            ContextCompat.getDrawable(requireContext(), com.belnomex.ui.R.drawable.divider_list_item)?.let {
                addItemDecoration(
                    CreditReportItemDecoration(lineSeparator = it)
                )
            }

            this.layoutManager = layoutManager
            this.adapter = CreditReportAdapter()
            // With no animator, each filter result replaces the rows without change animations.
            itemAnimator = null
            addOnScrollListener(ScrollListener(this, binding))
        }
    }

    private fun onBackClicked() {
        viewModel.trackBackButtonTap()
        // The tap is tracked before popping, while the fragment still has its navigation
        // controller.
        findNavController().popBackStack()
    }

    private fun onSearchActionClicked() {
        viewModel.trackTaskNotFound()
    }

    class ScrollListener(
        private val taskRecycler: RecyclerView,
        private val binding: FragmentTaskSearchBinding
    ) :
        RecyclerView.OnScrollListener() {

        // Drops focus and hides the keyboard once the list is scrolled down past its first item
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = taskRecycler.layoutManager as? LinearLayoutManager

            // Only a downward scroll (dy > 0) with the first visible position past 0 qualifies.
            // For example, first visible item 1 with dy = 12 clears focus, while scrolling up or
            // sitting at item 0 does nothing. A non-linear layout manager counts as position 0.
            if ((layoutManager?.findFirstVisibleItemPosition() ?: 0) > 0 && dy > 0) {
                binding.searchContainer.searchBox.editText.clearFocus()
                binding.searchContainer.searchBox.editText.hideKeyboard()
            }
        }
    }
}
