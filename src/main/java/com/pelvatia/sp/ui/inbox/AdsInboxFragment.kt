/*
 * Hosts the shared inbox screen in this app and feeds it leads from the Redux store. `instance`
 * packs the session's sp id and Twilio token into the arguments, and `inboxViewModelFactory` reads
 * them back to build an `AdsInboxViewModelFactory`. On attach the fragment is injected, logs load
 * analytics, refreshes the view model and subscribes to store state. Each distinct lead list is
 * copied into the factory. That subscription writes through `adsFactory`, which is assigned only
 * inside the `inboxViewModelFactory` getter, so the getter must run before the first emission.
 * Compose and conversation callbacks dispatch actions to the store, and the subscription is
 * cleared when the view is destroyed.
 */
package com.pelvatia.sp.ui.inbox

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.feature.messageHaDetails.domain.MessageHaDetailsScreenActionCreator
import com.pelvatia.sp.feature.messaging.v2.inbox.ui.AdsComposeNewMessageView
import com.pelvatia.sp.middleware.authedAsyncAction
import com.obridex.androidmessaging.manager.DefaultMessagingManagerFactory
import com.obridex.androidmessaging.view.TypedViewModelFactory
import com.obridex.inbox.InboxFragment
import com.obridex.inbox.InboxViewModel
import com.obridex.androidmessaging.v2.inbox.data.compose.LeadType
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject

class AdsInboxFragment : InboxFragment(), AdsComposeNewMessageView {

    companion object {
        const val TAG = "AdsInboxFragment"
        /**
         * Key for getArguments in which stores [InboxViewData]
         */
        const val DATA = "$TAG.DATA"

        fun instance(store: Store<AppState, Any>): AdsInboxFragment {
            val fragment = AdsInboxFragment()

            val bundle = Bundle()
            val session = store.currentState().session
            // A missing sp id or token becomes an empty string, and the middle value is always
            // null here.
            val data = InboxViewData(
              session.sp?.id?.toString() ?: "",
              null,
              session.twilioClientToken ?: ""
            )
            bundle.putSerializable(DATA, data)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject lateinit var store: Store<AppState, Any>
    @Inject lateinit var messageHaDetailsScreenActionCreator: MessageHaDetailsScreenActionCreator
    @Inject lateinit var analytics : ALAnalytics
    @Inject lateinit var inboxScreenActionCreator: InboxScreenActionCreator
    @Inject lateinit var factory: DefaultMessagingManagerFactory
    /**
     * A new factory is built on each read of the `inboxViewModelFactory` getter, so the store
     * subscription fills the leads of whichever factory was built last.
     */
    private lateinit var adsFactory: AdsInboxViewModelFactory

    private val compSub = CompositeSubscription()

    override val inboxViewModelFactory: TypedViewModelFactory<InboxViewModel>
        get() {
            // Falls back to a default `InboxViewData` when the arguments are missing or hold a
            // value of another type.
            val data = (arguments?.getSerializable(DATA)) as? InboxViewData ?: InboxViewData()
            adsFactory = AdsInboxViewModelFactory(factory, data)
            return adsFactory

        }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection has to happen before `store`, `analytics` and `factory` are touched below,
        // because they are `lateinit` and would throw if read unset.
        DaggerService.getAppComponent(context).inject(this)

        // The same current state is passed for both state arguments.
        InboxScreenAnalytics.onLoad(analytics, store.currentState(), store.currentState())
        viewModel.refreshContent()

        // Only distinct mapped lists reach the subscriber, on the main thread, and each one
        // replaces the factory's leads in place; any pipeline error is logged and rethrown.
        compSub.add(store.state()
                .compose(mapDistinctToMainThread { convertToInboxLeadData(it) })
                .subscribe(
                    {
                        adsFactory.leads.clear()
                        adsFactory.leads.addAll(it)
                    },
                    {
                        onErrorLogAndRethrow(it)
                    }))

    }

    /**
     * Keeps the first lead per customer userId and skips leads without one. For userIds 5, 7, 5,
     * null, null this gives 5, 7.
     */
    private fun convertToInboxLeadData(appState: AppState): List<InboxLeadData> {
        // The filter checks for a null userId before calling `add`, so null never enters the set,
        // and `add` returning false drops repeats.
        val seen = HashSet<Long?>()
        return appState.inboxScreenState.leads
          .filter { it.customerInfo?.userId != null && seen.add(it.customerInfo?.userId) }
          .map {
              InboxLeadData(
                leadId = it.customerInfo?.userId.toString(),
                name = it.customerInfo?.firstName ?: "",
                description = it.title
              )
          }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // `clear` unsubscribes but leaves `compSub` usable, so a later `onAttach` can add a fresh
        // subscription to it.
        compSub.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The base toolbar is hidden after the base class has created the view.
        toolbarBinding.root.visibility = View.GONE
        return view
    }

    override fun openComposeNewMessage() {
        // Reloads leads into the store before navigating, so the lead subscription can refresh the
        // factory's list.
        store.dispatch(inboxScreenActionCreator.loadLeads())
        navigateToStartNewConversation()
        InboxScreenAnalytics.onOpenComposeNewMessage(analytics, store.currentState())
    }

    override fun navigateToNewConversation(currentUserId: String, otherUserId: String, otherUserName: String, leadType: LeadType) {
        // Shows the refresh spinner while the thread is fetched; `currentUserId`, `otherUserName`
        // and `leadType` are not used. `otherUserId` must parse as a Long, or `toLong` throws
        // `NumberFormatException`.
        binding.swipeLayout.isRefreshing = true
        authedAsyncAction {
            dispatch(messageHaDetailsScreenActionCreator.getMsgThreadAndGoToScreen(otherUserId.toLong(), null, null))
        }.let { store.dispatch(it) }
    }

    override fun openExistingConversation(conversationId: String, proId: String, isAlSp: Boolean) {
        // When the DAO has no conversation for this id nothing is dispatched, yet the analytics
        // call below still runs.
        factory.getConversationDao().get(conversationId)?.let {
            authedAsyncAction {
                dispatch(messageHaDetailsScreenActionCreator.openMessageThread(it.otherMemberName, conversationId))
            }.let { store.dispatch(it) }
        }
        InboxScreenAnalytics.onOpenExistingConversation(analytics, store.currentState())
    }

    /**
     * Any pipeline errors should rethrow immediately.
     */
    private fun onErrorLogAndRethrow(e: Throwable) {
        // Runtime exceptions and errors are rethrown unchanged, while checked exceptions are
        // wrapped in a `RuntimeException`.
        Timber.e(e, e.message)
        when (e) {
            is RuntimeException -> throw e
            is Error -> throw e
            else -> throw RuntimeException(e)
        }
    }

}
