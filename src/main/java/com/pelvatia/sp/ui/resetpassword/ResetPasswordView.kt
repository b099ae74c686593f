/*
 * Custom layout that shows the reset-password screen from the Redux store. The init block inflates
 * the binding, injects the store, analytics and event handler, and wires the toolbar back arrow
 * and reset button to the handler. While the view is attached, it renders a view model mapped from
 * store state and binds the email field to the store. Detaching clears those subscriptions.
 * Rendering pushes the model into the email field and sets whether the reset button is enabled.
 */
package com.pelvatia.sp.ui.resetpassword

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.edittext.render
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenResetPasswordBinding
import com.pelvatia.mobile.core.util.Keyboards
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class ResetPasswordView(context: Context,
                        attr: AttributeSet?) : LinearLayout(context, attr) {

    /**
     * Passing true attaches the inflated children directly to this layout.
     */
    private val binding = ScreenResetPasswordBinding.inflate(LayoutInflater.from(context), this, true)

    private val toolbar = binding.toolbar
    private val emailInput = binding.emailInput
    private val resetButton = binding.resetButton

    /**
     * Holds subscriptions only while the view is attached; clear rather than unsubscribe keeps it
     * usable after the view is attached again.
     */
    private val compSub = CompositeSubscription()

    @Inject lateinit var store : Store<AppState, Any>
    @Inject lateinit var analytics: ALAnalytics
    @Inject lateinit var eventHandler: ResetPasswordViewEventHandler

    init {
        // Injection must run before anything reads the lateinit fields, which throw if read
        // uninitialized.
        DaggerService.getAppComponent(context).inject(this)

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener { eventHandler.onGoBackClicked() }
        toolbar.title = context.getString(R.string.reset_password_screen_name)

        resetButton.setOnClickListener { eventHandler.onResetButtonClicked() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Each model emitted on the main thread is rendered, and stream errors go to
        // onErrorLogAndRethrow.
        compSub.add(store.state()
                .compose(mapDistinctToMainThread { ResetPasswordViewModel(it.resetPasswordScreen.emailInput, it.resetPasswordScreen.emailInput.isInputValid) })
                .subscribe({ render(it) }, ::onErrorLogAndRethrow))
        compSub.add(emailInput.bind(ResetPasswordScreen, store))

        // The keyboard is shown for the email field every time the view is attached.
        Keyboards.showKeyboard(emailInput)
    }

    override fun onDetachedFromWindow() {
        // Subscriptions are released before super so no store update renders into a detached view.
        compSub.clear()

        super.onDetachedFromWindow()
    }

    fun render(model: ResetPasswordViewModel) {
        emailInput.render(model.emailInput, ResetPasswordScreen, store)
        resetButton.isEnabled = model.resetButtonEnabled
    }

    /**
     * Logs the error and then rethrows it. RuntimeException and Error are thrown as they are, and
     * other throwables are wrapped in a RuntimeException, so the failure leaves the subscriber
     * instead of being swallowed.
     */
    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        when(e) {
            is RuntimeException -> throw e
            is Error -> throw e
            else -> throw RuntimeException(e)
        }
    }
}
