/*
 * Shows the add-associate form and keeps it in step with the Redux store. Construction injects
 * dependencies, binds the three text inputs to the store and routes taps to the event handler.
 * Attaching to a window subscribes to store state, maps each state to a view model and renders it;
 * detaching drops that subscription. The loading flag decides whether the form or the progress bar
 * is shown.
 */
package com.pelvatia.sp.feature.manageassociates.ui.add.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.VisibleForTesting
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.edittext.render
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenAddAssociateBinding
import com.pelvatia.mobile.core.util.Keyboards
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class AddAssociateView(context: Context, attr: AttributeSet?) : RelativeLayout(context, attr) {
    @Inject
    lateinit var analytics: ALAnalytics
    @Inject
    lateinit var eventHandler: AddAssociateViewEventHandler
    @Inject
    lateinit var store: Store<AppState, Any>

    private val compSub = CompositeSubscription()
    private val binding = ScreenAddAssociateBinding.inflate(LayoutInflater.from(context), this, true)
    private val content = binding.addAssociateContent
    private val toolbarBackButton = binding.toolbarBackButton
    private val addAssociateHeader = binding.addAssociateHeader
    private val firstNameInput = binding.firstNameInput
    private val lastNameInput = binding.lastNameInput
    private val emailInput = binding.emailInput
    private val userAdminCheckBox = binding.makeUserAdminCb
    private val addAssociateButton = binding.addAssociateButton
    private val progressBar = binding.progressBar

    init {
        // Injection must run before the bind calls below, because they read the lateinit store and
        // would throw if it were still unset.
        DaggerService.getAppComponent(context).inject(this)
        firstNameInput.bind(AddAssociateScreen, store)
        lastNameInput.bind(AddAssociateScreen, store)
        emailInput.bind(AddAssociateScreen, store)

        toolbarBackButton.setOnClickListener {
            eventHandler.onBackTapped()
        }

        addAssociateButton.setOnClickListener {
            eventHandler.onAddAssociateTapped()
            // The keyboard is hidden after the add action is handled, so the form is submitted
            // before focus and input are dismissed.
            Keyboards.hideKeyboard(this)
        }

        userAdminCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            // Only react to user taps, not to programmatic state changes
            if (buttonView.isPressed) {
                eventHandler.onMakeUserAdminCheckBoxTapped(isChecked)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each emitted state is run through toAddAssociateViewModel before render; errors are
        // logged and rethrown rather than silently ending the stream.
        compSub.add(
            store.state()
                .compose(mapDistinctToMainThread(::toAddAssociateViewModel))
                .subscribe({ render(it) }, { onErrorLogAndRethrow(it) })
        )
    }

    override fun onDetachedFromWindow() {
        // clear() unsubscribes but leaves the composite usable, so a later reattach can add a
        // fresh subscription.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    @VisibleForTesting
    internal fun toAddAssociateViewModel(state: AppState): AddAssociateViewModel {
        val addAssociateState = state.addAssociateState
        val isLoading = addAssociateState.addAssociateLoading
        val contentVisibility = visibleIfTrue(!isLoading)
        val progressBarVisibility = visibleIfTrue(isLoading)
        // A session without an sp gives an empty name, so the header is still formatted instead of
        // failing on null.
        val spName = state.session.sp?.name ?: ""
        val addAssociateHeader = resources.getString(R.string.add_associate_label, spName)
        val firstNameInput = addAssociateState.firstNameInput
        val lastNameInput = addAssociateState.lastNameInput
        val emailInput = addAssociateState.emailInput

        return AddAssociateViewModel(contentVisibility, progressBarVisibility, addAssociateHeader,
            firstNameInput, lastNameInput, emailInput)
    }

    @VisibleForTesting
    internal fun render(model: AddAssociateViewModel) {
        progressBar.visibility = model.progressVisibility

        content.visibility = model.contentVisibility

        addAssociateHeader.text = model.addAssociateHeader

        firstNameInput.render(model.firstNameInput, AddAssociateScreen, store)
        lastNameInput.render(model.lastNameInput, AddAssociateScreen, store)
        emailInput.render(model.emailInput, AddAssociateScreen, store)
    }

    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        // RuntimeExceptions and Errors are rethrown unchanged; any other Throwable is wrapped in a
        // RuntimeException so it can be thrown without a checked declaration.
        if (e is RuntimeException) throw e else if (e is Error) throw e else throw RuntimeException(e)
    }
}
