/*
 * Binds chat-message rows of a RecyclerView through a sealed holder hierarchy with three kinds: a
 * typing indicator, text bubbles and image bubbles, where the text and image kinds each have
 * sender and recipient variants. For each message, the caller builds the right subclass and calls
 * bind. Bind fills the day stamp, theme colours, delivery status and content, then attaches a
 * long-press menu through bindLongPressActionFor. Taps for links, copy, share, save, image and
 * resend are forwarded to lambdas given at construction. Image holders load media with Glide,
 * first fetching a temporary content URL on an IO dispatcher in the given scope, and use
 * boundMessage to drop results that arrive after the holder was rebound.
 */
package com.obridex.androidmessaging.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.dayStampInString
import com.obridex.androidmessaging.databinding.ChatMessageImgRecipientBinding
import com.obridex.androidmessaging.databinding.ChatMessageImgUserBinding
import com.obridex.androidmessaging.databinding.ChatMessageIndicatorBinding
import com.obridex.androidmessaging.databinding.ChatMessageRecipientBinding
import com.obridex.androidmessaging.databinding.ChatMessageUserBinding
import com.obridex.androidmessaging.manager.MessagingManagerFactory
import com.obridex.androidmessaging.model.ConversationMessage
import com.obridex.androidmessaging.replaceColonsToDashes
import com.obridex.androidmessaging.view.model.ShareableMessageContent
import com.obridex.androidmessaging.util.AngiMessagingDateUtility
import com.norrino.library.utils.DefaultDispatcherProvider
import com.twilio.conversations.extensions.getTemporaryContentUrl
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Every concrete holder must implement both bind and the abstract View extension
 * bindLongPressActionFor declared near the end of this class.
 */
sealed class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Called each time the holder is reused for a message, so implementations reset every view
     * they may have changed for an earlier message instead of relying on layout defaults.
     */
    abstract fun bind(message: ConversationMessage)

    /**
     * Shows only its inflated layout; neither bind nor the long-press hook changes any view.
     */
    class TypingIndicator(binding: ChatMessageIndicatorBinding) : MessageViewHolder(binding.root) {
        override fun bind(message: ConversationMessage) {
        }

        override fun View.bindLongPressActionFor(message: ConversationMessage) {}
    }

    /**
     * The private constructor limits subclasses to the nested Sender and Recipient, which share
     * the link-rewriting and copy-menu logic below.
     */
    sealed class Text private constructor(itemView: View, protected val onLinkTapped: (URLSpan) -> Unit, protected val onCopyTapped: (ShareableMessageContent.Text) -> Unit) :
        MessageViewHolder(itemView) {
        /**
         * Bubble for messages sent by the local user; unlike Recipient it shows delivery states
         * and offers a resend path for failed messages.
         */
        class Sender(
            private val binding: ChatMessageUserBinding,
            private val onTryResendMessageTapped: (message: ConversationMessage) -> Unit,
            onLinkTapped: (URLSpan) -> Unit,
            onCopyTapped: (ShareableMessageContent.Text) -> Unit
        ) : Text(binding.root, onLinkTapped, onCopyTapped) {
            override fun bind(message: ConversationMessage) {
                with(binding) {
                    val context = itemView.context

                    // The stamp is hidden again for later messages of the same date, so a recycled
                    // row never keeps an old stamp.
                    dateStamp.showDayStampIfIsFirstMessageInDate(message)

                    // With resolveRefs set to true, resourceId holds the referenced colour
                    // resource, which getColor then reads with no theme; the attribute must
                    // therefore point at a colour resource.
                    var colorTypedValue = TypedValue()
                    context.theme.resolveAttribute(
                        R.attr.userChatBubbleBackground,
                        colorTypedValue,
                        true
                    )
                    messageCard.backgroundTintList =
                        ColorStateList.valueOf(context.resources.getColor(colorTypedValue.resourceId, null))

                    // A fresh TypedValue keeps fields from the bubble lookup from carrying over
                    // into the text colour lookup.
                    colorTypedValue = TypedValue()
                    // Only "not_sent" gets the error text colour; every other status, including
                    // any unknown one, gets the normal user text colour.
                    val textColorTheme =
                        if (message.status != "not_sent") {
                            R.attr.userChatBubbleTextColor
                        } else {
                            R.attr.errorChatBubbleTextColor
                        }
                    context.theme.resolveAttribute(textColorTheme, colorTypedValue, true)
                    this.message.setTextColor(context.resources.getColor(colorTypedValue.resourceId, null))

                    // The failure views show only for "not_sent"; every other status hides them.
                    statusText.visibility = View.VISIBLE
                    notDeliveredIcon.visibility = View.GONE
                    notDeliveredText.visibility = View.GONE
                    // A status other than these three matches no branch, so statusText keeps the
                    // visible state set just above.
                    when (message.status) {
                        "not_sent" -> {
                            // INVISIBLE rather than GONE keeps the status text's space in the
                            // layout while the failure views show.
                            statusText.visibility = View.INVISIBLE
                            notDeliveredIcon.visibility = View.VISIBLE
                            notDeliveredText.visibility = View.VISIBLE

                            // Converts 6 dp to pixels, truncating toward zero: density 2.0 gives
                            // 12 px and density 1.5 gives 9 px.
                            val compoundDrawablePadding = (6 * context.resources.displayMetrics.density).toInt()
                            statusText.compoundDrawablePadding = compoundDrawablePadding

                            // The listener is attached again on every bind, so the sheet always
                            // acts on the message currently shown.
                            notDeliveredIcon.setOnClickListener { v ->
                                showFailedToSendBottomSheet(context, message, binding, this@Sender, v)
                            }
                        }
                        "sent" -> {
                            colorTypedValue = TypedValue()
                            context.theme.resolveAttribute(
                                R.attr.userChatStatusTextColor,
                                colorTypedValue,
                                true
                            )
                            statusText.setTextColor(
                                context.resources.getColor(
                                    colorTypedValue.resourceId,
                                    null
                                )
                            )

                            // The pattern quotes its literal prefix, so a timestamp at 15:05 reads
                            // as "Delivered at 3:05 PM".
                            statusText.text = AngiMessagingDateUtility.Util.getInstance().dateUtility
                                .formatDate(message.timeStamp, "'Delivered at' h:mm aa")
                        }
                        "pending" -> {
                            // Pending messages use the recipient status colour rather than the
                            // user one.
                            colorTypedValue = TypedValue()
                            context.theme.resolveAttribute(
                                R.attr.recipientChatStatusTextColor,
                                colorTypedValue,
                                true
                            )
                            statusText.setTextColor(
                                context.resources.getColor(
                                    colorTypedValue.resourceId,
                                    null
                                )
                            )

                            statusText.text = AngiMessagingDateUtility.Util.getInstance().dateUtility
                                .formatDate(message.timeStamp, "'Sent at' h:mm aa")
                        }
                    }

                    // Binding happens after the colour is set; the link rewrite keeps the
                    // TextView's colour and only replaces its text and spans.
                    this.message.bindTextWithUrlTappedListenersFor(message)
                    messageCard.bindLongPressActionFor(message)
                }
            }

            /**
             * Builds a new bottom sheet on each tap. Choosing resend switches this row to the
             * pending look right away, before the caller does anything with the message. The
             * message object's status is not changed here, so the next bind shows whatever status
             * the caller has stored.
             */
            private fun showFailedToSendBottomSheet(
                context: Context,
                message: ConversationMessage,
                binding: ChatMessageUserBinding,
                viewHolder: Sender,
                v: View?
            ) {
                val dialog = BottomSheetDialog(context)
                val sheetInflater = LayoutInflater.from(context)
                // Inflating with a null root ignores the sheet layout's root layout params;
                // setContentView on the dialog provides the container.
                val bottomSheetView: View = sheetInflater.inflate(
                    R.layout.message_fail_bottom_sheet,
                    null
                )
                val resend: View = bottomSheetView.findViewById(R.id.message_resend)
                resend.setOnClickListener { view ->
                    val text = AngiMessagingDateUtility.Util.getInstance().dateUtility
                        .formatDate(message.timeStamp, "'Sent at' h:mm aa")
                    // The row is updated before the callback runs, so it shows "Sent at" even if
                    // the resend later fails.
                    binding.statusText.text = text
                    binding.notDeliveredIcon.visibility = View.GONE
                    binding.notDeliveredText.visibility = View.GONE
                    binding.statusText.visibility = View.VISIBLE

                    // viewHolder is this same Sender, passed in so the lambda can reach its
                    // private resend callback.
                    viewHolder.onTryResendMessageTapped(message)

                    // Dismissing after the callback means the sheet closes even if the callback
                    // does nothing.
                    dialog.dismiss()
                }

                dialog.setContentView(bottomSheetView)
                dialog.show()
            }
        }

        /**
         * Bubble for incoming text: it has no delivery states, and statusText always shows just
         * the time.
         */
        class Recipient(
            private val binding: ChatMessageRecipientBinding,
            onLinkTapped: (URLSpan) -> Unit,
            onCopyTapped: (ShareableMessageContent.Text) -> Unit
        ) : Text(binding.root, onLinkTapped, onCopyTapped) {
            override fun bind(message: ConversationMessage) {
                with(binding) {
                    val context = itemView.context

                    dateStamp.showDayStampIfIsFirstMessageInDate(message)

                    val colorTypedValue = TypedValue()
                    context.theme.resolveAttribute(
                        R.attr.recipientChatBubbleTextColor,
                        colorTypedValue,
                        true
                    )
                    // The colour is set before the link rewrite, so linked and plain text share
                    // the recipient text colour.
                    this.message.setTextColor(context.resources.getColor(colorTypedValue.resourceId, null))
                    this.message.bindTextWithUrlTappedListenersFor(message)

                    statusText.visibility = View.VISIBLE
                    // Time only, for example "3:05 PM", with no delivered or sent prefix.
                    statusText.text = AngiMessagingDateUtility.Util.getInstance().dateUtility.formatDate(message.timeStamp, "h:mm aa")
                    messageCard.bindLongPressActionFor(message)
                }
            }
        }

        /**
         * The menu has a single Copy entry, so the click index is ignored. The copied content is
         * the raw message string, not the linked spans.
         */
        override fun View.bindLongPressActionFor(message: ConversationMessage) {
            setOnLongClickListener {
                // Built when the long press happens, from the message captured at bind time.
                val messageContent = ShareableMessageContent.Text(message.message)

                val copy = context.getString(R.string.copy)
                val items = arrayOf(copy)

                // The menu is anchored to the pressed view, with default offsets taken from that
                // view and the whole row.
                val menu = MessageContextMenu.Builder(context)
                    .setItems(*items)
                    .setOnClickListener { dialog, _ ->
                        onCopyTapped(messageContent)
                        dialog.dismiss()
                    }
                    .create()

                menu.show(
                    this,
                    MessageContextMenu.getDefaultContextMenuXOffset(this),
                    MessageContextMenu.getDefaultContextMenuYOffset(itemView, menu)
                )

                // Returning true consumes the long press, so no click or link tap also fires for
                // the same gesture.
                true
            }
        }

        /**
         * Shows the message and turns links into taps that reach onLinkTapped instead of the
         * spans' default URL handling. Each URLSpan found after Linkify is replaced, over the same
         * character range, by a ClickableSpan that hands the original span to the callback.
         */
        protected fun TextView.bindTextWithUrlTappedListenersFor(message: ConversationMessage) {
            visibility = View.VISIBLE
            val clickableText = SpannableString(message.message)
            // Only address-like text is linked by this call; web URLs, emails and phone numbers
            // are not linked by this flag.
            Linkify.addLinks(clickableText, Linkify.MAP_ADDRESSES)
            text = clickableText

            // urls reads the URLSpans from the text just assigned, so these are the spans Linkify
            // added.
            val urlSpans = urls
            if (urlSpans.isNotEmpty()) {
                // The text is copied into a builder so spans can be removed and added while the
                // loop reads positions.
                val spannable = SpannableStringBuilder(text)
                for (urlSpan in urlSpans) {
                    // Start and end are read before removeSpan, because a removed span no longer
                    // reports its position.
                    val start = spannable.getSpanStart(urlSpan)
                    val end = spannable.getSpanEnd(urlSpan)

                    val linkTappedListener = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            onLinkTapped(urlSpan)
                        }
                    }

                    spannable.removeSpan(urlSpan)
                    spannable.setSpan(linkTappedListener, start, end, 0)
                }

                // LinkMovementMethod is what passes touches to ClickableSpan.onClick; without it
                // the rewritten links would not react.
                movementMethod = LinkMovementMethod.getInstance()
                text = spannable
                // Clears any compound drawables whenever the text contains links.
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    /**
     * Shared base for image bubbles. It holds the callbacks, the coroutine scope used for URL
     * fetches, and the dispatcher those fetches run on. The shown subclasses never pass a
     * dispatcher, so they always use the default IO one.
     */
    sealed class Image(
        itemView: View,
        protected val onImageTapped: (message: ConversationMessage) -> Unit,
        protected val onCopyTapped: (ShareableMessageContent.Media) -> Unit,
        protected val onShareTapped: (ShareableMessageContent.Media) -> Unit,
        protected val onSaveTapped: (ShareableMessageContent.Media) -> Unit,
        protected val viewLifecycleScope: CoroutineScope,
        protected val ioDispatcher: CoroutineDispatcher = DefaultDispatcherProvider.IO
    ) : MessageViewHolder(itemView) {

        /**
         * Spinner shown while a temporary URL is being fetched.
         */
        protected abstract val loadingView: View

        /**
         * Status line that displayImageDownloadError overwrites with the load error text.
         */
        protected abstract val deliveryStatusTextView: TextView

        /**
         * Error image shown when no media can be loaded.
         */
        protected abstract val errorView: View

        /**
         * Identity of the message last passed to bindImageFrom. Async callbacks compare it with
         * !==, so even an equal but different message instance counts as stale.
         */
        private var boundMessage: ConversationMessage? = null

        class Sender(
            private val binding: ChatMessageImgUserBinding,
            private val onTryResendMessageTapped: (message: ConversationMessage) -> Unit,
            onImageTapped: (message: ConversationMessage) -> Unit,
            onCopyTapped: (media: ShareableMessageContent.Media) -> Unit,
            onShareTapped: (media: ShareableMessageContent.Media) -> Unit,
            onSaveTapped: (media: ShareableMessageContent.Media) -> Unit,
            viewLifecycleScope: CoroutineScope
        ) : Image(
            binding.root,
            onImageTapped,
            onCopyTapped,
            onShareTapped,
            onSaveTapped,
            viewLifecycleScope
        ) {
            /**
             * These getters read the binding on each access instead of caching the views.
             */
            override val loadingView: View
                get() = binding.imgSpinner
            override val deliveryStatusTextView: TextView
                get() = binding.statusText
            override val errorView: View
                get() = binding.errorImage

            /**
             * The status colour is the user status colour for every state; only the text and the
             * failure views vary by status.
             */
            override fun bind(message: ConversationMessage) {
                with(binding) {
                    val context = itemView.context

                    dateStamp.showDayStampIfIsFirstMessageInDate(message)

                    val colorTypedValue = TypedValue()
                    context.theme.resolveAttribute(
                        R.attr.userChatStatusTextColor,
                        colorTypedValue,
                        true
                    )
                    statusText.setTextColor(
                        context.resources.getColor(
                            colorTypedValue.resourceId,
                            null
                        )
                    )

                    statusText.visibility = View.VISIBLE
                    notDeliveredIcon.visibility = View.GONE
                    notDeliveredText.visibility = View.GONE
                    when (message.status) {
                        "not_sent" -> {
                            // Unlike the text sender, the status line is GONE here, so it takes no
                            // space while failed.
                            statusText.visibility = View.GONE
                            notDeliveredIcon.visibility = View.VISIBLE
                            notDeliveredText.visibility = View.VISIBLE

                            notDeliveredIcon.setOnClickListener { view ->
                                showFailedToSendBottomSheet(context, message, binding, this@Sender, view)
                            }
                        }
                        "sent" -> {
                            statusText.text = AngiMessagingDateUtility.Util.getInstance().dateUtility
                                .formatDate(message.timeStamp, "'Delivered at' h:mm aa")
                        }
                        "pending" -> {
                            statusText.text = AngiMessagingDateUtility.Util.getInstance().dateUtility
                                .formatDate(message.timeStamp, "'Sent at' h:mm aa")
                        }
                    }

                    // Loads the image first; click and long-press listeners are then set for the
                    // sender row.
                    messagingImage.bindImageFrom(message)
                    messagingImage.setSafeOnClickListener { onImageTapped(message) }
                    messagingImage.bindLongPressActionFor(message)
                }
            }

            /**
             * Same flow as the text sender's sheet, but it updates the image row's status views.
             */
            private fun showFailedToSendBottomSheet(
                context: Context,
                message: ConversationMessage,
                binding: ChatMessageImgUserBinding,
                viewHolder: Sender,
                v: View?
            ) {
                val dialog = BottomSheetDialog(context)
                val sheetInflater = LayoutInflater.from(context)
                val bottomSheetView: View = sheetInflater.inflate(
                    R.layout.message_fail_bottom_sheet,
                    null
                )
                val resend: View = bottomSheetView.findViewById(R.id.message_resend)
                resend.setOnClickListener { view ->
                    val text = AngiMessagingDateUtility.Util.getInstance().dateUtility
                        .formatDate(message.timeStamp, "'Sent at' h:mm aa")
                    binding.statusText.text = text
                    binding.notDeliveredIcon.visibility = View.GONE
                    binding.notDeliveredText.visibility = View.GONE
                    binding.statusText.visibility = View.VISIBLE

                    viewHolder.onTryResendMessageTapped(message)

                    dialog.dismiss()
                }

                dialog.setContentView(bottomSheetView)
                dialog.show()
            }
        }

        /**
         * Incoming image bubble with a time-only status line; its listeners are set only through
         * bindImageFrom.
         */
        class Recipient(
            private val binding: ChatMessageImgRecipientBinding,
            onImageTapped: (message: ConversationMessage) -> Unit,
            onCopyTapped: (media: ShareableMessageContent.Media) -> Unit,
            onShareTapped: (media: ShareableMessageContent.Media) -> Unit,
            onSaveTapped: (media: ShareableMessageContent.Media) -> Unit,
            viewLifecycleScope: CoroutineScope
        ) : Image(
            binding.root,
            onImageTapped,
            onCopyTapped,
            onShareTapped,
            onSaveTapped,
            viewLifecycleScope
        ) {
            override val loadingView: View
                get() = binding.imgSpinner
            override val deliveryStatusTextView: TextView
                get() = binding.statusText
            override val errorView: View
                get() = binding.errorImage

            override fun bind(message: ConversationMessage) {
                with(binding) {
                    val context = itemView.context

                    dateStamp.showDayStampIfIsFirstMessageInDate(message)

                    val colorTypedValue = TypedValue()
                    context.theme.resolveAttribute(
                        R.attr.recipientChatStatusTextColor,
                        colorTypedValue,
                        true
                    )
                    statusText.setTextColor(
                        context.resources.getColor(
                            colorTypedValue.resourceId,
                            null
                        )
                    )
                    statusText.text =
                        AngiMessagingDateUtility.Util.getInstance().dateUtility.formatDate(message.timeStamp, "h:mm aa")
                    // Any click and long-press listeners for this row come from bindImageFrom's
                    // success paths or its error path.
                    messagingImage.bindImageFrom(message)
                }
            }
        }

        /**
         * Picks one of three cases. A local mediaUri loads directly. Remote media first fetches a
         * temporary URL, then loads. With neither, the error state shows at once. The error and
         * spinner views are reset first because the holder may be recycled from a row in another
         * state.
         */
        protected fun ImageView.bindImageFrom(message: ConversationMessage) {
            boundMessage = message
            errorView.visibility = View.GONE
            loadingView.visibility = View.GONE
            if (message.mediaUri != null) {
                Glide.with(context)
                    .load(message.mediaUri)
                    .into(this)
                // Anything not "sent" is drawn at half opacity, so pending and failed images look
                // dimmed.
                alpha = if (message.status == "sent") 1F else 0.5F
                setSafeOnClickListener {
                    onImageTapped(message)
                }
                bindLongPressActionFor(message)
            } else if (message.media != null) {
                loadingView.visibility = View.VISIBLE
                // The job belongs to the lifecycle scope and is not cancelled when the holder is
                // rebound; the identity check after the fetch handles rebinding instead.
                viewLifecycleScope.launch {
                    val mediaUri = withContext(ioDispatcher) {
                        try {
                            // Media is read again here; if it became null, the result is null and
                            // the error state follows.
                            message.media?.getTemporaryContentUrl()
                        } catch (cancellationException: CancellationException) {
                            // A cancelled fetch becomes null without being reported.
                            null
                        } catch (exception: Exception) {
                            // Logging happens only when both the factory instance and its crash
                            // reporter exist; either way, the result is null.
                            MessagingManagerFactory.Util.instance?.crashlytics?.log("Message media url unavailable")
                            MessagingManagerFactory.Util.instance?.crashlytics?.recordException(exception)
                            null
                        }
                    }

                    // Example: the row is rebound from message A to B while A's URL is still
                    // loading; boundMessage is now B, so A's result is dropped.
                    if (boundMessage !== message) return@launch

                    if (mediaUri != null) {
                        Glide.with(context)
                            // The media sid is used as cache key instead of the temporary URL
                            .load(object : GlideUrl(mediaUri) {
                                // Each media item has its own sid, so each message gets its own
                                // cache entry.
                                override fun getCacheKey(): String {
                                    // Falls back to the timestamp as key if media or its sid is
                                    // null when Glide asks for the key.
                                    return message.media?.sid ?: message.timeStamp.toString()
                                }
                            })
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Returning true tells Glide the failure was handled, so a
                                    // stale request doesn't touch the target; false lets Glide
                                    // update the target as usual.
                                    if (boundMessage !== message) return true
                                    // The error state is shown before the spinner is hidden, so
                                    // the row never briefly shows neither.
                                    displayImageDownloadError(message)
                                    loadingView.visibility = View.GONE
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // A stale success also returns true, so Glide doesn't put the
                                    // old image into the recycled view.
                                    if (boundMessage !== message) return true
                                    alpha = if (message.status == "sent") 1F else 0.5F
                                    loadingView.visibility = View.GONE

                                    // Tap and long-press are attached only after a successful
                                    // load, so the menu never offers media that failed.
                                    setSafeOnClickListener { onImageTapped(message) }
                                    bindLongPressActionFor(message)
                                    return false
                                }
                            })
                            .into(this@bindImageFrom)
                    } else {
                        // Reached when the fetch failed, was cancelled or returned no URL.
                        loadingView.visibility = View.GONE
                        displayImageDownloadError(message)
                    }
                }
            } else {
                // With no local URI and no remote media, there is nothing to load, so the spinner
                // is never shown.
                displayImageDownloadError(message)
            }
        }

        /**
         * Shows the error image and replaces the status line with the load error text in the
         * recipient status colour. Long press is removed, and a tap calls bind again for the same
         * message, which retries the whole row, including day stamp, status and image load.
         */
        protected fun ImageView.displayImageDownloadError(message: ConversationMessage) {
            errorView.visibility = View.VISIBLE
            val context = itemView.context
            val colorTypedValue = TypedValue()
            context.theme.resolveAttribute(
                R.attr.recipientChatStatusTextColor,
                colorTypedValue,
                true
            )
            deliveryStatusTextView.setTextColor(
                context.resources.getColor(
                    colorTypedValue.resourceId,
                    null
                )
            )
            deliveryStatusTextView.text =
                itemView.context.getString(R.string.image_load_error_message)
            setOnLongClickListener(null)
            setOnClickListener { bind(message) }
        }

        /**
         * Image menu with Copy, Share and Save. If the message has neither media nor mediaUri, a
         * warning is logged and the press is still consumed, with no menu.
         */
        override fun View.bindLongPressActionFor(message: ConversationMessage) {
            setOnLongClickListener {
                val context: Context = context
                if (message.media == null && message.mediaUri == null) {
                    Timber.w("Message media is null on long press action")
                } else {
                    val media = message.media
                    val mediaUri = message.mediaUri
                    // The file name comes from a string format filled with the message's
                    // friendlyName and timeStamp.
                    val formattedName = String.format(
                        context.getString(R.string.image_name_format),
                        message.friendlyName,
                        message.timeStamp
                    )
                    // If replaceColonsToDashes returns null, the name falls back to a random one
                    // of the form "image_<uuid>.jpg".
                    val fileName = formattedName.replaceColonsToDashes() ?: "image_${UUID.randomUUID()}.jpg"
                    val currentMedia =
                        ShareableMessageContent.Media(media, mediaUri, fileName)

                    val copy = context.getString(R.string.copy)
                    val share = context.getString(R.string.share)
                    val save = context.getString(R.string.save)
                    val items = arrayOf(copy, share, save)

                    // Options are matched by label, not index; if two labels were the same string,
                    // the first matching branch would always win.
                    val menu = MessageContextMenu.Builder(context)
                        .setItems(*items)
                        .setOnClickListener { dialog, index ->
                            val option = items[index]
                            when {
                                option == copy -> onCopyTapped(currentMedia)
                                option == share -> onShareTapped(currentMedia)
                                option == save -> onSaveTapped(currentMedia)
                            }
                            dialog.dismiss()
                        }
                        .create()


                    menu.show(
                        this,
                        MessageContextMenu.getDefaultContextMenuXOffset(this),
                        MessageContextMenu.getDefaultContextMenuYOffset(itemView, menu)
                    )
                }

                // Always consumes the long press, whether or not a menu was shown.
                true
            }
        }
    }

    /**
     * Declared as a member extension, so it can only be called from inside holder code; each
     * concrete holder defines the long-press menu for its own content.
     */
    abstract fun View.bindLongPressActionFor(message: ConversationMessage)

    /**
     * Shared by every bubble type for the day-stamp header above a message.
     */
    private companion object {
        fun TextView.showDayStampIfIsFirstMessageInDate(message: ConversationMessage) {
            if (message.isFirstMessageInDate) {
                text = message.timeStamp.dayStampInString()
                visibility = View.VISIBLE
            } else {
                // Hiding here is required on recycled rows, which may still show a stamp from an
                // earlier message.
                visibility = View.GONE
            }
        }
    }
}
