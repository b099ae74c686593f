/*
 * Shows a bottom sheet of six lead statuses, marks the chosen one with a check icon, and hands an
 * update or a dismissal to the event handler. Construction injects dependencies, wires the
 * listeners, and then reads the current lead's status from the store for the first check mark.
 * After that, only progress visibility follows the store, through a subscription that lives from
 * attach to detach. Tapping a status only changes the local selection; nothing is dispatched until
 * the update button is pressed with a status toLeadStatus accepts.
 */
package com.pelvatia.sp.feature.leaddetails.status.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.DialogLeadStatusEditBinding
import com.pelvatia.sp.util.displayStatus
import com.pelvatia.sp.util.toLeadStatus

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class LeadDetailsStatusEditDialogView(context: Context, attrs: AttributeSet? = null) :
    BottomSheetView(context, attrs), HandlesBack {

    /**
     * Display text of the checked status; null while the store has no lead and no item has been
     * tapped.
     */
    private var selectedStatus: String? = null
    private lateinit var statusTextViewItems: List<TextView>
    /**
     * Holds the store subscription; cleared on detach so a detached view stops rendering.
     */
    private val compSub = CompositeSubscription()

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var analytics: ALAnalytics

    @Inject
    lateinit var eventHandler: LeadDetailsStatusEditDialogViewEventHandler

    private val b: DialogLeadStatusEditBinding =
        DialogLeadStatusEditBinding.inflate(LayoutInflater.from(this.context), this)

    /**
     * Injection must come first because bindCurrentStatus reads store right away; b is declared
     * above, so the layout is already inflated here.
     */
    init {
        DaggerService.getAppComponent(context).inject(this)
        initViews()
        initStatusTextItemsAndBindStatus()
    }

    override val viewBinding: ViewBinding
        get() = b

    /**
     * Returning true marks the back press as handled by this sheet.
     */
    override fun onBackPressed(): Boolean {
        dismissBottomSheet()
        return true
    }

    /**
     * Subscribes on every attach, mapping state to the view model on the main thread; errors are
     * logged and rethrown.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        compSub.add(
            store.state().compose(mapDistinctToMainThread(AppState::toLeadDetailsStatusEditViewModel))
                .subscribe({ render(it) }, { onErrorLogAndRethrow(it) })
        )
    }

    override fun onDetachedFromWindow() {
        compSub.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Only progress is driven by the store; the check marks are kept locally.
     */
    fun render(model: LeadDetailsStatusEditViewModel) {
        b.progress.visibility = model.progressVisibility
    }

    private fun initViews() {
        val dismissListener = object : BottomSheetView.OnDismissListener {
            override fun onDismiss() {
                eventHandler.onDismiss()
            }
        }

        // The same listener object is also passed to onUpdateStatusClicked below.
        setOnDismissListener(dismissListener)

        with(b) {
            closeBtn.setOnClickListener {
                dismissBottomSheet()
            }

            updateStatusBtn.setOnClickListener {
                // does nothing until a known status is selected
                selectedStatus?.let {
                    // Text that toLeadStatus cannot map gives null, and the click is ignored.
                    val status = toLeadStatus(it) ?: return@let
                    eventHandler.onUpdateStatusClicked(status, dismissListener)
                }
            }
        }
    }

    private fun initStatusTextItemsAndBindStatus() {
        with(b) {
            statusTextViewItems = listOf(
                statusOptionNew,
                statusOptionNotContacted,
                statusOptionContacted,
                statusOptionScheduled,
                statusOptionClosedWon,
                statusOptionClosedLost
            )
        }

        // Must run after the list is assigned, since updateAllSelections iterates it.
        bindCurrentStatus()

        statusTextViewItems.forEach { text ->
            text.setOnClickListener {
                // The selection is the item's shown text, so it has to match displayStatus output
                // for the first check to land on the same item.
                selectedStatus = text.text.toString()
                updateAllSelections(selectedStatus)
            }
        }
    }

    private fun bindCurrentStatus() {
        val appState = store.currentState()
        selectedStatus = appState.leadDetailsScreenState.lead?.displayStatus()
        updateAllSelections(selectedStatus)
    }

    /**
     * A null selection leaves every icon as it is, so with no lead nothing is checked.
     */
    private fun updateAllSelections(selectedStatus: String?) {
        selectedStatus ?: return
        statusTextViewItems.forEach {
            updateSelection(it, selectedStatus, it)
        }
    }

    /**
     * Both view arguments are the same view at the only call site; for example, with "Contacted"
     * selected, the item reading "Contacted" gets ic_check in the end slot and every other item
     * gets 0, which clears it.
     */
    private fun updateSelection(textView: TextView, selectedText: String, itemText: TextView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            when (selectedText) {
                itemText.text.toString() -> R.drawable.ic_check
                else -> 0
            }, 0
        )
    }

    /**
     * Checked throwables are wrapped in RuntimeException so that, after logging, every error is
     * rethrown unchecked.
     */
    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        when (e) {
            is RuntimeException -> throw e
            is Error -> throw e
            else -> throw RuntimeException(e)
        }
    }
}
