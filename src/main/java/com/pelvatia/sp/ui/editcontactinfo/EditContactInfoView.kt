/*
 * Shows the contact-info editing screen and keeps it in step with the Redux store. Construction
 * injects dependencies, sets up the toolbar and binds the four inputs, and user actions go to the
 * event handler. While the view is attached, store states are throttled, mapped by
 * toEditContactInfoViewModel and passed to render, and detaching drops that subscription.
 */
package com.pelvatia.sp.ui.editcontactinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.edittext.render
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenEditContactInfoBinding
import com.pelvatia.sp.util.TenDigitPhoneNumberTextWatcher
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class EditContactInfoView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : FrameLayout(context, attr), HandlesBack {

    @Inject lateinit var analytics: ALAnalytics
    @Inject lateinit var store: Store<AppState, Any>
    @Inject lateinit var eventHandler: EditContactInfoViewEventHandler

    private val binding = ScreenEditContactInfoBinding.inflate(LayoutInflater.from(context), this)
    private val toolbar: Toolbar = binding.toolbar
    private val progressView = binding.progress
    private val firstNameInput = binding.firstNameInput
    private val lastNameInput = binding.lastNameInput
    private val primaryPhoneInput = binding.primaryPhoneInput
    private val cellPhoneInput = binding.cellPhoneInput
    private val spaEmail: TextView = binding.emailField

    private val compSub = CompositeSubscription()

    private val allFields: List<View>

    init {
        // Injection must come first because store and eventHandler are lateinit and are read
        // below, for example handleMenuItemTapped() is called at once, so reading them earlier
        // would throw.
        DaggerService.getAppComponent(context).inject(this)
        // Only the four inputs are toggled by render, and the email field is left out.
        allFields = listOf(firstNameInput, lastNameInput, primaryPhoneInput, cellPhoneInput)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener { eventHandler.toolbarBackTapped() }
        toolbar.setTitle(R.string.title_edit_contact_info)
        toolbar.setTitleTextAppearance(context, R.style.NationalRegular)
        // This relies on the title TextView being child 1 of the toolbar after setTitle, and any
        // other view there makes the cast throw.
        val toolbarTitleTextView = toolbar.getChildAt(1) as TextView
        toolbarTitleTextView.setTextSize(20f)
        toolbar.inflateMenu(R.menu.save)
        toolbar.setOnMenuItemClickListener(eventHandler.handleMenuItemTapped())

        // Each input is bound under the same EditContactInfoScreen scope that the EditTextState
        // defaults and render use.
        firstNameInput.bind(EditContactInfoScreen, store)
        lastNameInput.bind(EditContactInfoScreen, store)
        primaryPhoneInput.bind(EditContactInfoScreen, store)
        cellPhoneInput.bind(EditContactInfoScreen, store)
        primaryPhoneInput.addTextChangedListener(TenDigitPhoneNumberTextWatcher())
        cellPhoneInput.addTextChangedListener(TenDigitPhoneNumberTextWatcher())

        binding.deleteYourAccount.setOnClickListener { eventHandler.handleDeleteYourAccountclicked() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        compSub.add(
            store.state()
                .throttleLast(50L, TimeUnit.MILLISECONDS)
                .compose(mapDistinctToMainThread(::toEditContactInfoViewModel))
                .subscribe(::render, ::onErrorLogAndRethrow)
        )
    }

    override fun onDetachedFromWindow() {
        // clear(), unlike unsubscribe(), leaves compSub usable, so a later onAttachedToWindow can
        // add a new subscription.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    override fun onBackPressed(): Boolean {
        eventHandler.toolbarBackTapped()
        // Returning true marks the back press as consumed, and the event handler decides what
        // happens next, just as with the toolbar arrow.
        return true
    }

    fun render(model: EditContactInfoViewModel) {
        progressView.visibility = model.progressVisibility
        firstNameInput.render(model.firstNameInput, EditContactInfoScreen, store)
        lastNameInput.render(model.lastNameInput, EditContactInfoScreen, store)
        primaryPhoneInput.render(model.primaryPhoneInput, EditContactInfoScreen, store)
        cellPhoneInput.render(model.cellPhoneInput, EditContactInfoScreen, store)

        spaEmail.text = model.spaEmail
        // Fields are enabled or disabled on every render according to the model.
        allFields.forEach { it.isEnabled = model.fieldsEnabled }
    }

    /**
     * Logs the error and then rethrows it: RuntimeException and Error as they are, and any other
     * Throwable wrapped in a RuntimeException.
     */
    @Throws(Throwable::class)
    private fun onErrorLogAndRethrow(error: Throwable) {
        Timber.e(error, error.message)
        when (error) {
            is RuntimeException -> throw error
            is Error -> throw error
            else -> throw RuntimeException(error)
        }
    }
}

/**
 * The inputs are copied, email falls back to an empty string when the session has no user, and
 * loading drives both flags, so isLoading true gives a visible progress view and disabled fields.
 */
fun toEditContactInfoViewModel(state: AppState): EditContactInfoViewModel {
    val screen = state.editContactInfoScreen
    return EditContactInfoViewModel(
            firstNameInput = screen.firstNameInput,
            lastNameInput = screen.lastNameInput,
            primaryPhoneInput = screen.primaryPhoneInput,
            cellPhoneInput = screen.cellPhoneInput,
            spaEmail = state.session.user?.email ?: "",
            progressVisibility = screen.isLoading.visibleIfTrue(),
            fieldsEnabled = screen.isLoading != true)
}
