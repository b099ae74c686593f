/*
 * Bottom sheet letting the user pick a sort and an optional filter for the switch-businesses list.
 * On attach it reports the dialog and subscribes to store state, rendering the saved selections
 * into two radio groups; detach drops that subscription. Apply reads the checked buttons back into
 * a SortAndFilterOption, passes it to the event handler and closes the sheet.
 */
package com.pelvatia.sp.feature.switchbusinesses.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.DialogBusinessSortAndFilterOptionsBinding
import com.pelvatia.sp.feature.switchbusinesses.domain.SortAndFilterOption
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

internal class SwitchBusinessSortAndFilterOptionsView constructor(
        context: Context, attrs: AttributeSet?
) : BottomSheetView(context, attrs), HandlesBack {
    @Inject lateinit var eventHandler: SwitchBusinessesViewEventHandler
    @Inject lateinit var store: Store<AppState, Any>

    private val binding = DialogBusinessSortAndFilterOptionsBinding.inflate(LayoutInflater.from(context), this)

    private val compSub = CompositeSubscription()

    init {
        // Fills eventHandler and store; both are lateinit and would throw if read before this
        // runs.
        DaggerService.getAppComponent(context).inject(this)
        setOnDismissListener(object : BottomSheetView.OnDismissListener {
            override fun onDismiss() {
                eventHandler.onDismiss()
            }
        })
        binding.closeBtn.setOnClickListener {
            dismissBottomSheet()
        }
        binding.applySortAndFilterButton.setOnClickListener {
            // An unchecked sort group reports -1, which matches no sort option, so name sort is
            // the fallback.
            val sortOption = SwitchBusinessSortOption.values().firstOrNull { it.id == binding.sortGroup.checkedRadioButtonId }
                    ?: SwitchBusinessSortOption.BUSINESS_NAME_SORT
            // An empty filter group's -1 matches NONE directly; the elvis fallback only covers an
            // id that no option has.
            val filterOption = SwitchBusinessFilterOption.values().firstOrNull { it.id == binding.filterGroup.checkedRadioButtonId }
                    ?: SwitchBusinessFilterOption.NONE
            eventHandler.onApplySortFilterChanges(SortAndFilterOption(filterOption, sortOption))
            dismissBottomSheet()
        }
        binding.sortAndFilterOptionsMoreBottomSheet.setOnTouchListener { _, _ -> true } // Prevent touches on the middle of BottomSheet.
    }

    override val viewBinding: ViewBinding
        get() = binding

    override fun onBackPressed(): Boolean {
        dismissBottomSheet()
        // Returning true tells the caller the back press was consumed here.
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        eventHandler.onDialogShown()
        // Each store state becomes a view model before render; errors are logged and rethrown,
        // with checked throwables wrapped in RuntimeException.
        compSub.add(
                store.state()
                        .compose(mapDistinctToMainThread(this::toSwitchBusinessSortAndFilterOptionsViewModel))
                        .subscribe(this::render) { Timber.e(it, it.message); throw (if (it is RuntimeException || it is Error) it else RuntimeException(it)) }
        )
    }

    override fun onDetachedFromWindow() {
        // clear() unsubscribes but keeps the composite usable, so a later re-attach can add a
        // fresh subscription.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    internal fun toSwitchBusinessSortAndFilterOptionsViewModel(state: AppState): SwitchBusinessSortAndFilterOptionsViewModel {
        val selectedSortOption = state.switchBusinessesScreenState.selectedSortOption
        val selectedFilterOption = state.switchBusinessesScreenState.selectedFilterOption

        return SwitchBusinessSortAndFilterOptionsViewModel(selectedSortOption, selectedFilterOption)
    }

    fun render(model: SwitchBusinessSortAndFilterOptionsViewModel) {
        // Every sort option has a real button id, so one sort button is always checked.
        binding.sortGroup.check(model.sortOption.id)
        // NONE has no button of its own, so the filter group is left with nothing checked.
        if (model.filterOption != SwitchBusinessFilterOption.NONE) {
            binding.filterGroup.check(model.filterOption.id)
        } else {
            binding.filterGroup.clearCheck()
        }
    }
}
