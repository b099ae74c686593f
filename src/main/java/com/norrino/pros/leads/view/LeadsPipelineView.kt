/*
 * Contract for the main leads pipeline screen, which a presenter drives through these calls. It
 * extends BottomNavView and the payment-method bottom sheet view. It covers the paged lead list,
 * the sort and filter labels, empty and loading states, banners and payment prompts, and
 * navigation to chats, lead details, payments and web pages. Taps on cards, banners and dialogs go
 * back to the caller through the lambdas passed to the show and add methods, so the caller decides
 * what each tap does.
 */
package com.norrino.pros.leads.view

import android.net.Uri
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.paging.PagingData
import com.norrino.pros.baseactivities.view.BottomNavView
import com.norrino.pros.contentproviders.SpLeadContentObserver
import com.norrino.pros.contentproviders.SpLeadContentObserverActivity
import com.norrino.pros.data.PipelineLead
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.dialogs.DialogUtils
import com.norrino.pros.payment.PaymentMethodBottomSheet
import com.norrino.pros.proalerts.model.ProAlert
import com.norrino.pros.profile.models.SectionData

interface LeadsPipelineView: BottomNavView, PaymentMethodBottomSheet.PaymentMethodBottomSheetView {
    fun setupAdapter(shouldShowMessaging: Boolean)
    fun startChatActivity(spLead: PipelineLead)
    fun showSortActivity(leadSearchContext: LeadSearchContext)
    fun showFilterActivity(leadSearchContext: LeadSearchContext)
    /**
     * Two overloads: a ready label string, which may be null, or a string resource id in the next
     * method.
     */
    fun setFilterLabel(label: String?)
    fun setFilterLabel(@StringRes filterNameResourceId: Int)
    fun setSortLabel(@StringRes sortNameResourceId: Int)
    fun showEmptyViewBasedOn(leadSearchContext: LeadSearchContext)
    fun showEmptyViewForCustomDateRange(startingDate: String, endingDate: String)
    fun showNoLeadsView()
    fun showNoActiveLeadsView()
    /**
     * Takes AndroidX Paging PagingData rather than a list, so lead pages are loaded lazily as the
     * list scrolls; updateAdapterList below takes the same type.
     */
    fun swapLeadList(views: PagingData<PipelineLead>)
    /**
     * Lead ids are Long here but Int for opportunity leads in the next method, so the two kinds of
     * id are not interchangeable.
     */
    fun startLeadDetailsActivityForLead(leadId: Long)
    fun startOpportunityLeadDetailsActivityForLead(leadId: Int)
    fun refreshAdapter()
    fun retryAdapterFetchCall()
    /**
     * Pair this with unregisterContentObserver and pass the same observer instance, because
     * Android content resolvers match observers by instance when unregistering.
     */
    fun registerContentObserver(uri: Uri, observer: SpLeadContentObserver<out SpLeadContentObserverActivity>)
    fun unregisterContentObserver(observer: SpLeadContentObserver<out SpLeadContentObserverActivity>)
    /**
     * countdown is nullable, so the card can be asked for with no timer; the four lambdas report
     * the card being shown, the see-my-payment tap, closing, and the countdown running out.
     */
    fun showYouGotPaid(
        countdown: Long?,
        header: String,
        message: String,
        onShowCard: () -> Unit,
        onSeeMyPayment: () -> Unit,
        onClose: () -> Unit,
        onCountdownFinished: () -> Unit
    )

    /**
     * animate defaults to true, so callers pass false only when the card must disappear at once.
     */
    fun hideYouGotPaid(animate: Boolean = true)

    fun navigateToProfileHealthAndSafety()

    fun navigateToHealthAndSafetyOverlay(data: SectionData.HealthAndSafety)

    fun showCancelPauseLeadsFailedDialog()

    fun showLeadHistoryLoadingWithEmptyLeads()

    fun showLoadingMessages()
    fun showInitialLoading()
    fun hideInitialLoading()
    fun dismissLoadingMessages()
    fun showMessageLoadFailedDialog()
    fun startWebViewActivity(title: String, url: String)

    fun showTour(onClose: () -> Unit)
    /**
     * The resource annotations let lint check that each id is a layout, drawable or color of the
     * right kind; onDismiss defaults to null, so a banner may be added with no dismiss callback.
     */
    fun addBanner(
        @LayoutRes layoutId: Int,
        @DrawableRes bgResourceId: Int,
        @ColorRes bgColorId: Int,
        @ColorRes headerTextColorId: Int,
        @ColorRes instructionTextColorId: Int,
        @DrawableRes iconId: Int,
        headerText: String,
        instructionText: String,
        onClick: () -> Unit,
        onDismiss: (() -> Unit)? = null
    )

    fun removeAllBanners()
    fun unpauseLeads()
    fun addHealthAndSafetyBanner(onDismiss: () -> Unit, onEdit: () -> Unit)
    fun showHAPayForAllUnlockedHint(onHintClicked: () -> Unit, onXClicked: () -> Unit)
    fun onHAPayForAllUnlockedHintXClicked()
    fun onHAPayForAllUnlockedHintClicked(
        onDialogShown: () -> Unit,
        onXClicked: () -> Unit,
        onExploreClicked: () -> Unit
    )

    /**
     * The result comes back through the callback instead of a return value, so the caller
     * continues inside that callback.
     */
    fun checkPlayServices(callback: (Boolean) -> Unit)

    fun updateAdapterList(leads: PagingData<PipelineLead>)

    fun showPaymentsIntroDialog(onNotNow: () -> Unit, onGetStarted: () -> Unit)
    fun showPendingPaymentsAmount(total: String, onClick: () -> Unit)
    fun showCovidBanner(headerText: String, actionText: String, onClick: () -> Unit)
    fun hideCovidBanner()
    fun openUrl(url: String)
    fun scrollToTop()
    fun navigateToPayments()
    fun navigateToMultiplePaymentsOnboarding(amount: Long)
    fun showMissingPaymentMethodInfoDialog()
    fun launchMissingPaymentMethodInfoWebView()
    /**
     * amountCents is a Long count of cents, and the consumer is passed only as a first name and
     * last initial.
     */
    fun navigateToSinglePaymentOnboarding(
        paymentUUID: String,
        consumerFirstName: String,
        consumerLastInitial: String,
        amountCents: Long
    )

    fun showVerifyBankInfoDialog(callback: DialogUtils.VerifyBankInfoDialogCallback)
    fun navigateToAddBankAccount()
    fun navigateToAddDebitCard()
    fun hidePendingPayments()
    fun addProAlertBanner(
        proAlert: ProAlert,
        onClick: (String, String, ProAlert) -> Unit,
        onClose: () -> Unit
    )

    fun navigateToTrackPayments()
}
