/*
 * Drives the sign-in screen. It inflates its layout, fills its injected fields from the app
 * component, and routes toolbar and button taps to the event handler. While attached to a window,
 * it subscribes to store state turned into a SignInViewModel and renders each model. It also binds
 * both text inputs to the store for SignInScreen. Detaching clears all these subscriptions, and
 * render is what writes input, progress and button state, so what the screen shows follows the
 * store.
 */
package com.pelvatia.sp.ui.signin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.edittext.render
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenSigninBinding
import com.pelvatia.sp.ui.misc.MaterialProgressView
import com.pelvatia.mobile.core.util.Keyboards
import com.google.android.material.textfield.TextInputEditText
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class SignInView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {
    @Inject lateinit var eventHandler: SignInViewEventHandler
    @Inject lateinit var store: Store<AppState, Any>
    @Inject lateinit var analytics: ALAnalytics

    private val binding = ScreenSigninBinding.inflate(LayoutInflater.from(context), this)
    private val toolbar: Toolbar = binding.toolbar
    private val emailInput: TextInputEditText = binding.emailInput
    private val passwordInput: TextInputEditText = binding.passwordInput
    private val progressView: MaterialProgressView = binding.progress
    private val signInButton: ImageButton = binding.signInButton
    private val forgotPassword: TextView = binding.forgotPasswordButton

    private val compSub = CompositeSubscription()

    init {
        // This runs in init so the lateinit fields are set before onAttachedToWindow reads store
        // and before any tap reaches eventHandler.
        DaggerService.getAppComponent(context).inject(this)

        toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)
        toolbar.setNavigationOnClickListener { eventHandler.closeTapped() }

        signInButton.setOnClickListener { eventHandler.signInTapped() }
        forgotPassword.setOnClickListener { eventHandler.forgotPasswordTapped() }
        signInButton.setOnClickListener { eventHandler.signInTapped() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // State is mapped through toSignInViewModel via mapDistinctToMainThread before reaching
        // render, and stream errors go to onErrorLogAndRethrow.
        compSub.add(
                store.state().compose(mapDistinctToMainThread(::toSignInViewModel)).subscribe(
                        this::render,
                        { e -> onErrorLogAndRethrow(e) })
        )
        compSub.add(emailInput.bind(SignInScreen, store))
        compSub.add(passwordInput.bind(SignInScreen, store))
        // The keyboard opens on the email field each time the view is attached.
        Keyboards.showKeyboard(emailInput)
    }

    override fun onDetachedFromWindow() {
        // On a CompositeSubscription, clear unsubscribes its members but leaves it usable, so a
        // later reattach can add fresh subscriptions.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    fun render(model: SignInViewModel) {
        emailInput.render(model.emailInput, SignInScreen, store)
        passwordInput.render(model.passwordInput, SignInScreen, store)
        progressView.visibility = model.progressVisibility
        signInButton.isEnabled = model.signInButtonEnabled
    }

    /**
     * Logs the failure, then rethrows RuntimeException and Error as they are and wraps any other
     * throwable in a RuntimeException, so a stream error is never swallowed.
     */
    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        if (e is RuntimeException) throw e
        if (e is Error) throw e
        throw RuntimeException(e)
    }
}
