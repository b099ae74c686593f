/*
 * Renders the my-business tab from the redux store and forwards every tap to the event handler. On
 * attach it subscribes to the store twice. One stream maps AppState to a MyBusinessViewModel and
 * renders it. The other watches the session SP and calls spSwitched on each later non-null change.
 * Intercom unread counts are dispatched into the store and reach the screen through the same
 * render path. Detach removes the listener and clears both subscriptions. The inject call in init
 * must run before any of this, since every injected field is lateinit.
 */
package com.pelvatia.sp.feature.mybusiness.ui

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.BuildConfig
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenMyBusinessBinding
import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessScreenActionCreator
import com.pelvatia.sp.feature.upsellpros.shouldShowThankYouUpsellProBanner
import com.pelvatia.sp.feature.upsellpros.shouldShowUpsellProBanner
import com.pelvatia.sp.feature.upsellpros.shouldShowUpsellProBannerOnFreshLaunch
import com.pelvatia.sp.ui.delinquency.ui.banner.toDelinquencyBannerViewModel
import com.pelvatia.sp.ui.misc.SSABadgeViewModel
import com.pelvatia.sp.util.formatToCityStateAddressSingleLine
import com.squareup.picasso.Picasso
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UnreadConversationCountListener
import java.util.Locale
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 * The my-business tab: the SP's profile header, its awards and the menus of the business profile,
 * the business tools and the account settings. Every tap goes to MyBusinessViewEventHandler.
 */
class MyBusinessView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    @Inject lateinit var eventHandler: MyBusinessViewEventHandler
    @Inject lateinit var analytics: ALAnalytics
    /**
     * Read only by the upsell banner helpers, and written by its header tap.
     */
    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var picasso: Picasso
    /**
     * Both state streams and the Intercom listener work through this store.
     */
    @Inject lateinit var store: Store<AppState, Any>

    /**
     * Property initializers run in declaration order, so the layout is inflated and attached
     * before init uses the bound views.
     */
    private val b = ScreenMyBusinessBinding.inflate(LayoutInflater.from(context), this, true)
    private val compSub = CompositeSubscription()
    /**
     * Cached by render for the showcase tap listener, which is set once in init and so cannot read
     * the model; false until the first render.
     */
    private var isAdvertiser = false

    /**
     * Only dispatches the count, and render then shows it from the store. Registered on attach and
     * removed on detach, so it acts only while the view is in a window.
     */
    private val intercomUnreadCountListener = UnreadConversationCountListener {
        store.dispatch(MyBusinessScreenActionCreator.UpdateIntercomUnreadCount(it))
    }

    init {
        // Must come first: the listeners below and onAttachedToWindow read the lateinit fields,
        // and reading one before injection throws.
        DaggerService.getAppComponent(context).inject(this)

        b.spToolbarView.setTitle(R.string.title_my_business)
        b.appVersion.text = BuildConfig.VERSION_NAME

        // The retry button sits in the error layout, which render shows when profileError is set.
        b.networkErrorLayout.networkErrorRetryButton.setOnClickListener { eventHandler.onRetryTapped() }
        b.changeLogoContainer.setOnClickListener { eventHandler.logoClicked() }
        b.covidCard.root.setOnClickListener { eventHandler.covidCardTapped() }
        b.viewMetricsButton.setOnClickListener { eventHandler.viewPerformanceMetricsTapped() }
        b.viewProfileButton.setOnClickListener { eventHandler.viewProfileTapped() }
        b.profileDetailsButton.setOnClickListener { eventHandler.profileDetailsTapped() }
        b.categoriesButton.setOnClickListener { eventHandler.editCategoriesTapped() }
        b.serviceAreasButton.setOnClickListener { eventHandler.serviceAreasTapped() }
        b.imageGalleryButton.setOnClickListener { eventHandler.goToGallery() }
        b.projectShowcaseButton.setOnClickListener { eventHandler.viewShowcaseTapped(isAdvertiser) }
        b.customerListButton.setOnClickListener { eventHandler.bmtCustomerListTapped() }
        b.angiPayActivityButton.setOnClickListener { eventHandler.angiPayActivityTapped() }
        b.paymentSettingsButton.setOnClickListener { eventHandler.paymentSettingsTapped() }
        b.manageAssociatesButton.setOnClickListener { eventHandler.mngAssociatesTapped() }
        b.accountDetailsButton.setOnClickListener { eventHandler.editContactInputTapped() }
        b.passwordButton.setOnClickListener { eventHandler.changePasswordTapped() }
        b.pushNotificationsButton.setOnClickListener { eventHandler.pushNotificationsSettingsTapped() }
        b.contactPreferencesButton.setOnClickListener { eventHandler.contactPreferencesTapped() }
        b.contactAlButton.setOnClickListener { eventHandler.contactALTapped() }
        b.memberAppButton.setOnClickListener { eventHandler.switchToMemberAppTapped() }
        b.signOutButton.setOnClickListener { eventHandler.signOutTapped() }
        // Only taps by the user reach the handler; render() sets isChecked in code.
        b.fingerprintLoginToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) eventHandler.fingerprintLoginToggled(isChecked)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Intercom.client().addUnreadConversationCountListener(intercomUnreadCountListener)
        // Every new state is mapped to a view model and rendered. Errors go to
        // onErrorLogAndRethrow, which logs them and throws them again.
        compSub.add(
            store.state()
                .compose(mapDistinctToMainThread { toMyBusinessViewModel(it) })
                .subscribe({ render(it) }, ::onErrorLogAndRethrow)
        )
        // A switch to another SP reloads the screen for it; the first emission is the current SP.
        compSub.add(
            store.state()
                .compose(mapDistinctToMainThread { it.session.sp })
                .skip(1)
                .filter { newSp -> newSp != null }
                .subscribe({ eventHandler.spSwitched() }, ::onErrorLogAndRethrow)
        )
    }

    override fun onDetachedFromWindow() {
        Intercom.client().removeUnreadConversationCountListener(intercomUnreadCountListener)
        // clear() unsubscribes both streams but leaves the CompositeSubscription usable, so the
        // next attach can add new ones; unsubscribe() would not allow that.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Builds everything render needs from AppState alone, apart from one resource string. No SP in
     * the session means no advertiser flags, no session name and no session address.
     */
    internal fun toMyBusinessViewModel(state: AppState): MyBusinessViewModel {
        val session = state.session
        val screenState = state.myBusinessScreenState
        val isAdvertiser = session.sp?.isAdvertiser ?: false
        // Only the first award is used. An empty list hides the badge and gives the badge model a
        // null url and description.
        val award = screenState.awards.firstOrNull()
        return MyBusinessViewModel(
            contentVisibility = visibleIfTrue(!screenState.myBusinessLoading && !screenState.profileError),
            errorVisibility = visibleIfTrue(screenState.profileError),
            progressVisibility = visibleIfTrue(screenState.myBusinessLoading),
            advertiserVisibility = visibleIfTrue(isAdvertiser),
            busMgmtToolsVisibility = visibleIfTrue(session.isBmtEnabled),
            certifiedBadgeVisibility = visibleIfTrue(screenState.response?.isCertified ?: false),
            name = screenState.response?.name ?: session.sp?.name ?: "",
            serviceProviderAddress = session.sp?.primaryAddress,
            starRating = screenState.starRating,
            ratingText = String.format(Locale.getDefault(), "%.1f", screenState.starRating),
            overallReviewCount = screenState.overallReviewCount,
            reviewCountText = resources.getString(R.string.string_in_parenthesis, "${screenState.overallReviewCount}"),
            spLogo = screenState.response?.logo,
            ssaBadgeVisibility = visibleIfTrue(award != null),
            ssaBadgeViewModel = SSABadgeViewModel(award?.images?.firstOrNull()?.url, award?.description),
            delinquencyBannerViewModel = state.toDelinquencyBannerViewModel(),
            ssaAward = award,
            intercomUnreadCountVisibility = visibleIfTrue(screenState.intercomUnreadCount > 0),
            intercomUnreadCount = screenState.intercomUnreadCount,
            fingerPrintLoginVisibility = visibleIfTrue(state.fingerprintLogin.fingerprintSupported),
            fingerPrintLoginEnabled = state.fingerprintLogin.isEnrolled,
            sbaLoanBannerVisibility = visibleIfTrue(state.featureFlagsState.mobileFlags.contains("sbaLoanBannerAndroid")),
            paymentSettingsVisibility = visibleIfTrue(session.isAdmin),
            angiPayActivityVisibility = visibleIfTrue(isAdvertiser && session.isBmtEnabled),
            profileLeafPageVisibility = visibleIfTrue(screenState.leafSlugs.isNotEmpty()),
            shouldShowSwitchBusinessToast = state.switchBusinessesScreenState.showToast,
            isAdvertiser = isAdvertiser,
            isServiceAreaVisible = screenState.serviceAreaPostalCodes.isNotEmpty() || screenState.advertisingPostalCodes.isNotEmpty()
        )
    }

    /**
     * Writes every view from the model on each call, so values from an earlier SP are overwritten.
     * isAdvertiser is stored first for the showcase listener.
     */
    internal fun render(model: MyBusinessViewModel) {
        isAdvertiser = model.isAdvertiser
        b.myBusinessProgress.visibility = model.progressVisibility
        b.networkErrorLayout.root.visibility = model.errorVisibility
        b.myBusinessContent.visibility = model.contentVisibility

        b.profileSpName.text = model.name
        b.certifiedBadge.visibility = model.certifiedBadgeVisibility
        b.myBusinessStarRating.rating = model.starRating.toFloat()
        b.myBusinessStarRatingText.text = model.ratingText
        b.profileReviewCount.text = model.reviewCountText
        // A missing or blank url cancels any pending Picasso load and clears the image, so an
        // earlier logo does not linger.
        model.spLogo?.url?.takeIf { it.isNotBlank() }?.let { picasso.load(it).into(b.logo) }
            ?: run { picasso.cancelRequest(b.logo); b.logo.setImageDrawable(null) }

        b.ssaBadge.visibility = model.ssaBadgeVisibility
        // Rendered even while hidden, with nulls when there is no award.
        b.ssaBadge.render(model.ssaBadgeViewModel)
        b.delinquencyBannerAccount.render(model.delinquencyBannerViewModel)
        b.covidCard.root.visibility = model.sbaLoanBannerVisibility

        b.businessMetricsContainer.visibility = model.advertiserVisibility
        b.businessMgmtToolsContainer.visibility = model.busMgmtToolsVisibility
        b.angiPayActivityButton.visibility = model.angiPayActivityVisibility
        b.paymentSettingsButton.visibility = model.paymentSettingsVisibility
        b.viewProfileButton.visibility = model.profileLeafPageVisibility
        b.serviceAreasButton.visibility = visibleIfTrue(model.isServiceAreaVisible)
        b.myBusinessIntercomUnreadCount.visibility = model.intercomUnreadCountVisibility
        // Set even when the count is zero and the badge is hidden.
        b.myBusinessIntercomUnreadCount.text = "${model.intercomUnreadCount}"
        b.fingerprintLoginLayout.visibility = model.fingerPrintLoginVisibility
        b.fingerprintLoginToggle.isChecked = model.fingerPrintLoginEnabled

        renderSwitchBusinessToast(model)
        renderUpsellProBanner(model)
    }

    /** Does nothing when the flag is false, so it never hides a toast that is already showing. */
    private fun renderSwitchBusinessToast(model: MyBusinessViewModel) {
        if (model.shouldShowSwitchBusinessToast) {
            // The dismiss listener is replaced on every render while the flag stays true.
            with(b.switchBusinessToast.toastContainer) {
                findViewById<TextView>(R.id.sp_company_name).text = model.name
                // The city/state line is wrapped in the angi_ads_suffix string. The formatter
                // receives null when the session has no SP address.
                findViewById<TextView>(R.id.sp_company_address).text = context.getString(
                    R.string.angi_ads_suffix,
                    model.serviceProviderAddress.formatToCityStateAddressSingleLine()
                )
                findViewById<TextView>(R.id.dismiss_toast_button).setOnClickListener {
                    eventHandler.onSwitchBusinessToastDismissTapped(b.switchBusinessToast.root)
                }
            }
            // Called on every render while the flag is true, not only on the first.
            eventHandler.showSwitchBusinessToast(b.switchBusinessToast.root)
        }
    }

    /** The upsell banner shows to non-advertisers on a fresh launch, as on the reviews and leads tabs. */
    private fun renderUpsellProBanner(model: MyBusinessViewModel) {
        with(b.upsellProBanner.root.findViewById<ConstraintLayout>(R.id.upsell_pro_container)) {
            val header = findViewById<TextView>(R.id.upsell_pro_header)
            val checkIcon = findViewById<ImageView>(R.id.upsell_pro_success_check_icon)
            val closeBtn = findViewById<ImageView>(R.id.upsell_pro_close_btn)
            // All three checks must pass; any one failing hides the whole banner. The preferences
            // are read again on every render.
            if (!model.isAdvertiser && shouldShowUpsellProBannerOnFreshLaunch(sharedPreferences) &&
                shouldShowUpsellProBanner(sharedPreferences)
            ) {
                b.upsellProBanner.root.visibility = View.VISIBLE
                // In the thank-you state the check icon shows beside the plain header text, and
                // this branch sets no header listener.
                if (shouldShowThankYouUpsellProBanner(sharedPreferences)) {
                    checkIcon.visibility = View.VISIBLE
                    header.text = context.getString(R.string.upsell_pro_banner_thank_you_header)
                } else {
                    checkIcon.visibility = View.GONE
                    // The header resource is parsed as HTML in legacy mode.
                    header.text = HtmlCompat.fromHtml(
                        header.resources.getString(R.string.upsell_pro_banner_grow_business_header),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    header.setOnClickListener {
                        // apply changes the in-memory preferences at once and writes to disk
                        // later. The banner is then rendered again with the same model before the
                        // handler is told about the tap.
                        sharedPreferences.edit().putBoolean("v1showUpsellBannerThankYouKey", true).apply()
                        renderUpsellProBanner(model)
                        eventHandler.onUpsellProBannerLetsTalkBtnTapped(b.upsellProBanner.root)
                    }
                }
                // The close listener is set in both the thank-you and the grow-business states.
                closeBtn.setOnClickListener { eventHandler.onUpsellProBannerCloseBtnTapped(b.upsellProBanner.root) }
            } else {
                b.upsellProBanner.root.visibility = View.GONE
            }
        }
    }

    /**
     * Logs first. RuntimeExceptions and Errors are rethrown unchanged; anything else, such as a
     * checked exception, is wrapped in a RuntimeException.
     */
    private fun onErrorLogAndRethrow(throwable: Throwable) {
        Timber.e(throwable, throwable.message)
        when (throwable) {
            is RuntimeException -> throw throwable
            is Error -> throw throwable
            else -> throw RuntimeException(throwable)
        }
    }
}
