/*
 * Shows the fingerprint enrollment card and passes user input to the event handler. Dependencies
 * are injected in init, so the store and handler are ready before the first attach. Attaching
 * subscribes to the app state and renders the enroll dialog slice on the main thread, then asks
 * the handler to start enrollment. Detaching clears the subscription. Tapping use password and
 * pressing back both go to the handler.
 */
package com.pelvatia.sp.ui.dialog.fingerprint.enroll

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.DialogFingerprintEnrollBinding
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class FingerprintEnrollDialogView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), HandlesBack {

    @Inject lateinit var store: Store<AppState, Any>
    @Inject lateinit var viewEventHandler: FingerprintEnrollDialogViewEventHandler

    /**
     * Consumes every touch so taps never reach the views beneath the dialog.
     */
    override fun onTouchEvent(event: MotionEvent) = true

    private val binding : DialogFingerprintEnrollBinding =
        DialogFingerprintEnrollBinding.inflate(LayoutInflater.from(context), this, true)
    private val fingerprintView = binding.fingerprintView
    private val usePassword = binding.usePassword
    private val cardView = binding.dialogCardView

    private val subs = CompositeSubscription()

    init {
        DaggerService.getAppComponent(context).inject(this)
        usePassword.setOnClickListener {
            viewEventHandler.usePasswordTapped()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribing before onAttached means state changes caused by the enrollment actions it
        // dispatches are rendered.
        subs.add(store.state()
                .compose(mapDistinctToMainThread(::toFingerprintEnrolledDialogViewModel))
                .subscribe(::render, ::onErrorLogAndRethrow))
        viewEventHandler.onAttached()
    }

    internal fun render(model: FingerprintEnrollDialogState) {
        fingerprintView.render(model.fingerprintSensorState)
        cardView.visibility = VISIBLE
    }

    override fun onDetachedFromWindow() {
        subs.clear()
        super.onDetachedFromWindow()
    }

    override fun onBackPressed(): Boolean {
        viewEventHandler.backTapped()
        // Returning true marks the back press as handled; the handler dispatches GoBack itself.
        return true
    }
}

/**
 * Logs the error, then rethrows RuntimeException and Error as they are and wraps any other
 * throwable in a RuntimeException.
 */
private fun onErrorLogAndRethrow(e: Throwable) {
    Timber.e(e, e.message)
    throw  if (e is RuntimeException || e is Error) {
        e
    } else {
        RuntimeException(e)
    }
}

fun toFingerprintEnrolledDialogViewModel(state: AppState) : FingerprintEnrollDialogState = state.fingerprintEnrollDialogState
