/*
 * Shows a time picker dialog whose buttons report to an injected event handler and whose picker
 * follows the store's time selector state. Dependencies are injected in init, before any click can
 * reach the handler. A store subscription opens on attach and is cleared on detach, so render only
 * runs while the view is in a window. All touches on the view are consumed.
 */
package com.pelvatia.sp.ui.dialog.time

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TimePicker

import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.DialogTimeSelectorBinding

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class TimeSelectorDialogView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    @Inject
    lateinit var eventHandler: TimeSelectorEventHandler

    @Inject
    lateinit var store: Store<AppState, Any>
    /**
     * Null before the first attach; each attach replaces it with a new set.
     */
    private var subs: CompositeSubscription? = null

    private val binding: DialogTimeSelectorBinding = DialogTimeSelectorBinding.inflate(LayoutInflater.from(this.context), this)
    private val timePicker = binding.timePicker
    private val ok = binding.timePickerOkay
    private val cancel = binding.timePickerCancel

    init {
        // Must run before anything reads eventHandler or store, which are lateinit and unset until
        // injected.
        DaggerService.getAppComponent(context).inject(this)
        // Hour and minute are read at click time, so they reflect the user's choice or the last
        // render.
        ok.setOnClickListener { eventHandler.onOkayClicked(timePicker.currentHour, timePicker.currentMinute) }
        cancel.setOnClickListener { eventHandler.onCancelClicked() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Logs the error, then rethrows it wrapped as an unchecked exception if needed
        fun onErrorLogAndRethrow(e: Throwable) {
            Timber.e(e, e.message)
            // RuntimeExceptions and Errors are rethrown as they are; any other Throwable is
            // wrapped so it still escapes as unchecked.
            if (e is RuntimeException) {
                throw e
            }
            if (e is Error) {
                throw e
            }
            throw RuntimeException(e)
        }

        subs = CompositeSubscription().apply {
            add(store.state().compose(mapDistinctToMainThread { it.timeSelectorState })
                .subscribe(::render, { onErrorLogAndRethrow(it) })
        )}
    }

    fun render(state: TimeSelectorState) {
        // A null time leaves the picker unchanged, keeping whatever the user has already chosen.
        if (state.time != null) {
            timePicker.currentHour = state.time!!.hour
            timePicker.currentMinute = state.time!!.minute
        }
    }

    override fun onDetachedFromWindow() {
        // Clearing unsubscribes, so store updates stop reaching render once the view leaves the
        // window.
        subs?.clear()
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true consumes every touch, so touches on the dialog stop here instead of
        // passing to the views beneath it.
        return true
    }
}
