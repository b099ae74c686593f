/*
 * Renders the radio selection dialog from the store. While the view is attached, it follows the
 * store's state and maps it to RadioSelectionState. Repeated values are dropped, and each new
 * value goes to render on the main thread. Detaching clears the subscription. render refills the
 * adapter and rewires the buttons, so the positive button reports the row that is checked at the
 * moment it is pressed.
 */
package com.pelvatia.mobile.core.ui.dialog.radioselection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvatia.mobile.core.CoreApp
import com.pelvatia.mobile.core.CoreAppLog
import com.pelvatia.mobile.core.util.mapDistinctToMainThread
import com.pelvatia.sp.databinding.DialogRadioSelectionBinding

import rx.subscriptions.CompositeSubscription

class RadioSelectionDialogView(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {
    // Attached to this view, which otherwise would show nothing.
    private val binding: DialogRadioSelectionBinding = DialogRadioSelectionBinding.inflate(LayoutInflater.from(context), this, true)

    private val store = CoreApp.store
    private var subs: CompositeSubscription = CompositeSubscription()
    private val adapter = RadioSelectionAdapter()

    init {
        binding.recyclerview.adapter = adapter
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach adds a subscription that onDetachedFromWindow clears, so updates arrive only
        // while the view is attached.
        subs.add(store
            .state()
            .compose(mapDistinctToMainThread { RadioSelectionDialog.toRadioSelectionDialogState(it) })
            .subscribe(
                { state: RadioSelectionState -> render(state) },
                { throwable: Throwable -> onErrorLogAndRethrow(throwable) })
        )
    }

    override fun onDetachedFromWindow() {
        subs.clear()
        super.onDetachedFromWindow()
    }

    fun render(state: RadioSelectionState) {
        adapter.swapItems(state.items)
        with(binding) {
            with(positiveButton) {
                text = state.positiveText
                // Reads lastCheckedPosition at click time, so it passes -1 when no row is checked.
                setOnClickListener { RadioSelectionEventHandler.onPositiveButton(adapter.lastCheckedPosition) }
            }
            with(negativeButton) {
                text = state.negativeText
                setOnClickListener { RadioSelectionEventHandler.onNegativeClicked() }
            }

            title.text = state.title
        }

    }
    
    private fun onErrorLogAndRethrow(e: Throwable) {
        CoreAppLog.e(e)
        // Runtime exceptions and errors are rethrown unchanged. Any other throwable is wrapped in
        // a RuntimeException.
        throw when (e) {
            is RuntimeException -> e
            is Error -> e
            else -> RuntimeException(e)
        }
    }

    // Consumes every touch so it does not reach the views behind the dialog
    override fun onTouchEvent(event: MotionEvent) = true
}
