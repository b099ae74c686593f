/*
 * Displays one message thread and keeps it in step with the app's Redux store. The view inflates
 * its layout, gets its dependencies injected and sends every tap, menu choice and scroll-to-end
 * event to MessageDetailsViewEventHandler. While the view is attached, each AppState goes through
 * mapDistinctToMainThread with toMessageDetailsViewModel and then into render, which redraws the
 * toolbar, message list, input, attachment preview and quick replies. Detaching drops that
 * subscription. toMessageDetailsViewModel is a pure mapping from the screen and contact-info
 * states to flags and visibilities.
 */
package com.pelvatia.sp.ui.messagedetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.edittext.render
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenMessageDetailsBinding
import com.pelvatia.sp.ui.misc.EndlessRecyclerViewScrollListener
import com.squareup.picasso.Picasso
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class MessageDetailsView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : LinearLayout(context, attr) {
	@Inject lateinit var analytics: ALAnalytics
	@Inject lateinit var store: Store<AppState, Any>
	@Inject lateinit var picasso: Picasso
	@Inject lateinit var eventHandler: MessageDetailsViewEventHandler

	/**
	 * clear() unsubscribes the held subscriptions but still accepts new ones, so the view can
	 * re-subscribe when it is attached again.
	 */
	val compSub = CompositeSubscription()
	private val binding: ScreenMessageDetailsBinding
	val adapter: MessageAdapter
	/**
	 * This initializer runs before the init block injects eventHandler; that is fine because the
	 * lambda reads eventHandler only when a reply is tapped.
	 */
	val quickRepliesAdapter: QuickRepliesAdapter = QuickRepliesAdapter { eventHandler.quickReplyTapped(it) }
	var phoneMenuItem: MenuItem? = null
	var infoMenuItem: MenuItem? = null

	init {
		val inflater = LayoutInflater.from(context)
		binding = ScreenMessageDetailsBinding.inflate(inflater, this)
		// Injection must happen before picasso is read just below, or the lateinit access throws.
		DaggerService.getAppComponent(context).inject(this)

		// With reverseLayout set to true, adapter position 0 is drawn at the bottom of the list.
		val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)

		adapter = MessageAdapter(picasso)

		binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
		binding.toolbar.setNavigationOnClickListener { eventHandler.toolbarBackTapped() }

		binding.toolbar.inflateMenu(R.menu.message_details)
		phoneMenuItem = binding.toolbar.menu.findItem(R.id.action_call)
		infoMenuItem = binding.toolbar.menu.findItem(R.id.action_info)
		binding.toolbar.setOnMenuItemClickListener {
			eventHandler.onMenuItemClick(it) }

		binding.messageList.layoutManager = linearLayoutManager
		binding.messageList.adapter = adapter
		// The page and item counts are ignored; the handler decides what to fetch next.
		binding.messageList.addOnScrollListener(object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
			override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
				eventHandler.loadMore()
			}
		})
		adapter.setOnRetryClickedListener { eventHandler.retryTapped() }
		adapter.setOnAttachmentClickedListener { eventHandler.attachmentTapped(it) }
		adapter.setOnLeadRedemptionClicked { leadActivityId, source -> eventHandler.leadTapped(leadActivityId, source) }

		// The same screen key and store are passed to render below, so input state goes through
		// the store.
		binding.sendMessageInputs.bind(MessageDetailsScreen, store)
		binding.sendButton.setOnClickListener { eventHandler.sendTapped() }
		binding.attachmentButton.setOnClickListener { eventHandler.addAttachmentTapped() }
		binding.cancelAttachmentButton.setOnClickListener { eventHandler.cancelAttachmentTapped() }

		binding.quickReplies.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
		binding.quickReplies.adapter = quickRepliesAdapter
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()

		// This subscribes on every attach, so it must be paired with the clear() in
		// onDetachedFromWindow.
		compSub.add(store
			.state()
			.compose(mapDistinctToMainThread(::toMessageDetailsViewModel))
			.subscribe(
				{ render(it) },
				{ throwable -> onErrorLogAndRethrow(throwable) }
			))
	}

	override fun onDetachedFromWindow() {
		compSub.clear()

		super.onDetachedFromWindow()
	}

	fun render(model: MessageDetailsViewModel) {
		binding.toolbar.title = model.title
		adapter.swapData(model.messages)
		adapter.setShowError(model.isError)
		adapter.setShowProgress(model.progressVisibile)
		binding.sendMessageInputs.render(model.sendMessageInput, MessageDetailsScreen, store)
		binding.sendButton.isEnabled = model.sendButtonEnabled
		binding.sendButton.visibility = model.sendButtonVisibility
		binding.sendProgress.visibility = model.sendProgressVisibility
		// The items are nullable because findItem can return null if the menu lacks that id.
		phoneMenuItem?.isVisible = model.memberPhoneVisible
		infoMenuItem?.isVisible = model.infoIconVisible

		binding.attachmentPreviewLayout.visibility = model.attachmentPreviewVisibility
		// This runs on every render, even while the preview layout is hidden.
		picasso
			.load(model.attachmentPreviewUri)
			.fit()
			.centerCrop()
			.into(binding.attachmentPreviewImage)

		// Report only when the quick replies become visible
		if (binding.quickRepliesLabel.visibility != View.VISIBLE && model.quickRepliesVisibility == View.VISIBLE) {
			// This reads the label's visibility before it is updated, so the event fires only on a
			// hidden-to-visible change. It uses the first message's activityId, or 0L if the list
			// is empty.
			MessageDetailsScreenAnalytics.quickRepliesDisplayed(analytics, store.currentState(), store.currentState().messageDetailsScreenState.messages.firstOrNull()?.activityId ?: 0L)
		}
		binding.quickRepliesLabel.visibility = model.quickRepliesVisibility
		binding.quickReplies.visibility = model.quickRepliesVisibility
		quickRepliesAdapter.swapData(model.quickReplies)
	}

	/**
	 * Stream errors crash the app instead of silently ending the state stream. RuntimeExceptions
	 * and Errors are rethrown as they are, and checked exceptions are wrapped.
	 */
	private fun onErrorLogAndRethrow(throwable: Throwable) {
		Timber.e(throwable, throwable.message)
		throw when (throwable) {
			is RuntimeException -> throwable
			is Error -> throwable
			else -> RuntimeException(throwable)
		}
	}
}

fun toMessageDetailsViewModel(state: AppState): MessageDetailsViewModel {
    val screenState = state.messageDetailsScreenState
    val contactInfoState = state.messageDetailsContactInfoScreenState

    // Whitespace-only text with no attachment gives false.
    val canSend = screenState.sendMessageInput.text.isNotBlank() || screenState.hasAttachment

    // Quick replies are offered unless one of the user's own recent text messages was sent within the last month
    val quickRepliesAvailable = if (screenState.quickReplies.isNotEmpty() && !screenState.isLoading) {
        // Only the first own message among the first 20 text messages is checked. If it was sent
        // 10 days ago, plusMonths(1) is still in the future, so the result is false. If there is
        // no own message or no timestamp, the result is true.
        screenState.messages
            .filterIsInstance<TextMessageModel>()
            .take(20)
            .find { it.details.isMine }
            ?.occurredAt?.plusMonths(1)?.isBefore(ZonedDateTime.now())
            ?: true
    } else {
        // Quick replies stay hidden while loading or when there are none.
        false
    }

    val quickRepliesVisible = quickRepliesAvailable.visibleIfTrue()

    // The info icon needs contact info that has finished loading without failure and has at least
    // one activity.
    val showContactInfo = !contactInfoState.isLoading
        && !contactInfoState.loadingFailed
        && contactInfoState.activities.isNotEmpty()

    // == true turns a null anywhere in the chain into false.
    val hasPhoneNumber = showContactInfo &&
        contactInfoState.firstLeadDetails?.customerInfo?.phoneNumber?.isNotEmpty() == true

    return MessageDetailsViewModel(
        messages = screenState.messages,
        progressVisibile = screenState.isLoading,
        isError = screenState.loadingFailed,
        sendMessageInput = screenState.sendMessageInput,
        sendButtonEnabled = canSend,
        sendButtonVisibility = (!screenState.isSending).visibleIfTrue(),
        sendProgressVisibility = screenState.isSending.visibleIfTrue(),
        title = screenState.memberName,
        memberPhoneVisible = hasPhoneNumber,
        infoIconVisible = showContactInfo,
        attachmentPreviewVisibility = screenState.hasAttachment.visibleIfTrue(),
        attachmentPreviewUri = screenState.attachment?.mediaUri,
        quickRepliesVisibility = quickRepliesVisible,
        quickReplies = screenState.quickReplies
    )
}
