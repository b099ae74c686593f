/*
 * The view model owns the dates, their error states and whether Apply shows; the fragment only
 * forwards clicks and renders each uiState emission. Each date field opens a platform
 * DatePickerDialog and passes the picked Calendar to the matching view model handler. An event
 * either just pops back, or first puts the resulting search context in the previous entry's saved
 * state under FilterAndSortFragment.SEARCH_CONTEXT, where that screen collects it.
 */
package com.norrino.pros.leads.datefilter

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norrino.pros.databinding.CustomDateFilterBinding
import com.norrino.pros.leads.filterandsort.FilterAndSortFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Picks the start and end dates of the pipeline's custom date filter. Apply hands the filter back
 * to the filter screen that opened it.
 */
@AndroidEntryPoint(Fragment::class)
class CustomDateFilterFragment : Hilt_CustomDateFilterFragment() {

    private val viewModel: CustomDateFilterViewModel by viewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView, so a render or click handled outside that
     * span does nothing through the safe calls.
     */
    private var binding: CustomDateFilterBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        CustomDateFilterBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            toolbar.setNavigationOnClickListener { viewModel.cancel() }
            startDate.setOnClickListener { pickDate(viewModel::onStartDateSelected) }
            endDate.setOnClickListener { pickDate(viewModel::onEndDateSelected) }
            applyTv.setOnClickListener { viewModel.submit() }
        }
        val scope = viewLifecycleOwner.lifecycleScope
        // Both flows are collected in the view lifecycle scope, so collection stops when the view
        // is destroyed and starts again with a new view.
        viewModel.uiState.onEach(::render).launchIn(scope)
        viewModel.event.onEach { event ->
            when (event) {
                DateFilterEvent.Finish -> findNavController().popBackStack()
                is DateFilterEvent.NavigateToFilterScreen -> {
                    // The result is written before the pop, so the previous entry already holds it
                    // when it returns. With no previous entry the result is dropped, but the pop
                    // still happens.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(FilterAndSortFragment.SEARCH_CONTEXT, event.searchContext)
                    findNavController().popBackStack()
                }
            }
        }.launchIn(scope)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** The picker opens on today, as the date fields start empty. */
    private fun pickDate(onPicked: (Calendar) -> Unit) {
        val today = viewModel.getDefaultCalendar()
        // Only year, month and day are set on a fresh default calendar, so its other fields keep
        // what getDefaultCalendar gave. The month is zero-based, as DatePickerDialog reports it.
        DatePickerDialog(requireContext(), { _, year, month, day ->
            onPicked(viewModel.getDefaultCalendar().apply { set(year, month, day) })
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun render(state: DateFilterUiState) {
        binding?.run {
            startDate.setText(state.startDateText)
            endDate.setText(state.endDateText)
            // The error text is used only when the state's flag is set; otherwise the layout's
            // error is set to null.
            startDateLayout.error = state.startDateErrorState.takeIf { it.isDateErrorFlag() }?.getDateErrorTextCopy()
            endDateLayout.error = state.endDateErrorState.takeIf { it.isDateErrorFlag() }?.getDateErrorTextCopy()
            applyTv.visibility = if (state.isApplyVisible) View.VISIBLE else View.GONE
        }
    }
}
