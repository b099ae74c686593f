/*
 * Android view for the fingerprint login dialog, injected from the app component when it is built.
 * While it is attached, it renders the fingerprintLogin slice of AppState on the main thread and
 * tells the event handler, which starts the fingerprint read. Detaching drops that subscription.
 * The use-password button and the back press both go to the handler, which cancels the read and
 * goes back. Every touch event is consumed, so touches stop at this view.
 */
package com.pelvatia.sp.ui.dialog.fingerprint.login

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout

import androidx.cardview.widget.CardView

import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.DialogFingerprintLoginBinding
import com.pelvatia.sp.ui.redux.fingerprintsensor.FingerprintTouchSensorView
import com.pelvatia.mobile.core.util.Keyboards

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class FingerprintLoginDialogView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), HandlesBack {
    @Inject
    lateinit var store: Store<AppState, Any>
    @Inject
    lateinit var viewEventHandler: FingerprintLoginDialogViewEventHandler

    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child, and the
     * view fields below are taken from it.
     */
    private val binding = DialogFingerprintLoginBinding.inflate(LayoutInflater.from(context), this, true)
    private val fingerprintView: FingerprintTouchSensorView = binding.fingerprintView
    private val cardView: CardView = binding.dialogCardView
    private val usePassword: Button = binding.usePassword

    private val subs = CompositeSubscription()

    init {
        // Injection must run here, before any click or attach callback uses store or
        // viewEventHandler.
        DaggerService.getAppComponent(context).inject(this)

        usePassword.setOnClickListener { viewEventHandler.usePasswordTapped() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        subs.add(store.state().compose(mapDistinctToMainThread(AppState::toFingerprintLoginDialogViewModel))
            .subscribe({ render(it) }, ::onErrorLogAndRethrow))

        viewEventHandler.onAttached()

        Keyboards.hideKeyboard(this)
    }

    fun render(state: FingerprintLoginState) {
        cardView.visibility = View.VISIBLE
        fingerprintView.render(state.fingerprintSensorState)
    }

    override fun onDetachedFromWindow() {
        // clear, unlike unsubscribe, leaves the CompositeSubscription usable, so a later reattach
        // can add a fresh subscription.
        subs.clear()

        super.onDetachedFromWindow()
    }

    ////////////// Events

    override fun onTouchEvent(event: MotionEvent): Boolean = true

    override fun onBackPressed(): Boolean {
        viewEventHandler.backTapped()
        return true
    }

    /**
     * RuntimeExceptions and Errors are rethrown as they are; any other throwable is wrapped in a
     * RuntimeException.
     */
    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        throw if (e is RuntimeException || e is Error) e else RuntimeException(e)
    }
}
