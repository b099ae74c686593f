/*
 * Bottom sheet that shows the lead sort-and-filter options and passes each user tap to an injected
 * event handler. While the sheet is attached, it subscribes to the store's AppState stream, maps
 * each state to a LeadSortAndFilterOptionsViewModel and renders it. Rendering sets the archived
 * switch and a one-line summary of the selected status filters. Detaching clears the subscription.
 * Injection in init must come first, because every listener and lifecycle callback depends on
 * eventHandler and store.
 */
package com.pelvatia.sp.feature.leads.sortandfilter.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.DialogLeadSortAndFilterOptionsBinding
import com.pelvatia.sp.ui.leads.LeadStatusFilter
import com.pelvatia.sp.ui.leads.StatusFilter
import com.pelvatia.sp.ui.leads.defaultLeadStatusFilters
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject

class LeadSortAndFilterOptionsView(
  context: Context,
  attrs: AttributeSet? = null,
) : BottomSheetView(context, attrs), HandlesBack {

  // region injection
  @Inject lateinit var eventHandler: LeadSortAndFilterOptionsEventHandler
  @Inject lateinit var store: Store<AppState, Any>
  // end region

  private val binding = DialogLeadSortAndFilterOptionsBinding.inflate(LayoutInflater.from(context), this)
  private val compSub = CompositeSubscription()

  init {
    // Must run before onAttachedToWindow, which reads the lateinit eventHandler and store; reading
    // them earlier would throw.
    DaggerService.getAppComponent(context).inject(this)

    setOnDismissListener(object : BottomSheetView.OnDismissListener {
      override fun onDismiss() {
        eventHandler.onDismiss()
      }
    })

    binding.closeBtn.setOnClickListener {
      dismissBottomSheet()
    }

    binding.archiveSwitch.setOnClickListener {
      eventHandler.onToggleArchived()
    }

    // The handler hears about the apply before the sheet is asked to dismiss.
    binding.applySortAndFilterButton.setOnClickListener {
      eventHandler.onApplyFiltersTapped()
      dismissBottomSheet()
    }

    binding.leadStatus.setOnClickListener {
      eventHandler.onLeadStatusRowTapped()
    }

    // Returning true consumes every touch on this container, so touches stop here and reach
    // nothing beneath it.
    binding.sortAndFilterOptionsMoreBottomSheet.setOnTouchListener { _, _ -> true }
  }

  override val viewBinding: ViewBinding get() = binding

  internal fun AppState.toLeadsSortAndFilterOptionsViewModel(): LeadSortAndFilterOptionsViewModel {
    // map app state into local view model...
    return LeadSortAndFilterOptionsViewModel(
      showArchived = leadSortAndFilterState.showArchivedLeads,
      filters = leadSortAndFilterState.statusFilters
    )
  }

  /**
   * Back always closes the sheet and returns true, so the press is treated as handled here.
   */
  override fun onBackPressed(): Boolean {
    dismissBottomSheet()
    return true
  }

  // region lifecycle callbacks
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    eventHandler.onDialogShown()

    // Each emitted AppState becomes a view model and goes to render, and any stream error goes to
    // onErrorLogAndRethrow. The subscription lasts only until detach.
    compSub.add(
      // Build a stream of StateChanges from AppState...
      store.state()
        // ...by mapping them into ViewModels...
        .compose(
          mapDistinctToMainThread<AppState, LeadSortAndFilterOptionsViewModel> {
            it.toLeadsSortAndFilterOptionsViewModel()
          }
        )
        // ...then render them...
        .subscribe(
          ::render,
          ::onErrorLogAndRethrow
        )
    )
  }

  override fun onDetachedFromWindow() {
    // clear unsubscribes but leaves compSub usable, so a later attach can add a fresh
    // subscription.
    compSub.clear()
    super.onDetachedFromWindow()
  }
  // end region

  fun render(model: LeadSortAndFilterOptionsViewModel) {

    binding.archiveSwitch.isChecked = model.showArchived

    // Counts are compared with the size of defaultLeadStatusFilters, not with the size of
    // model.filters.
    val allFiltersCount = defaultLeadStatusFilters.size
    val onFilters = mutableListOf<Pair<StatusFilter, LeadStatusFilter>>()
    val offFilters = mutableListOf<Pair<StatusFilter, LeadStatusFilter>>()

    // Splits the entries by their selected flag into two lists.
    model.filters.toList().forEach { (statusFilter, leadStatusFilter) ->
      if (leadStatusFilter.selected) {
        onFilters.add(statusFilter to leadStatusFilter)
      } else {
        offFilters.add(statusFilter to leadStatusFilter)
      }
    }

    when {
      // Example with 5 default filters: 5 off or 5 on shows "all applied", 1 on shows that
      // filter's displayName, and 2 to 4 on shows "multiple applied".
      offFilters.size == allFiltersCount -> {
        // all filters are off, show "all applied" text
        binding.selectedFiltersText.text =
          resources.getString(R.string.lead_sort_and_filter_all_applied)
      }

      onFilters.size == allFiltersCount -> {
        // ALL filters are ON, show "all applied" text
        binding.selectedFiltersText.text =
          resources.getString(R.string.lead_sort_and_filter_all_applied)
      }

      onFilters.size == 1 -> {
        // only one filter selected, show its name
        binding.selectedFiltersText.text = onFilters.first().second.displayName
      }

      else -> {
        // there's multiple applied, but not all
        binding.selectedFiltersText.text =
          resources.getString(R.string.lead_sort_and_filter_multiple_applied)
      }
    }
  }

  /**
   * Logs the error, then rethrows it so the stream failure is not swallowed. RuntimeException and
   * Error are thrown as they are; any other Throwable is wrapped in a RuntimeException.
   */
  private fun onErrorLogAndRethrow(e: Throwable) {
    Timber.e(e, e.message)
    when (e) {
      is RuntimeException -> throw e
      is Error -> throw e
      else -> {
        throw RuntimeException(e)
      }
    }
  }

}
