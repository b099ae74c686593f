/*
 * Shows a bottom sheet where each lead status row toggles that status in the store's lead filter
 * state, and each row's checkmark follows that state. A click reads the current store state, flips
 * the matching filter's selected flag and passes the copy to the event handler; checkmarks are set
 * only in render. While the view is attached, store state is mapped to an options view model and
 * rendered. Detaching clears that subscription.
 */
package com.pelvatia.sp.feature.leads.sortandfilter.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.DialogLeadFilterStatusBinding
import com.pelvatia.sp.ui.leads.LeadStatusFilter
import com.pelvatia.sp.ui.leads.StatusFilter
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 * A dialog to allow selecting a status to filter by in Leads.
 */
class LeadStatusFilterView : BottomSheetView, HandlesBack {

  @Inject
  lateinit var eventHandler: LeadStatusFilterEventHandler

  @Inject
  lateinit var store: Store<AppState, Any>

  private val binding: DialogLeadFilterStatusBinding

  /**
   * Holds the store subscription opened on attach; clear() unsubscribes it but leaves the
   * container usable, so a later attach can add a new one.
   */
  private val compSub = CompositeSubscription()

  override val viewBinding: ViewBinding
    get() = binding

  // Each status maps to its clickable row (index 0) and its checkmark (index 1)
  val filterElements: Map<StatusFilter, List<Any>>

  constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
    // Inflation must come first because filterElements reads the row and checkmark views from
    // binding.
    binding = DialogLeadFilterStatusBinding.inflate(LayoutInflater.from(context), this)
    filterElements = mapOf(
        StatusFilter.NEW to listOf(binding.newFilterRow, binding.newFilterCheckmark),
        StatusFilter.NOT_CONTACTED to listOf(binding.notContactedFilterRow, binding.notContactedFilterCheckmark),
        StatusFilter.CONTACTED to listOf(binding.contactedFilterRow, binding.contactedFilterCheckmark),
        StatusFilter.SCHEDULED to listOf(binding.schedFilterRow, binding.schedFilterCheckmark),
        StatusFilter.CLOSED_WON to listOf(binding.wonFilterRow, binding.wonFilterCheckmark),
        StatusFilter.CLOSED_LOST to listOf(binding.lostFilterRow, binding.lostFilterCheckmark)
    )

    // Injection fills eventHandler and store; the listeners below only use them when they fire.
    DaggerService.getAppComponent(context).inject(this)

    setOnDismissListener(object : OnDismissListener {
      override fun onDismiss() {
        eventHandler.onDismiss()
      }
    })
    binding.backArrow.setOnClickListener { eventHandler.onBackPress() }

    binding.saveFilterButton.setOnClickListener {
      dismissBottomSheet()
      eventHandler.onSaveTapped()
    }

    // listen for checkbox selects
    filterElements.forEach { (statusFilter, viewList) ->
      val clickyView = viewList[0] as? View
      clickyView?.setOnClickListener {

        // Reads the store at click time, not the last rendered model; a status missing from
        // statusFilters makes the click do nothing.
        val statusFilterViewModel = store.currentState().leadSortAndFilterState.statusFilters[statusFilter]

        if (statusFilterViewModel != null) {
          // toggle whatever was pressed
          val selectedNow = statusFilterViewModel.selected
          // For example, if NEW is stored with selected=false, the handler gets a copy of that
          // filter with selected=true.
          eventHandler.onFilterItemSelected(statusFilterViewModel.copy(selected = !selectedNow))
        }
      }
    }
  }

  /**
   * Keeps only the archived flag and the status filters from the lead sort-and-filter state.
   */
  internal fun toLeadsSortAndFilterOptionsViewModel(state: AppState): LeadSortAndFilterOptionsViewModel {
    return LeadSortAndFilterOptionsViewModel(
        showArchived = state.leadSortAndFilterState.showArchivedLeads,
        filters = state.leadSortAndFilterState.statusFilters
    )
  }

  /**
   * Returning true marks the back press as handled after dismissing the sheet.
   */
  override fun onBackPressed(): Boolean {
    dismissBottomSheet()
    return true
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // Called on every attach, so reattaching reports the dialog as shown again.
    eventHandler.onDialogShown()

    store.state()
        .compose(mapDistinctToMainThread { state: AppState -> toLeadsSortAndFilterOptionsViewModel(state) })
        .subscribe(
            { vm -> render(vm) },
            { e -> onErrorLogAndRethrow(e) }
        )
        .let { compSub.add(it) }
  }

  override fun onDetachedFromWindow() {
    // Clearing stops renders after the view has left the window.
    compSub.clear()
    super.onDetachedFromWindow()
  }

  fun render(model: LeadSortAndFilterOptionsViewModel) {
    val filters = model.filters

    // toggle the check image views
    filterElements.forEach { (statusFilter, viewList) ->
      val checkbox = viewList[1] as? ImageView
      // A status missing from the model's filters hides its checkmark, the same as an unselected
      // one.
      val isVisible = filters[statusFilter]?.selected ?: false
      checkbox?.visibility = isVisible.visibleIfTrue()
    }
  }

  private fun onErrorLogAndRethrow(e: Throwable) {
    Timber.e(e, e.message)
    // Runtime exceptions and Errors are rethrown unchanged; any other Throwable is wrapped in a
    // RuntimeException.
    when (e) {
      is RuntimeException -> {
        throw e
      }
      is Error -> {
        throw e
      }
      else -> {
        throw RuntimeException(e)
      }
    }
  }
}
