/*
 * Shows one message thread inside a FrameLayout. When attached, it reads a snapshot of the store
 * and, if the session has an sp id, opens two subscriptions. One puts a messaging fragment into
 * the chat container each time the session sp changes. The other maps state to a view model that
 * sets the quick reply text and the toolbar header. Detaching unregisters the listeners and clears
 * both subscriptions, so each attach must be followed by a detach.
 */
package com.pelvatia.sp.feature.messageHaDetails.ui

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.pelvatia.mobile.core.activity.ActivityLifecycleOwner
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenMessageHaDetailsBinding
import com.pelvatia.sp.feature.messaging.v2.di.isMessagingV2Enabled
import com.pelvatia.sp.feature.messaging.v2.thread.ui.AdsMessageThreadFragment
import com.pelvatia.sp.feature.messaging.v2.thread.ui.AdsMessageThreadView
import com.pelvatia.sp.owner.HaMessagingOwner
import com.obridex.androidmessaging.v2.core.data.model.ConversationQueryParams
import com.obridex.androidmessaging.view.ImageGalleryDialog
import com.obridex.androidmessaging.view.ImagePreviewDialog
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class MessageHaDetailsView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr),
    ActivityLifecycleOwner.ActivityLifecycleListener, HandlesBack {

    @Inject
    lateinit var activityLifecycleOwner: ActivityLifecycleOwner
    @Inject
    lateinit var eventHandler: MessageHaDetailsViewEventHandler
    @Inject
    lateinit var store: Store<AppState, Any>
    @Inject
    lateinit var analytics: ALAnalytics
    @Inject
    lateinit var haMessagingOwner: HaMessagingOwner

    internal var messagesView: AdsMessageThreadView? = null

    /**
     * Property initializers run in declaration order before init, so the binding and the child
     * views taken from it exist before the click listeners are set.
     */
    private val binding =
        ScreenMessageHaDetailsBinding.inflate(LayoutInflater.from(context), this)
    private val toolbarBackBtn = binding.messageHaDetailsToolbarBackButton
    private val toolbarHeader = binding.messageHaDetailsToolbarHeader
    private val messageQuickRepliesBtn = binding.messageHaDetailsQuickRepliesButton
    private val compSub = CompositeSubscription()

    init {
        // Fills the lateinit fields before onAttachedToWindow or any click handler reads them.
        DaggerService.getAppComponent(context).inject(this)

        toolbarBackBtn.setOnClickListener { eventHandler.toolbarBackTapped() }
        messageQuickRepliesBtn.setOnClickListener { eventHandler.onMsgQuickReplyBtnTapped() }
    }

    /**
     * Casts the context, so the view must be hosted by an AppCompatActivity; any other context
     * throws ClassCastException.
     */
    internal fun getFragmentManager() = (context as AppCompatActivity).supportFragmentManager

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        activityLifecycleOwner.registerListener(this)
        initHaMessageCenterThread()
    }

    private fun initHaMessageCenterThread() {
        // Fragment arguments come from this snapshot, not from later emissions.
        val state = store.currentState()
        val messageDetailsState = state.messageHaDetailsScreenState

        // With no sp id, no subscription starts, so no fragment is shown and the header and quick
        // reply are never rendered.
        state.session.sp?.id?.toString()?.let { spId ->

            val conversationSid = messageDetailsState.messageThread?.channelSid ?: ""
            // May be null; the value is passed to the fragment unchanged.
            val clientToken = messageDetailsState.messageThread?.clientToken

            // Emits only when session.sp differs from its previous value, on the main thread. Each
            // emission waits until the activity is started and then replaces the fragment.
            compSub.add(
                store.state()
                    .compose(mapDistinctToMainThread { it.session.sp })
                    .subscribe({ _ ->
                        (context as AppCompatActivity).lifecycleScope.launchWhenStarted {
                            // Messaging v2 uses the thread fragment, otherwise the legacy messaging fragment
                            val (messagesFragment, fragmentTag) = if (state.isMessagingV2Enabled) {
                                // Unlike the other branch, this one needs no sp id or client
                                // token.
                                AdsMessageThreadFragment.createInstance(
                                    conversationQueryParams = ConversationQueryParams.ConversationSid(conversationSid),
                                    newMessage = messageDetailsState.newMessage
                                ) to "adsMessageThreadFragment"
                            } else {
                                AdsMessagingFragment.createInstance(
                                    spId,
                                    conversationSid,
                                    clientToken, messageDetailsState.newMessage
                                ) to "adsMessagingFragment"
                            }
                            // commitNow runs the replace synchronously. The tag lets the same slot
                            // be found by name.
                            getFragmentManager().beginTransaction().apply {
                                replace(
                                    R.id.message_ha_details_chat_view,
                                    messagesFragment,
                                    fragmentTag
                                )
                                commitNow()
                            }
                            // Stays null when the fragment does not implement
                            // AdsMessageThreadView. Until then, render skips the quick reply.
                            messagesView = messagesFragment as? AdsMessageThreadView
                        }
                    }, this::onErrorLogAndRethrow)
            )
            // Renders again whenever the derived view model differs from the last one.
            compSub.add(
                store.state()
                    .compose(mapDistinctToMainThread(::toMessageHaDetailsViewModel))
                    .subscribe(::render, this::onErrorLogAndRethrow)
            )
        }
    }

    /**
     * For example, a quickReply of "Thanks" and a recipientName of "Host" give a model with those
     * two fields; everything else in the state is ignored.
     */
    internal fun toMessageHaDetailsViewModel(state: AppState): MessageHaDetailsViewModel {
        val mh = state.messageHaDetailsScreenState
        return MessageHaDetailsViewModel(
            quickReply = mh.quickReply,
            header = mh.recipientName
        )
    }

    /**
     * A null field leaves the current text as it is and does not clear it.
     */
    fun render(model: MessageHaDetailsViewModel) {
        model.quickReply?.apply {
            messagesView?.setTextEntry(this)
        }
        model.header?.apply {
            toolbarHeader.text = this
        }
    }

    /**
     * Releases the listeners and subscriptions before the superclass detaches. A later attach
     * subscribes afresh.
     */
    override fun onDetachedFromWindow() {
        activityLifecycleOwner.unregisterListener(this)
        haMessagingOwner.unregisterActivityResultListener()
        compSub.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Registered as a lifecycle listener, but no callback does any work.
     */
    override fun onPause() {}

    override fun onResume() {}

    override fun onLowMemory() {}

    override fun onStop() {}

    override fun onCreate(savedInstanceState: Bundle?) {}

    override fun onDestroy() {}

    override fun onSaveInstanceState(outState: Bundle) {}

    /**
     * The preview dialog is checked before the gallery, and only one is dismissed per press.
     * Returning false means neither was visible, so the back press is left to the caller.
     */
    override fun onBackPressed() : Boolean {
        val previewDialog = ImagePreviewDialog.get(getFragmentManager())
        val galleryDialog = ImageGalleryDialog.get(getFragmentManager())
        return if (previewDialog?.isVisible == true) {
            previewDialog.dismiss()
            true
        } else if (galleryDialog?.isVisible == true) {
            galleryDialog.dismiss()
            true
        } else false
    }

    /**
     * Logs the error and then throws it again from the subscriber's error callback.
     */
    private fun onErrorLogAndRethrow(thr: Throwable) {
        Timber.e(thr, thr.message)
        throw thr
    }
}
