/*
 * Hosts the change-password form: it inflates its own binding, gets the store, event handler and
 * analytics by injection, and sends toolbar close and save taps to the event handler. The new and
 * confirm fields are bound to the store once at construction. The current-password binding and the
 * state subscription exist only while the view is attached, and both are held in one composite
 * subscription that is cleared on detach. Each state becomes a view model that render pushes into
 * the fields, the progress indicator and the new-password hint styling.
 */
package com.pelvatia.sp.ui.changepassword

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.edittext.render
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenChangePasswordBinding
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

@SuppressLint("CheckResult")
class ChangePasswordView(context: Context, attr: AttributeSet?) : LinearLayout(context, attr) {

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var eventHandler: ChangePasswordViewEventHandler

    @Inject
    lateinit var analytics: ALAnalytics

    private val binding: ScreenChangePasswordBinding =
        ScreenChangePasswordBinding.inflate(LayoutInflater.from(context), this, true)
    private val toolbar = binding.toolbar
    private val currentPassword = binding.currentPassword
    private val newPassword = binding.newPassword
    private val confirmPassword = binding.confirmPassword
    private val progress = binding.progress
    private val passwordInputLayout = binding.newPasswordTextInputLayout

    private val compSub = rx.subscriptions.CompositeSubscription()

    init {

        // Injection has to run first, because the bind calls and listeners below read the lateinit
        // store and handler, which throw if still unset.
        DaggerService.getAppComponent(context).inject(this)

        toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)

        toolbar.setNavigationOnClickListener {
            eventHandler.toolbarBackTapped()
        }

        //menu list of the toolbar
        toolbar.inflateMenu(R.menu.save)

        toolbar.setTitle(R.string.change_password)
        toolbar.setTitleTextAppearance(context, R.style.NationalRegular)

        // Assumes the toolbar's child at index 2 is its title TextView once the title is set; any
        // other child there makes this cast throw ClassCastException.
        val textView = toolbar.getChildAt(2) as TextView
        textView.textSize = 20f

        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_save -> {
                    eventHandler.saveClicked()
                }
            }

            // Returning false reports the menu click as not consumed.
            false
        }

        newPassword.bind(ChangePasswordScreen, store)
        confirmPassword.bind(ChangePasswordScreen, store)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // throttleLast keeps only the newest state in each 100 ms window, so five states arriving
        // within 100 ms lead to a single render. The mapping then skips unchanged view models and
        // delivers on the main thread.
        compSub.add(store.state()
            .throttleLast(100, TimeUnit.MILLISECONDS)
            .compose(mapDistinctToMainThread { ChangePasswordViewModel.fromState(it) })
            .subscribe({ render(it) }, ::onErrorLogAndRethrow))

        compSub.add(currentPassword.bind(ChangePasswordScreen, store))
    }

    override fun onDetachedFromWindow() {
        // Unlike unsubscribe, clear leaves the composite usable, so a later attach can add new
        // subscriptions.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    fun render(model: ChangePasswordViewModel) {
        currentPassword.render(model.currentPasswordInput, ChangePasswordScreen, store)

        newPassword.render(model.newPasswordInput, ChangePasswordScreen, store)

        confirmPassword.render(model.confirmPasswordInput, ChangePasswordScreen, store)

        progress.visibility = model.progressVisibility

        // While the new password is focused and invalid but no error is shown yet, the
        // invalid-password text appears in grey as guidance; once an error is shown it turns red.
        // If neither holds, the previous error text and tint stay as they were.
        if (model.newPasswordInput.hasFocus && !model.newPasswordInput.showValidationError && !model.newPasswordInput.isInputValid) {
            passwordInputLayout.error = resources.getString(R.string.password_invalid)
            passwordInputLayout.setErrorTextAppearance(R.style.ChangePasswordValidation)
            passwordInputLayout.editText?.background?.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(context, R.color.quantum_grey),
                    PorterDuff.Mode.SRC_ATOP
                )
            )

        }  else if (model.newPasswordInput.showValidationError) {
            passwordInputLayout.setErrorTextAppearance(R.style.ChangePasswordValidationRed)
            passwordInputLayout.editText?.background?.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(context, R.color.mtl_error),
                    PorterDuff.Mode.SRC_ATOP
                )
            )
        }
    }

    /**
     * Logs the error, then rethrows it: RuntimeException and Error pass through unchanged, and any
     * checked exception is wrapped in a RuntimeException.
     */
    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        when {
            e is RuntimeException -> throw e
            e is Error -> throw e
            else -> throw RuntimeException(e)
        }
    }
}
