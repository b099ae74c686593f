/*
 * Embeds the shared inbox screen in the host app and connects it to the app's Redux store. Dagger
 * injects the dependencies in onAttach, and the same method logs a load analytics event. The view
 * model comes from the injected AdsInboxViewModelFactory through getInboxViewModelFactory.
 * Requests to compose a message or open a conversation become actions dispatched to the store, and
 * analytics are read from the store's current state.
 */
package com.pelvatia.sp.feature.messaging.v2.inbox.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.messageHaDetails.domain.MessageHaDetailsScreenActionCreator
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.inbox.InboxScreenActionCreator
import com.pelvatia.sp.ui.inbox.InboxScreenAnalytics
import com.obridex.androidmessaging.v2.inbox.data.compose.LeadType
import com.obridex.androidmessaging.v2.inbox.ui.InboxFragment
import com.obridex.androidmessaging.v2.inbox.ui.viewmodel.InboxViewModel
import com.obridex.androidmessaging.v2.core.ui.TypedViewModelFactory
import javax.inject.Inject

class AdsInboxFragment : InboxFragment(), AdsComposeNewMessageView {

  @Inject
  lateinit var adsInboxViewModelFactory: AdsInboxViewModelFactory

  @Inject
  lateinit var analytics: ALAnalytics

  @Inject
  lateinit var inboxScreenActionCreator: InboxScreenActionCreator

  @Inject
  lateinit var messageHaDetailsScreenActionCreator: MessageHaDetailsScreenActionCreator

  @Inject
  lateinit var store: Store<AppState, Any>

  override fun getInboxViewModelFactory(): TypedViewModelFactory<InboxViewModel> = adsInboxViewModelFactory

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Injection has to follow super.onAttach and come before the analytics call below, because
    // reading any lateinit field before it is set throws.
    DaggerService.getAppComponent(context).inject(this)
    InboxScreenAnalytics.onLoad(analytics, store.currentState(), store.currentState())
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = super.onCreateView(inflater, container, savedInstanceState)
    // The host screen supplies its own toolbar
    toolbarBinding.root.visibility = View.GONE
    return view
  }

  override fun openComposeNewMessage() {
    // The leads request goes to the store before navigation, and the analytics event is logged
    // last, from whatever state the store holds at that point.
    store.dispatch(inboxScreenActionCreator.loadLeads())
    navigateToStartNewConversation()
    InboxScreenAnalytics.onOpenComposeNewMessage(analytics, store.currentState())
  }

  override fun navigateToNewConversation(
    currentUserId: String,
    otherUserId: String,
    leadType: LeadType
  ) {
    // This method turns the refresh spinner on but never turns it off. Only otherUserId reaches
    // the action, and toLong throws NumberFormatException for a non-numeric id such as "abc".
    binding.swipeLayout.isRefreshing = true
    store.dispatch(authedAsyncAction {
        // Inside the lambda, this is the receiver that authedAsyncAction provides, not the
        // fragment, so the nested action is dispatched through that receiver.
        this.dispatch(messageHaDetailsScreenActionCreator.getMsgThreadAndGoToScreen(
            otherUserId.toLong(), null, null))
    })
  }

  override fun openExistingConversation(
    conversationId: String,
    otherUserId: String,
    isAlSp: Boolean
  ) {
    store.dispatch(authedAsyncAction {
        // The thread is opened by its conversation id alone, passed as sid.
        this.dispatch(messageHaDetailsScreenActionCreator.openMessageThread(sid = conversationId))
    })
    InboxScreenAnalytics.onOpenExistingConversation(analytics, store.currentState())
  }

  companion object {
    const val TAG = "adsInboxFragmentV2"
    fun createInstance() = AdsInboxFragment()
  }
}
