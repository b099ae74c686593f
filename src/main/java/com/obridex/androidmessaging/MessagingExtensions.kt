/*
 * Wraps Twilio Conversations client, conversation, message and media calls so that SDK exceptions
 * are logged to the factory's crashlytics and turned into defaults, nulls, Result failures or
 * RxJava errors instead of propagating. Callback APIs are adapted to Single, and
 * `hasUnreadMessages` blocks on one of them. Identifiers for the service provider and consumer are
 * read from conversation attributes, with the unique name as fallback. Date helpers build inbox
 * and day-header labels relative to the device's current date. A few Android UI helpers cover
 * dialogs, the keyboard and fragment state.
 */
@file:JvmName("MessagingExtensions")

package com.obridex.androidmessaging

import android.app.Activity
import android.content.Context
import android.text.format.DateUtils
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obridex.androidmessaging.data.error.FetchMediaUrlFailed
import com.obridex.androidmessaging.manager.MessagingManagerFactory
import com.obridex.androidmessaging.model.ConversationMessage
import com.obridex.androidmessaging.model.ConversationVO
import com.obridex.androidmessaging.util.AngiMessagingDateUtility
import com.twilio.conversations.Attributes
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.Media
import com.twilio.conversations.Message
import com.twilio.conversations.Participant
import com.twilio.conversations.extensions.MessageBuilder
import com.twilio.conversations.extensions.getTemporaryContentUrl
import com.twilio.util.ErrorInfo
import io.reactivex.Single
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import timber.log.Timber

/**
 * Gson uses this pattern to write Date fields in both debug JSON properties.
 */
const val SERVER_DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"

/**
 * Debug dump: the Gson JSON of the whole message, then the key fields separated by spaces, with
 * only the first attached media.
 */
val Message.fullString get() : String {
    val gson: Gson = GsonBuilder().setDateFormat(SERVER_DATE_FORMAT_PATTERN).create()
    return gson.toJson(this) + " " +
        author + " " +
        attributes + " " +
        conversation + " " +
        conversationSid + " " +
        attachedMedia.firstOrNull() + " " +
        body + " " +
        messageIndex + " " +
        sid + " " +
        dateCreatedAsDate
}

/**
 * Any exception from reading attributes yields Attributes.DEFAULT after logging the sync status,
 * so `spId` and `consumerId` fall through to their unique-name fallbacks.
 */
val Conversation.safeAttributes: Attributes
    get() {
        return try {
            attributes
        } catch (exception: Exception) {
            MessagingManagerFactory.getInstance()?.crashlytics
                ?.log("Error retrieving attributes from Conversation: syncStatus=${synchronizationStatus?.value}")
            MessagingManagerFactory.getInstance()?.crashlytics?.recordException(exception)
            Attributes.DEFAULT
        }
    }

/**
 * A null synchronization status counts as not synced.
 */
fun Conversation.isSynced() = synchronizationStatus
    ?.isAtLeast(Conversation.SynchronizationStatus.ALL) ?: false

val Conversation.jsonString: String
    get() {
        val gson = GsonBuilder().setDateFormat(SERVER_DATE_FORMAT_PATTERN).create()
        return gson.toJson(this)
    }

// Falls back to the third ':'-separated part of the unique name when the attributes carry no spId
val Conversation.spId get() = (safeAttributes.jsonObject?.optString("spId", "0") ?: "0")
    .replace("al_", "")
    .takeIf { it != "0" } ?: uniqueName?.replace("al_", "")?.split(":")?.getOrNull(2) ?: "0"

// Falls back to the fifth ':'-separated part of the unique name when the attributes carry no userId
val Conversation.consumerId get() = (safeAttributes.jsonObject?.optString("userId", "0") ?: "0")
    .takeIf { it != "0" } ?: uniqueName?.split(":")?.getOrNull(4) ?: "0"

/**
 * Uses `safeAttributes`, so a conversation whose attributes cannot be read still prints.
 */
val Conversation.fullString get() = "Conversation: " +
        sid + ", " +
        safeAttributes + ", " +
        friendlyName + ", " +
        createdBy + ", " +
        dateCreated + ", " +
        participantsList + ","

/**
 * Read state is always true and delivery status is always "sent". A null body becomes "", and only
 * the first attached media is kept.
 */
fun Message.toChatMessage(): ConversationMessage =
    ConversationMessage (
        messageBody = body.orEmpty(),
        attributes = attributes,
        messageSender = author,
        messageRead = true,
        messageAddedDate = dateCreatedAsDate,
        messageSid = sid,
        messageDeliveryStatus = "sent",
        mediaUrl = attachedMedia.firstOrNull(),
        conversationName = (conversation.friendlyName)
    )

/**
 * CancellationException is rethrown so coroutine cancellation still propagates. Any other failure
 * becomes a Result wrapping FetchMediaUrlFailed.
 */
suspend fun Media.url(): Result<String> {
    return try {
        Result.success(getTemporaryContentUrl())
    } catch (e : CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(FetchMediaUrlFailed(e))
    }
}

private fun returnDate(dateString : String): Date {
    val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
    return try {
        serverFormat.parse(dateString.replace("Z", "UTC"))!!
    } catch (e: ParseException) {
        Timber.e(e)
        Date ()
    }
}

/**
 * A null thread group prints as "null".
 */
fun Thread.signature(): String =
    ":(id) $id :(priority) $priority :(group) ${threadGroup?.name} :(name) $name"

/**
 * runCatching turns every throw into a failed Result. An IllegalStateException from
 * `myConversations` is first rewrapped as ConversationsClientNotSynchronizedException, so callers
 * can tell an unsynchronized client from other errors.
 */
fun ConversationsClient.getConversations(): Result<List<Conversation>> {
    return runCatching {
        try {
            myConversations
        } catch (error: IllegalStateException) {
            throw ConversationsClientNotSynchronizedException(error)
        }
    }
}

/**
 * For an IllegalStateException this only logs, and the listener is not called. Any other exception
 * is logged and also reported to `listener.onError`.
 */
fun Conversation.safeGetLastMessages(
        count: Int, listener: CallbackListener<List<Message>>) {

    try {
        getLastMessages(count, listener)
    } catch (e: IllegalStateException) {
        MessagingManagerFactory.getInstance()?.crashlytics
                ?.log("Error getting last messages for Conversation, not synced!")
        MessagingManagerFactory.getInstance()?.crashlytics
                ?.recordException(e)
    } catch (e: Exception) {
        MessagingManagerFactory.getInstance()?.crashlytics
                ?.log("Unknown Error getting last messages for Conversation: syncStatus=${synchronizationStatus?.value}")
        MessagingManagerFactory.getInstance()?.crashlytics
                ?.recordException(e)
        listener.onError(ErrorInfo(message = e.toString()))
    }
}

/**
 * Exactly one of the two branches fires: a success emits the list, and a failure emits the stored
 * exception, including ConversationsClientNotSynchronizedException.
 */
fun ConversationsClient.getConversationsList(): Single<List<Conversation>> {
    return Single.create<List<Conversation>> {
        val conversations = getConversations()
        if (conversations.isSuccess) {
            it.onSuccess(conversations.getOrThrow())
        }
        conversations.exceptionOrNull()?.let(it::onError)
    }
}

/**
 * SDK callback errors reach subscribers as a plain Throwable carrying `ErrorInfo.toString()`.
 * Exceptions thrown synchronously by the call are logged and emitted as they are.
 */
fun ConversationsClient.getConversation(
    conversationSid: String
): Single<Conversation> {
    return Single.create { it ->
        try {
            getConversation(conversationSid, object : CallbackListener<Conversation> {
                override fun onSuccess(conversation: Conversation) = it.onSuccess(conversation)
                override fun onError(errorInfo: ErrorInfo) {
                    it.onError(Throwable(errorInfo.toString()))
                }
            })
        } catch (error: IllegalStateException) {
            logToCrashlytics(error, "Error fetching conversation, client not synced")
            it.onError(error)
        } catch (error: Exception) {
            logToCrashlytics(error, "Unknown error fetching conversation")
            it.onError(error)
        }
    }
}

/**
 * The Single never emits an error. A null count and every callback error both resolve to 0, and
 * errors are logged as warnings.
 */
fun Conversation.getUnreadMessagesCount() : Single<Long> {
    return Single.create { emitter ->
        getUnreadMessagesCount(object : CallbackListener <Long?> {
            override fun onSuccess(result: Long?) {
                return emitter.onSuccess(result ?: 0)
            }

            override fun onError(errorInfo: ErrorInfo) {
                errorInfo.message?.let { message: String ->
                    Timber.w(Exception (message))
                } ?: run {
                    val errorMessage = "getUnreadMessageCount failed for $this@unreadMessagesCount"
                    val errorObject = Exception (errorMessage)
                    Timber.w(errorObject)
                }
                return emitter.onSuccess(0)
            }
        })
    }
}

/**
 * blockingGet blocks the calling thread until the SDK callback answers. Any exception counts as no
 * unread messages.
 */
val Conversation.hasUnreadMessages: Boolean
    get() = try {
        (getUnreadMessagesCount().blockingGet() ?: 0L) > 0L
    } catch (e: Exception) {
        false
    }

/**
 * True as soon as any participant identity contains "al_". If the list cannot be read, it is
 * treated as empty, so the result is false.
 */
val Conversation.hasAlSp: Boolean
    get() {
        val participants = try {
            participantsList
        } catch (error: IllegalStateException) {
            logToCrashlytics(error, "Error getting participant list, conversation not synced")
            emptyList<Participant>()
        } catch (error: Exception) {
            logToCrashlytics(error, "Unknown Error getting participant list")
            emptyList<Participant>()
        }

        participants.forEach {
            if (it.identity.contains("al_")) {
                return true
            }
        }

        return false
    }

/**
 * Returns null whenever the lookup throws, after logging the exception.
 */
fun Conversation.safeGetParticipant(participantIdentity: String): Participant? {
    return try {
        getParticipantByIdentity(participantIdentity)
    } catch (error: IllegalStateException) {
        logToCrashlytics(error, "Error getting participant, conversation not synced")
        null
    } catch (error: Exception) {
        logToCrashlytics(error, "Unknown Error getting participant")
        null
    }
}

/**
 * Same listener rule as `safeGetLastMessages`: the listener is told of errors other than
 * IllegalStateException, but not of IllegalStateException itself.
 */
fun Conversation.safeSetAllMessagesRead(listener: CallbackListener<Long>) {
    try {
        setAllMessagesRead(listener)
    } catch (error: IllegalStateException) {
        logToCrashlytics(error, "Error setting messages to read, conversation not synced")
    } catch (error: Exception) {
        logToCrashlytics(error, "Unknown error setting messages to read")
        listener.onError(ErrorInfo(message = error.toString()))
    }
}

/**
 * Applies the caller's block to a MessageBuilder around `prepareMessage()` and builds it. Returns
 * null if any step throws, so callers must handle a missing message.
 */
fun Conversation.safePrepareMessage(block: MessageBuilder.() -> Unit): Conversation.UnsentMessage? {
    return try {
        MessageBuilder(prepareMessage()).apply(block).build()
    } catch (error: IllegalStateException) {
        logToCrashlytics(error, "Error sending message, conversation not synced")
        null
    } catch (error: Exception) {
        logToCrashlytics(error, "Unknown error sending message, conversation not synced")
        null
    }
}

/**
 * Keeps only the digits of any string containing "al" anywhere, so "al_123" becomes "123". A
 * string with "al" but no digits becomes "".
 */
fun String.maybeExtractAlSpid() = if (contains("al")) this.filter { it.isDigit() } else this

/**
 * If `isAlSp` is false, `spId` is returned unchanged. Otherwise takeUnless gives null and the
 * prefix is added, so "123" becomes "al_123".
 */
val ConversationVO.alPrefixedSpIdOrDefault
    get() = spId.takeUnless { isAlSp } ?: let { "al_$spId" }

/**
 * The prefix check ignores case, so "HY_9" matches.
 */
fun ConversationVO.isHandyPro(): Boolean = spId.startsWith("hy_", ignoreCase = true)
fun String.isHandyPro(): Boolean = startsWith("hy_", ignoreCase = true)

/**
 * Both dates are formatted to day/month/year in the default time zone, so two times on the same
 * calendar day compare equal whatever their hours.
 */
fun Date.isSameDate(dateObjectToCompare: Date): Boolean {
    val df = SimpleDateFormat("dd/MM/yyyy")
    val formattedDate = df.format(this)
    val newFormatDate = df.format(dateObjectToCompare)
    return formattedDate == newFormatDate
}


/**
 * The order of the `when` matters. A date two or three days back shows its weekday name even if it
 * falls in the previous year. For example, 30 December viewed on 1 January shows its weekday, not
 * "Dec 30, …".
 */
fun Date.dayStampInString() : String {
    val today = DateUtils.isToday(this.time)
    val yesterday = isYesterday(this)
    val twoDaysAgo = isTwoDaysAgo(this)
    val threeDaysAgo = isThreeDaysAgo(this)
    val previousYear = isAPreviousYear(this)
    return when {
        today -> "Today"
        yesterday -> "Yesterday"
        twoDaysAgo || threeDaysAgo -> AngiMessagingDateUtility.Util.getInstance().dateUtility.formatDate(this, "EEEE")
        previousYear -> AngiMessagingDateUtility.Util.getInstance().dateUtility.formatDate(this, "MMM d, yyyy")
        else -> AngiMessagingDateUtility.Util.getInstance().dateUtility.formatDate(this, "EEE, MMM d")
    }
}


/**
 * Today shows a clock time such as "3:05 PM". Anything older than three days falls to the numeric
 * "M/d/yy" form.
 */
fun Date.inboxLastMessageDayStamp() : String {
    val today = DateUtils.isToday(this.time)
    val yesterday = isYesterday(this)
    val twoDaysAgo = isTwoDaysAgo(this)
    val threeDaysAgo = isThreeDaysAgo(this)
    return when {
        today -> AngiMessagingDateUtility.Util.getInstance().dateUtility.formatDate(this, "h:mm aa")
        yesterday -> "Yesterday"
        twoDaysAgo || threeDaysAgo -> AngiMessagingDateUtility.Util.getInstance().dateUtility.formatDate(this, "EEEE")
        else -> AngiMessagingDateUtility.Util.getInstance().dateUtility.formatDate(this, "M/d/yy")
    }
}

/**
 * Moves the date forward by 1, 2 or 3 × 86400000 ms and checks whether it lands on the device's
 * current calendar date.
 */
fun isYesterday(date: Date): Boolean = Calendar.getInstance().time.isSameDate(Date (date.time+86400000L))
fun isTwoDaysAgo(date: Date): Boolean = Calendar.getInstance().time.isSameDate(Date (date.time+172800000L))
fun isThreeDaysAgo(date: Date): Boolean = Calendar.getInstance().time.isSameDate(Date (date.time+259200000L))
/**
 * Compares year numbers only, so a date in a future year returns false.
 */
fun isAPreviousYear(date: Date): Boolean {
    val currentYearDate = Calendar.getInstance()
    val simpleDate = SimpleDateFormat("yyyy")
    val currentYear = currentYearDate.get(Calendar.YEAR)
    val givenDate = simpleDate.format(date)
    return currentYear > givenDate.toInt()
}

// Sums the last four characters (digits by value, letters by alphabet position) and takes it modulo 7
internal fun String.calculateIdSumMod() : Int {
    // Example: "ab12" gives a=1, b=2, then 1 and 2, summing to 6, and 6 mod 7 is 6. "xyz9" gives
    // 24+25+26+9 = 84, which leaves 0. Strings shorter than four characters sum every character.
    // Because `mod` takes the sign of 7, the result is always 0 to 6.
    val sum = takeLast(4).lowercase(Locale.ROOT)
        .map { it.digitToIntOrNull() ?: (it.code - 96) }
        .sum()

    return sum.mod(7)
}

/**
 * A null receiver stays null.
 */
internal fun String?.replaceColonsToDashes() = this?.replace(":", "-")

/**
 * Does nothing if the factory instance or its crashlytics is null. The message and the error are
 * each optional and sent independently.
 */
internal fun logToCrashlytics(error: Throwable? = null, message: String? = null) {
    MessagingManagerFactory.getInstance()?.crashlytics?.apply {
        message?.let { log(it) }
        error?.let { recordException(it) }
    }
}

/**
 * Returns true only when a fragment with the tag exists and is a T. The dismiss allows state loss
 * so that it can run after the state is saved.
 */
internal inline fun <reified T: DialogFragment> FragmentManager.dismissIfShowing(tag: String): Boolean {
    return (findFragmentByTag(tag) as? T)?.let { dialog ->
        dialog.dismissAllowingStateLoss()
        true
    } ?: false
}

/**
 * Returns false when nothing has focus or no InputMethodManager is available. Otherwise it passes
 * on the result of `hideSoftInputFromWindow`.
 */
internal fun Activity.hideKeyboard(): Boolean {
    return currentFocus
        ?.windowToken
        ?.let {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(it, 0)
        }
        ?: false
}

/**
 * True only while the fragment is resumed and not being removed.
 */
internal fun Fragment.isViewSafeToAccess(): Boolean = isResumed && !isRemoving
