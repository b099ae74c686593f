/*
 * Renders each kind of chat-thread item in a RecyclerView: text from the other party or from the
 * user, images in both directions, a typing indicator, and a list of canned replies. The adapter
 * calls bind with the MessageItemUiState subtype that matches the holder. Each holder then fills
 * its view binding, resolves theme colours, and wires taps and long presses. Those gestures become
 * MessageItemAction values passed to MessageItemViewModel.processAction. Image holders load media
 * with Glide, either straight from an upload URI or from a URL collected in viewLifecycleScope.
 * The running collection is kept in mediaUrlJob, so every new bind of the same holder cancels the
 * previous one first.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.components.ShimmerLayout
import com.belnomex.ui.utility.setOnSafeClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.databinding.ChatCannedMessageListBinding
import com.obridex.androidmessaging.databinding.ChatCannedMessageListItemBinding
import com.obridex.androidmessaging.databinding.ChatMessageImageRecipientBinding
import com.obridex.androidmessaging.databinding.ChatMessageImageSenderBinding
import com.obridex.androidmessaging.databinding.ChatMessageIndicator2Binding
import com.obridex.androidmessaging.databinding.ChatMessageRecipientBinding
import com.obridex.androidmessaging.databinding.ChatMessageUserBinding
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.model.MessageSendStatus
import com.obridex.androidmessaging.v2.core.ui.MessageContextMenu
import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemAction
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageItemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Date

sealed class MessageViewHolder<out T: MessageItemUiState>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(message: @UnsafeVariance T)
    /**
     * Only Image overrides this; every other holder keeps the empty default.
     */
    open fun clear() {
        // Do nothing
    }
    
    /**
     * Declared as a View extension so each holder can attach its menu to whichever view the user
     * presses: the message card for text, the image view for media.
     */
    abstract fun View.bindLongPressActionFor(message: @UnsafeVariance T)

    private companion object {
        // The text is set on every call, but the view is shown only for the first message of a
        // day. Because holders are reused, visibility must be reassigned each time, not just
        // turned on. Date(timestamp) treats the timestamp as epoch milliseconds.
        fun TextView.showDayStampIfIsFirstMessageInDate(message: MessageItemUiState, dayStampInString: (Date) -> String) {
            text = dayStampInString(Date(message.timestamp))
            isVisible = message.isFirstMessageInDate
        }
    }

    sealed class Text(itemView: View) : MessageViewHolder<MessageItemUiState.Text>(itemView) {

        /**
         * Incoming text bubble, which shows the sender's avatar and a plain time stamp with no
         * delivery state.
         */
        class Recipient(
            private val binding: ChatMessageRecipientBinding,
            override val viewModel: MessageItemViewModel,
        ) : Text(binding.root) {

            override fun bind(message: MessageItemUiState.Text) {
                val ctx = itemView.context
                binding.dateStamp.showDayStampIfIsFirstMessageInDate(message, viewModel::dayStampInString)

                with(binding.avatar) {
                    // The avatar is only replaced when present. When it is null, the view is
                    // hidden, so a reused holder's old avatar stays behind the hidden view rather
                    // than showing.
                    message.avatar?.let {
                        setAvatar(avatar = it)
                    }
                    isVisible = message.avatar != null
                }

                // The attribute must resolve to a colour resource: the code reads resourceId
                // rather than the inline data, and getColor is called with a null theme.
                val recipientChatTextColor = TypedValue()
                ctx.theme.resolveAttribute(R.attr.recipientChatBubbleTextColor, recipientChatTextColor, true)
                binding.message.setTextColor(ctx.resources.getColor(recipientChatTextColor.resourceId, null))

                binding.message.bindTextWithUrlTappedListenersFor(message)

                // Recipient status is always visible. The pattern "h:mm aa" renders a timestamp at
                // 15:05 local time as something like "3:05 PM".
                with(binding.statusText) {
                    isVisible = true
                    text = viewModel.formatStatusText(Date(message.timestamp), "h:mm aa")
                }

                // The long press is attached to the card, not to the message TextView. The
                // TextView gets LinkMovementMethod when links exist and handles taps on them
                // itself.
                binding.messageCard.bindLongPressActionFor(message)
            }
        }

        /**
         * Outgoing text bubble, whose status line and colours follow message.sendStatus.
         */
        class Sender(
            private val binding: ChatMessageUserBinding,
            override val viewModel: MessageItemViewModel,
        ) : Text(binding.root) {

            override fun bind(message: MessageItemUiState.Text) {
                val ctx = itemView.context
                binding.dateStamp.showDayStampIfIsFirstMessageInDate(message, viewModel::dayStampInString)

                // The bubble tint is taken from the theme on every bind, so a theme change is
                // picked up when holders rebind.
                val bubbleBackground = TypedValue()
                ctx.theme.resolveAttribute(R.attr.userChatBubbleBackground, bubbleBackground, true)
                binding.messageCard.backgroundTintList = ColorStateList.valueOf(
                    ctx.resources.getColor(
                        bubbleBackground.resourceId, null
                    )
                )
                // Only the Error status switches the body text to the error colour. Sending, Sent
                // and any other status use the normal user colour.
                val chatBubbleTextColor = if (message.sendStatus != MessageSendStatus.Error)
                    R.attr.userChatBubbleTextColor
                else
                    R.attr.errorChatBubbleTextColor
                val bubbleTextColor = TypedValue()
                ctx.theme.resolveAttribute(chatBubbleTextColor, bubbleTextColor, true)
                binding.message.setTextColor(
                    ctx.resources.getColor(bubbleTextColor.resourceId, null)
                )

                // Sending and Sent show the status line and hide the not-delivered views. Every
                // other status falls into the failure branch.
                when (message.sendStatus) {
                    MessageSendStatus.Sending -> {
                        binding.statusText.apply {
                            val textColor = TypedValue()
                            ctx.theme.resolveAttribute(R.attr.recipientChatStatusTextColor, textColor, true)
                            setTextColor(
                                ctx.resources.getColor(
                                    textColor.resourceId, null
                                )
                            )
                            // Sending shows a fixed string with no time.
                            setText(R.string.sending_chat)
                            isVisible = true
                        }
                        binding.notDeliveredIcon.isVisible = false
                        binding.notDeliveredText.isVisible = false
                    }
                    MessageSendStatus.Sent -> {
                        binding.statusText.apply {
                            val textColor = TypedValue()
                            ctx.theme.resolveAttribute(R.attr.userChatStatusTextColor, textColor, true)
                            setTextColor(ctx.resources.getColor(textColor.resourceId, null))
                            // Single quotes mark literal text in the date pattern, so this yields
                            // something like "Delivered at 3:05 PM".
                            text = viewModel.formatStatusText(Date(message.timestamp),"'Delivered at' h:mm aa")
                            isVisible = true
                        }
                        binding.notDeliveredIcon.isVisible = false
                        binding.notDeliveredText.isVisible = false
                    }
                    else -> {
                        // isInvisible keeps the status line's space in the layout while the
                        // not-delivered icon and text are shown.
                        binding.statusText.isInvisible = true
                        binding.notDeliveredIcon.isVisible = true
                        binding.notDeliveredText.isVisible = true
                        // This converts 6 dp to pixels. At a density of 2.0 it gives 12 px, and at
                        // 2.75 it gives 16 after truncation.
                        binding.statusText.compoundDrawablePadding = (6 * ctx.resources.displayMetrics.density).toInt()

                        // The listener is set on each bind in this branch, so the resend lambda
                        // captures the message currently bound, not the one from an earlier bind.
                        binding.notDeliveredIcon.setOnClickListener {
                            val dialog = BottomSheetDialog(ctx)
                            val view = LayoutInflater.from(ctx).inflate(R.layout.message_fail_bottom_sheet, null)

                            // The view is switched to a "Sent at" stamp before the resend action
                            // is dispatched. The UI changes at once and does not wait for the view
                            // model; a later bind with the real status replaces it.
                            view.findViewById<View>(R.id.message_resend).setOnClickListener {
                                binding.statusText.text = viewModel.formatStatusText(Date(message.timestamp), "'Sent at' h:mm aa")
                                binding.notDeliveredIcon.isVisible = false
                                binding.notDeliveredText.isVisible = false
                                binding.statusText.isVisible = true
                                viewModel.processAction(MessageItemAction.TextMessageAction.TryResendTapped(message))
                                dialog.dismiss()
                            }
                            dialog.setContentView(view)
                            dialog.show()
                        }
                    }
                }

                // The body is bound after the status, but the two touch different views, so the
                // order does not affect the result.
                binding.message.bindTextWithUrlTappedListenersFor(message)

                binding.messageCard.bindLongPressActionFor(message)
            }
        }

        /**
         * Supplied by each concrete subclass as a constructor property, so the shared link and
         * long-press code can reach it.
         */
        abstract val viewModel: MessageItemViewModel

        /**
         * The body is turned into a spannable, and Linkify adds URLSpans for matches of the
         * MAP_ADDRESSES mask. The spannable is set as the text so getUrls can read those spans
         * back. Each span is then swapped for a ClickableSpan that sends LinkTapped with the
         * original span to the view model.
         */
        fun TextView.bindTextWithUrlTappedListenersFor(message: MessageItemUiState.Text) = with(this) {
            val spannableMessage = SpannableString(message.bodyText)

            isVisible = true
            Linkify.addLinks(spannableMessage, Linkify.MAP_ADDRESSES)
            text = spannableMessage
            // Replace each URLSpan with a ClickableSpan that forwards
            // the tap to the view model
            val urlSpans = getUrls()
            // With no spans the body stays as plain linkified text, and the movement method and
            // compound drawables are left as they were.
            if (urlSpans.isEmpty()) {
                return@with
            }

            // The builder copies the text together with its span objects, so the URLSpans from
            // getUrls can be looked up in it.
            val spannableString = SpannableStringBuilder(text)

            urlSpans.forEach {
                // Start and end must be read before removeSpan, because a span no longer attached
                // reports -1 for both.
                val start = spannableString.getSpanStart(it)
                val end = spannableString.getSpanEnd(it)

                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        viewModel.processAction(MessageItemAction.TextMessageAction.LinkTapped(it))
                    }
                }

                spannableString.removeSpan(it)
                // Flags of 0 fall back to the default span behaviour for text inserted at the
                // span's edges.
                spannableString.setSpan(clickableSpan, start, end, 0)
            }

            // Without LinkLinkMovementMethod, ClickableSpan.onClick would never be called for taps
            // inside the TextView.
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableString
            // Passing 0 for all four sides removes any compound drawables left over from an
            // earlier bind.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        /**
         * Builds a context menu with a single Copy entry each time the view is long-pressed.
         */
        override fun View.bindLongPressActionFor(message: MessageItemUiState.Text) {
            setOnLongClickListener {

                val messageTextMenuItems = arrayOf(
                    context.getString(R.string.copy),
                )

                // The click handler ignores the position because there is only one item. Any
                // selection copies the body text.
                val messageActionM = MessageContextMenu.Builder(context)
                    .setItems(*messageTextMenuItems)
                    .setOnClickListener { popupMenuWindow, _ ->
                        viewModel.processAction(MessageItemAction.TextMessageAction.CopyTapped(message.bodyText))
                        popupMenuWindow.dismiss()
                    }
                    .create()

                // The offsets are computed from the pressed view and from the already-created
                // menu, so the menu must be built before this point.
                val xOff = MessageContextMenu.getDefaultContextMenuXOffset(this)
                val yOff = MessageContextMenu.getDefaultContextMenuYOffset(itemView, messageActionM)

                messageActionM.show(this, xOff, yOff)

                // Returning true consumes the long press, so no ordinary click fires after it.
                true
            }
        }
    }

    /**
     * Shares the image loading, error and loading-indicator logic between the two directions. It
     * reaches each layout's views through the abstract properties below.
     */
    sealed class Image(itemView: View): MessageViewHolder<MessageItemUiState.Media>(itemView) {

        abstract val imageView: ImageView
        abstract val shimmerLayout: ShimmerLayout
        abstract val errorView: View
        abstract val deliveryStatusTextView: TextView
        abstract val viewModel: MessageItemViewModel
        abstract val viewLifecycleScope: CoroutineScope

        /**
         * Holds the current media-URL collection for this holder. It is replaced on every bind
         * that has no upload URI, and cancelled at the start of every bindImageFrom.
         */
        private var mediaUrlJob: Job? = null

        class Recipient(
            private val binding: ChatMessageImageRecipientBinding,
            override val viewModel: MessageItemViewModel,
            override val viewLifecycleScope: CoroutineScope,
        ): Image(binding.root) {

            /**
             * The incoming image sets no tap or long-press listeners here. bindImageFrom adds them
             * once the image is ready.
             */
            override fun bind(message: MessageItemUiState.Media) {
                val ctx = itemView.context

                binding.dateStamp.showDayStampIfIsFirstMessageInDate(message, viewModel::dayStampInString)

                with(binding.avatar) {
                    message.avatar?.let {
                        setAvatar(it)
                    }
                    isVisible = message.avatar != null
                }

                val recipientChatTextColor = TypedValue()
                // The recipient status uses the recipient status colour and always shows a plain
                // time.
                ctx.theme.resolveAttribute(R.attr.recipientChatStatusTextColor, recipientChatTextColor, true)
                binding.statusText.setTextColor(ctx.resources.getColor(recipientChatTextColor.resourceId, null))
                binding.statusText.text = viewModel.formatStatusText(Date(message.timestamp), "h:mm aa")

                binding.messagingImage.bindImageFrom(message)
            }

            override val imageView: ImageView
                get() = binding.messagingImage

            override val shimmerLayout: ShimmerLayout
                get() = binding.messagingImageShimmer

            override val errorView: View
                get() = binding.errorImage

            override val deliveryStatusTextView: TextView
                get() = binding.statusText
        }

        class Sender(
            private val binding: ChatMessageImageSenderBinding,
            override val viewModel: MessageItemViewModel,
            override val viewLifecycleScope: CoroutineScope,
        ): Image(binding.root) {

            /**
             * Outgoing image bubble. Its status handling mirrors the text Sender, but without
             * colour changes for errors.
             */
            override fun bind(message: MessageItemUiState.Media) {
                val ctx = itemView.context
                binding.dateStamp.showDayStampIfIsFirstMessageInDate(message, viewModel::dayStampInString)

                val statusTextColor = TypedValue()
                ctx.theme.resolveAttribute(R.attr.userChatStatusTextColor, statusTextColor, true)
                binding.statusText.setTextColor(ctx.resources.getColor(statusTextColor.resourceId, null))

                when(message.sendStatus) {
                    MessageSendStatus.Sending -> {
                        binding.statusText.setText(R.string.sending_chat)
                        binding.statusText.isVisible = true
                        binding.notDeliveredIcon.isVisible = false
                        binding.notDeliveredText.isVisible = false
                    }
                    MessageSendStatus.Sent -> {
                        binding.statusText.text = viewModel.formatStatusText(Date(message.timestamp), "'Delivered at' h:mm aa")
                        binding.statusText.isVisible = true
                        binding.notDeliveredIcon.isVisible = false
                        binding.notDeliveredText.isVisible = false
                    }
                    else -> {
                        // Here the status line is removed from layout entirely, unlike the text
                        // Sender, which keeps its space.
                        binding.statusText.isVisible = false
                        binding.notDeliveredIcon.isVisible = true
                        binding.notDeliveredText.isVisible = true

                        binding.notDeliveredIcon.setOnClickListener {
                            val dialog = BottomSheetDialog(ctx)
                            val view = LayoutInflater.from(ctx).inflate(R.layout.message_fail_bottom_sheet, null)

                            // As for text, the "Sent at" stamp is shown before the resend action
                            // is sent, and it lasts until the next bind.
                            view.findViewById<View>(R.id.message_resend).setOnClickListener {
                                binding.statusText.text = viewModel.formatStatusText(Date(message.timestamp), "'Sent at' h:mm aa")
                                binding.notDeliveredIcon.isVisible = false
                                binding.notDeliveredText.isVisible = false
                                binding.statusText.isVisible = true
                                viewModel.processAction(MessageItemAction.ImageMessageAction.TryResendTapped(message))
                                dialog.dismiss()
                            }
                            dialog.setContentView(view)
                            dialog.show()
                        }
                    }
                }

                binding.messagingImage.bindImageFrom(message)
                // Set right after bindImageFrom, so the sender's image is tappable and
                // long-pressable even while its URL is still being fetched.
                binding.messagingImage.setOnSafeClickListener {
                    viewModel.processAction(MessageItemAction.ImageMessageAction.ImageTapped(message.index))
                }
                binding.messagingImage.bindLongPressActionFor(message)
            }

            override val imageView: ImageView
                get() = binding.messagingImage

            override val shimmerLayout: ShimmerLayout
                get() = binding.messagingImageShimmer

            override val errorView: View
                get() = binding.errorImage

            override val deliveryStatusTextView: TextView
                get() = binding.statusText
        }

        /**
         * Resets the image view to a square of the messaging_image_max_size dimension with the
         * skeleton drawable. A reused holder therefore does not keep the previous image's measured
         * size.
         */
        override fun clear() {
            with(imageView.layoutParams) {
                val sixtyFourDp = itemView.resources.getDimensionPixelSize(R.dimen.messaging_image_max_size)

                height = sixtyFourDp
                width = sixtyFourDp
            }
            imageView.setImageResource(R.drawable.chat_image_skeleton_loader)
        }

        /**
         * Offers Copy, Share and Save. The chosen row is matched back to an action by comparing
         * its label with the three strings read from resources.
         */
        override fun View.bindLongPressActionFor(message: MessageItemUiState.Media) {
            setOnLongClickListener { view ->
                val context = view.context
                val copy = context.getString(R.string.copy)
                val share = context.getString(R.string.share)
                val save = context.getString(R.string.save)

                val items = arrayOf(copy, share, save)

                val imageMessageMenu = MessageContextMenu.Builder(context)
                    .setItems(*items)
                    .setOnClickListener { popupMenuWindow, position ->
                        when (items[position]) {
                            copy -> {
                                viewModel.processAction(MessageItemAction.ImageMessageAction.CopyTapped(message))
                            }
                            share -> {
                                viewModel.processAction(MessageItemAction.ImageMessageAction.ShareTapped(message))
                            }
                            save -> {
                                viewModel.processAction(MessageItemAction.ImageMessageAction.SaveTapped(message))
                            }
                        }
                        // The popup is dismissed after any choice, including a position that
                        // matches none of the labels.
                        popupMenuWindow.dismiss()
                    }
                    .create()

                val xOff = MessageContextMenu.getDefaultContextMenuXOffset(this)
                val yOff = MessageContextMenu.getDefaultContextMenuYOffset(itemView, imageMessageMenu)

                imageMessageMenu.show(this, xOff, yOff)
                true
            }
        }

        /**
         * Chooses between a local upload and a remote fetch. Starting with cancel makes sure a
         * late result from an earlier bind cannot overwrite this one.
         */
        fun ImageView.bindImageFrom(message: MessageItemUiState.Media) {
            mediaUrlJob?.cancel()
            // The error view is hidden first, so a retry from displayImageDownloadError starts
            // from a clean state.
            errorView.isVisible = false
            when {
                // A non-null uploadUri means the image is still local. Glide loads it directly
                // with no URL fetch.
                message.uploadUri != null -> {
                    Glide.with(context)
                        .load(message.uploadUri)
                        .placeholder(R.drawable.chat_image_skeleton_loader)
                        .into(DynamicImageViewTarget(message))

                    // Anything not yet Sent is drawn at half opacity. For example, a Sending
                    // upload shows at 0.5 alpha until a later bind reports Sent.
                    this.alpha = if(message.sendStatus == MessageSendStatus.Sent) 1f else 0.5f

                    setOnSafeClickListener {
                        viewModel.processAction(MessageItemAction.ImageMessageAction.ImageTapped(message.index))
                    }
                    bindLongPressActionFor(message)
                }
                else -> {
                    // Each bind starts a new collection in viewLifecycleScope, which outlives this
                    // holder; the previous bind's collection is cancelled first. launchIn(this)
                    // makes the collection a child of this launched coroutine.
                    mediaUrlJob = viewLifecycleScope.launch {
                        viewModel.fetchMediaUrl(message.index)
                            .onEach {
                                // Loading turns the shimmer on. Error turns it off, shows the
                                // error state and logs the cause. Success starts the Glide load.
                                when(it) {
                                    is AsyncUiState.Error -> {
                                        toggleLoading(false)
                                        displayImageDownloadError(message)
                                        messagingLog.e(it.cause, "Message media url unavailable")
                                    }
                                    is AsyncUiState.Loading -> toggleLoading(true)
                                    is AsyncUiState.Success -> {
                                        // The ImageView's own context is used, so the Glide
                                        // request is tied to that view's host.
                                        Glide.with(this@bindImageFrom.context)
                                            // Cache by message sid instead of the (possibly changing) media url
                                            .load(object : GlideUrl(it.data) {
                                                override fun getCacheKey() = message.sid
                                            })
                                            .placeholder(R.drawable.chat_image_skeleton_loader)
                                            .listener(object : RequestListener<Drawable> {
                                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                                    toggleLoading(false)
                                                    displayImageDownloadError(message)
                                                    messagingLog.e(e, "Failed to download media")
                                                    return false
                                                }

                                                // Tap and long-press handlers are attached only
                                                // after a fetched image is ready. Until then a
                                                // recipient image has none, or keeps those from a
                                                // previous bind.
                                                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                                    this@bindImageFrom.alpha = if(message.sendStatus == MessageSendStatus.Sent) 1f else 0.5f
                                                    toggleLoading(false)

                                                    setOnSafeClickListener {
                                                        viewModel.processAction(MessageItemAction.ImageMessageAction.ImageTapped(message.index))
                                                    }
                                                    bindLongPressActionFor(message)
                                                    return false
                                                }
                                            })
                                            .into(DynamicImageViewTarget(message))
                                    }
                                }
                            }
                            .launchIn(this)
                    }
                }
            }
        }

        /**
         * Puts the skeleton back, shows the error view, and replaces the status line with the
         * load-error message in the recipient status colour.
         */
        fun ImageView.displayImageDownloadError(message: MessageItemUiState.Media) {
            showSkeletonLoader(this)
            errorView.isVisible = true

            with(itemView.context) {
                val statusTextColor = TypedValue()
                theme.resolveAttribute(R.attr.recipientChatStatusTextColor, statusTextColor, true)
                deliveryStatusTextView.setTextColor(
                    resources.getColor(
                        statusTextColor.resourceId,
                        null
                    )
                )

                deliveryStatusTextView.text = getString(R.string.image_load_error_message)
            }

            // Long press is removed so the media menu cannot act on an image that failed. A tap
            // then calls the holder's bind again with the same message, which reruns the whole
            // load as a retry.
            setOnLongClickListener(null)
            setOnClickListener { _ ->
                this@Image.bind(message)
            }
        }

        /**
         * Every load path turns the shimmer off when it ends, whether it succeeds, fails or is
         * cleared. Loading is the only state that turns it on.
         */
        fun toggleLoading(isLoading: Boolean) {
            if (isLoading) {
                shimmerLayout.showShimmer(true)
            } else {
                shimmerLayout.hideShimmer()
            }
        }

        /**
         * Uses the given drawable or falls back to the skeleton resource. If getDrawable returns
         * null, nothing is changed. The view is sized to the drawable's intrinsic size; a drawable
         * without one reports -1, which layout params read as MATCH_PARENT.
         */
        private fun showSkeletonLoader(imageView: ImageView, skeletonLoader: Drawable? = null) {
            val errorPlaceholderDrawable = skeletonLoader ?: ContextCompat.getDrawable(
                imageView.context,
                R.drawable.chat_image_skeleton_loader,
            )
            errorPlaceholderDrawable?.let {
                imageView.setImageDrawable(errorPlaceholderDrawable)
                imageView.layoutParams.width = errorPlaceholderDrawable.intrinsicWidth
                imageView.layoutParams.height = errorPlaceholderDrawable.intrinsicHeight
            }
        }

        /**
         * Inner so it can reach the holder's imageView, toggleLoading and error handling. It binds
         * to imageView at construction, so each request targets the holder's current image view.
         */
        inner class DynamicImageViewTarget(private val message: MessageItemUiState.Media) : CustomViewTarget<ImageView, Drawable>(imageView) {
            /**
             * The view takes the drawable's intrinsic size. A drawable reporting 320 by 240 is
             * laid out at 320 by 240 pixels, replacing the square size set by clear.
             */
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                imageView.setImageDrawable(resource)
                imageView.layoutParams.width = resource.intrinsicWidth
                imageView.layoutParams.height = resource.intrinsicHeight
                toggleLoading(false)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                toggleLoading(false)
                imageView.displayImageDownloadError(message)
                messagingLog.d("Failed to load media")
            }

            /**
             * Called when Glide clears the request, for example when a new load replaces it. The
             * placeholder Glide supplies, or the default skeleton, is shown again.
             */
            override fun onResourceCleared(placeholder: Drawable?) {
                showSkeletonLoader(imageView, placeholder)
                toggleLoading(false)
            }
        }
    }

    class TypingIndicator(
        private val binding: ChatMessageIndicator2Binding
    ): MessageViewHolder<MessageItemUiState.TypingIndicator>(binding.root) {

        /**
         * The avatar is passed as-is; this state's avatar is not checked for null here, unlike the
         * message states.
         */
        override fun bind(message: MessageItemUiState.TypingIndicator) {
            binding.avatarTypingIndicator.setAvatar(message.avatar)
        }

        override fun View.bindLongPressActionFor(message: MessageItemUiState.TypingIndicator) {
            // NO OP
        }
    }

    /**
     * Lays out the canned reply options as child views inside a container, rather than as a nested
     * list.
     */
    class CannedMessageList(private val binding: ChatCannedMessageListBinding): MessageViewHolder<MessageItemUiState.CannedMessagesList>(binding.root) {

        override fun bind(message: MessageItemUiState.CannedMessagesList) {
            // Clearing first is needed because the holder is reused. Otherwise each bind would
            // append the options again after the old ones.
            binding.cannedMessagesContainer.removeAllViews()
            binding.header.text = message.headerText

            message.cannedMessages.forEach { cannedMessage ->
                val messageItemView = LayoutInflater.from(binding.cannedMessagesContainer.context).run {
                    // attachToRoot is false so the row is added exactly once, by the addView call
                    // below.
                    ChatCannedMessageListItemBinding.inflate(this, binding.cannedMessagesContainer, false)
                }

                with(messageItemView) {
                    // The icon is treated as a drawable resource id, and the icon view is hidden
                    // when it is null.
                    cannedMessage.icon?.let {
                        cannedMessageItemIcon.setImageDrawable(
                            AppCompatResources.getDrawable(root.context, it)
                        )
                    }
                    cannedMessageItemIcon.isVisible = cannedMessage.icon != null

                    this.cannedMessage.text = cannedMessage.message
                    // A tap calls the option's own onClick lambda directly and does not go through
                    // the view model.
                    root.setOnSafeClickListener { cannedMessage.onClick() }
                    // Rows without an icon get the large border drawable, and rows with an icon
                    // get the regular one.
                    root.setBackgroundResource(
                        if (cannedMessage.icon != null) {
                            R.drawable.rounded_canned_message_list_item_border
                        } else {
                            R.drawable.rounded_canned_message_list_item_border_large
                        }
                    )
                }

                binding.cannedMessagesContainer.addView(messageItemView.root)
            }
        }

        override fun View.bindLongPressActionFor(message: MessageItemUiState.CannedMessagesList) {
            // NO OP
        }
    }
}
