/*
 * Shows the delinquent-payment screen and redraws it from the redux store. The init block inflates
 * the layout, injects the store and event handler, and sends every click to that handler. Once the
 * view is attached, each store state is mapped to a DelinquentPaymentViewModel and passed to
 * render. When the view is detached, the subscription is dropped. toDelinquentPaymentViewModel
 * keeps all of the rules that decide visibility and text, so render only copies fields onto the
 * widgets.
 */
package com.pelvatia.sp.ui.delinquency.ui.screen

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenDelinquentPaymentBinding
import com.pelvatia.sp.ui.delinquency.formatDelinquencyDescriptionText
import com.pelvatia.sp.ui.delinquency.formatNewContactsText
import com.pelvatia.sp.ui.delinquency.daysBeforeLockout
import com.pelvatia.sp.ui.delinquency.isLockedOut
import com.pelvatia.sp.ui.delinquency.linkPhone
import com.pelvatia.sp.ui.misc.sptoolbar.SpToolbarView
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 * The view for the Delinquent Advertiser screen
 */
class DelinquentPaymentView(
    context: Context, attr: AttributeSet? = null
) : LinearLayout(context, attr) {

    @Inject
    lateinit var eventHandler: DelinquentPaymentViewEventHandler

    @Inject
    lateinit var store: Store<AppState, Any>

    private val binding = ScreenDelinquentPaymentBinding.inflate(LayoutInflater.from(context), this)

    val compSub = CompositeSubscription()

    private val descTextView = binding.delinquencyDescriptionTextView
    private val newContactsContainer = binding.newContactsContainer
    private val newContactsTextView = binding.newContactsTextView
    private val updatePaymentInfoButton = binding.updatePaymentInfoButton
    val toolbar: Toolbar = binding.toolbar
    val spToolbar: SpToolbarView = binding.spToolbarView
    private val logoutButton = binding.logoutButton
    private val covidBanner = binding.covidBanner

    init {
        orientation = VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        // Injection has to run here. onAttachedToWindow reads the lateinit store, and the click
        // listeners read eventHandler, so either would throw if it were not yet set.
        DaggerService.getAppComponent(context).inject(this)
        toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)
        toolbar.setNavigationOnClickListener { eventHandler.toolbarBackPressed() }
        updatePaymentInfoButton.setOnClickListener { eventHandler.updatePaymentInfoPressed() }
        logoutButton.setOnClickListener { eventHandler.logoutPressed() }
        covidBanner.root.setOnClickListener { eventHandler.cardTapped() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The mapper is built with this view's resources, so the text is formatted for the current
        // configuration.
        compSub.add(
            store.state()
                .compose(mapDistinctToMainThread(toDelinquentPaymentViewModel(resources)))
                .subscribe(::render) { e ->
                    // Log the error, then rethrow it as an unchecked exception
                    Timber.e(e, e.message)
                    // RuntimeException and Error are rethrown as they are, and checked exceptions
                    // are wrapped so they can be thrown from the lambda.
                    if (e is RuntimeException) throw e
                    if (e is Error) throw e
                    throw RuntimeException(e)
                }
        )
    }

    override fun onDetachedFromWindow() {
        // clear() unsubscribes but leaves the CompositeSubscription usable, so a later reattach
        // can add a new subscription. unsubscribe() would cancel any later addition at once.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    fun render(model: DelinquentPaymentViewModel) {
        spToolbar.visibility = model.spToolbarVisibility
        toolbar.visibility = model.plainToolbarVisibility
        logoutButton.visibility = model.logoutButtonVisibility
        covidBanner.root.visibility = model.sbaLoanBannerVisibility
        descTextView.text = model.delinquencyDescriptionText
        newContactsContainer.visibility = model.unreadBoxVisibility
        newContactsTextView.text = model.newContactsText

        // This runs on every render because the description text was just replaced, and the phone
        // link has to be applied again to the new text.
        linkPhone(
            model.delinquencyDescriptionText,
            descTextView,
            { eventHandler.phoneTapped() },
            resources
        )
    }
}

/**
 * Builds the view model from the state. Reviews are counted apart from contacts. For example, with
 * 0 reviews, 1 deal, 2 messages and 0 quote requests, contacts is 3 and the unread box is shown.
 * When locked out, the sp toolbar and the logout button are shown and the plain toolbar is hidden.
 * When not locked out, the reverse is true. With a null sp, days are 0 and both toolbars and the
 * logout button are hidden. The banner is shown only when the "sbaLoanBannerAndroid" mobile flag
 * is present.
 */
fun toDelinquentPaymentViewModel(
    resources: Resources
): (AppState) -> DelinquentPaymentViewModel = { appState ->

    val reviewCount = appState.unreadCounts.reviewsUnreadCount
    val contactCount = appState.unreadCounts.run {
        dealsUnreadCount + messagesUnreadCount + quoteRequestsUnreadCount
    }

    val sp = appState.session.sp
    DelinquentPaymentViewModel(
        daysRemaining = sp?.daysBeforeLockout ?: 0,
        newReviews = reviewCount,
        newContacts = contactCount,
        unreadBoxVisibility = ((reviewCount + contactCount) > 0).visibleIfTrue(),
        spToolbarVisibility = (sp?.isLockedOut() ?: false).visibleIfTrue(),
        plainToolbarVisibility = (sp?.isLockedOut()?.not() ?: false).visibleIfTrue(),
        logoutButtonVisibility = (sp?.isLockedOut() ?: false).visibleIfTrue(),
        delinquencyDescriptionText = formatDelinquencyDescriptionText(resources, sp?.daysBeforeLockout ?: 0),
        newContactsText = formatNewContactsText(resources, contactCount.toInt(), reviewCount.toInt()),
        sbaLoanBannerVisibility = appState.featureFlagsState.mobileFlags.contains("sbaLoanBannerAndroid").visibleIfTrue()
    )
}
