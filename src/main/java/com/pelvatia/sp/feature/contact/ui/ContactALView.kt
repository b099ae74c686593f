/*
 * Renders the contact screen from two sources, the store and Intercom's unread-conversation count,
 * and forwards taps to ContactALViewEventHandler. While attached, it maps each store state to a
 * ContactALViewModel and renders it. It also listens for unread-count changes, which re-render
 * from the current state. The unread count lives in the view rather than the store, so both paths
 * read it when building the model. Detaching removes the listener and clears the subscription.
 */
package com.pelvatia.sp.feature.contact.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenContactAlBinding
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UnreadConversationCountListener
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 * The contact screen: live chat and advertising for non-advertisers, the account owner (or the
 * business center when none loads) for advertisers, and help articles for everyone.
 */
class ContactALView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Both fields are lateinit and are filled by the injection in init.
     */
    @Inject
    lateinit var eventHandler: ContactALViewEventHandler
    @Inject
    lateinit var store: Store<AppState, Any>

    private val binding = ScreenContactAlBinding.inflate(LayoutInflater.from(context), this)
    private val compSub = CompositeSubscription()
    /**
     * Starts at Intercom's count when the view is built, and the listener keeps it current. The
     * live-chat tap and the badge both read it.
     */
    private var intercomUnreadCount = Intercom.client().unreadConversationCount
    /**
     * A count change alone emits nothing from the store, so the listener re-renders from the
     * store's current state itself.
     */
    private val unreadCountListener = UnreadConversationCountListener { count ->
        intercomUnreadCount = count
        render(store.currentState().toContactALViewModel())
    }

    init {
        // Fills eventHandler and store before any click or render can use them.
        DaggerService.getAppComponent(context).inject(this)

        binding.contactAlToolbarBackButton.setOnClickListener { eventHandler.onToolbarBackTapped() }
        binding.contactAlStartLiveChatBtn.setOnClickListener {
            // Tells the handler whether unread messages are waiting, judged from the count held
            // here.
            eventHandler.onViewTappedToOpenIntercom(intercomUnreadCount > 0)
        }
        binding.contactAlAdWithUsBtn.setOnClickListener { eventHandler.onAdvertiseWithUsTapped() }
        // Each article button passes its own URL string resource and the analytics description for
        // that article.
        binding.contactAlArtFaqUpdateProfileBtn.setOnClickListener {
            eventHandler.onArticleAndFaqBtnTapped(
                resources.getString(R.string.contact_al_intercom_updating_profile_url),
                ContactALScreenAnalytics.DESC_INTERCOM_UPDATING_PROFILE
            )
        }
        binding.contactAlArtFaqReviewsBtn.setOnClickListener {
            eventHandler.onArticleAndFaqBtnTapped(
                resources.getString(R.string.contact_al_intercom_reviews_url),
                ContactALScreenAnalytics.DESC_INTERCOM_COLL_RESP_REVIEWS
            )
        }
        binding.contactAlArtFaqRespondingBtn.setOnClickListener {
            eventHandler.onArticleAndFaqBtnTapped(
                resources.getString(R.string.contact_al_intercom_responding_url),
                ContactALScreenAnalytics.DESC_INTERCOM_RESP_LEADS_MSGS
            )
        }
        binding.contactAlArtFaqViewMoreBtn.setOnClickListener {
            eventHandler.onArticleAndFaqBtnTapped(
                resources.getString(R.string.contact_al_intercom_all_articles_url),
                ContactALScreenAnalytics.DESC_INTERCOM_ALL_ARTICLES
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is added on each attach and removed on each detach, so the two calls stay
        // paired.
        Intercom.client().addUnreadConversationCountListener(unreadCountListener)
        compSub.add(
            store.state()
                .compose(mapDistinctToMainThread { state: AppState -> state.toContactALViewModel() })
                .subscribe({ render(it) }, { onErrorLogAndRethrow(it) })
        )
    }

    override fun onDetachedFromWindow() {
        Intercom.client().removeUnreadConversationCountListener(unreadCountListener)
        // Clear, rather than unsubscribe, leaves compSub usable for the next attach.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    internal fun AppState.toContactALViewModel(): ContactALViewModel {
        val contactState = contactALScreenState
        // A missing SP counts as a non-advertiser.
        val isAdvertiser = session.sp?.isAdvertiser ?: false
        // The owner block shows only for advertisers once loading has ended, and
        // isAccountOwnerDefault picks which block. For example, an advertiser whose owner failed
        // to load gets the csm block hidden and the business-center block visible.
        val showOwner = isAdvertiser && !contactState.isLoading
        return ContactALViewModel(
            contentVisibility = visibleIfTrue(!contactState.isLoading),
            progressVisibility = visibleIfTrue(contactState.isLoading || contactState.isAdvertiseWithUsLoading),
            adLiveChatContainerVisibility = visibleIfTrue(!isAdvertiser),
            adWithUsContainerVisibility = visibleIfTrue(!isAdvertiser),
            csmContainerVisibility = visibleIfTrue(showOwner && !contactState.isAccountOwnerDefault),
            busCenterContainerVisibility = visibleIfTrue(showOwner && contactState.isAccountOwnerDefault),
            articlesAndFaqContainerVisibility = View.VISIBLE,
            dividerVisibility = visibleIfTrue(isAdvertiser),
            accountOwner = contactState.accountOwner,
            intercomUnreadCountVisibility = visibleIfTrue(intercomUnreadCount > 0),
            intercomUnreadCount = intercomUnreadCount
        )
    }

    fun render(model: ContactALViewModel) {
        binding.contactAlScrollableContent.visibility = model.contentVisibility
        binding.progress.visibility = model.progressVisibility
        binding.contactAlAdLiveChatContainer.visibility = model.adLiveChatContainerVisibility
        binding.contactAlAdWithUsCard.visibility = model.adWithUsContainerVisibility
        binding.contactAlAdCsmContainer.visibility = model.csmContainerVisibility
        binding.contactAlBusCenterContainer.visibility = model.busCenterContainerVisibility
        binding.contactAlAdArticlesAndFaqsContainer.visibility = model.articlesAndFaqContainerVisibility
        binding.dividerContactAlContactSection.visibility = model.dividerVisibility
        binding.contactAlLiveChatUnreadMsgContainer.visibility = model.intercomUnreadCountVisibility
        binding.contactAlLiveChatUnreadMsgCountText.text = "${model.intercomUnreadCount}"

        // Without an account owner the method stops here, and the contact texts keep whatever they
        // last held.
        val owner = model.accountOwner ?: return
        // Whenever the csm block is hidden, including for non-advertisers or while loading, the
        // business-center views get the texts even if they are hidden too.
        val isCsm = model.csmContainerVisibility == View.VISIBLE
        val nameText = if (isCsm) binding.contactAlCsmNameText else binding.contactAlBusCenterNameText
        val emailText = if (isCsm) binding.contactAlCsmEmailText else binding.contactAlBusCenterEmailText
        val phoneText = if (isCsm) binding.contactAlCsmPhoneText else binding.contactAlBusCenterPhoneText
        nameText.text = owner.name
        emailText.text = owner.email
        phoneText.text = owner.phone
        // Listeners are replaced on each render so that taps use the latest owner. A null email or
        // phone makes the tap do nothing, and isCsm tells the handler which contact was tapped.
        emailText.setOnClickListener { owner.email?.let { eventHandler.onContactEmailTapped(it, isCsm) } }
        // The same listener serves the phone text and the visible block's call button.
        val onPhone = OnClickListener { owner.phone?.let { eventHandler.onContactPhoneTapped(it, isCsm) } }
        phoneText.setOnClickListener(onPhone)
        (if (isCsm) binding.contactAlCallCsmBtn else binding.contactAlBusCenterCallBtn).setOnClickListener(onPhone)
    }

    /**
     * Logs the stream error and then rethrows it. Runtime exceptions and errors are rethrown as
     * they are, and checked ones are wrapped in RuntimeException.
     */
    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        if (e is RuntimeException || e is Error) throw e else throw RuntimeException(e)
    }
}
