@file:JvmName("ALPushNotificationExtFuncsKt")

package com.pelvatia.mobile.alpush.internal

import android.content.Intent
import com.pelvatia.mobile.alpush.ALPushLogger
import com.pelvatia.mobile.alpush.ALPushNotification
import com.pelvatia.mobile.alpush.ALPushNotificationType
import com.pelvatia.mobile.alpush.type
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

/**
 * Contains extension functions for working with ALPushNotifications to/from
 * various other data types
 */

private const val INTENT_KEY_NOTIF_TYPE = "com.pelvatia.mobile.alpush.NOTIF_TYPE"
/**
 * Both intent keys are shared by the writer and reader below; renaming either makes intents
 * written under the old name unreadable.
 */
private const val INTENT_KEY_NOTIF_DATA = "com.pelvatia.mobile.alpush.NOTIF_DATA"

private val GSON = Gson()

/**
 * Tries to get a push notification from the intent data, returns null if unsuccessful
 */
fun Intent.toALPushNotificationOrNull(pushTypes: List<ALPushNotificationType>): ALPushNotification? {
    ALPushLogger.log("ALPush: Intent.toALPushNotificationOrNull(): intent.data=${this.extras}")
    val notificationType = this.getStringExtra(INTENT_KEY_NOTIF_TYPE)
    val dataString = this.getStringExtra(INTENT_KEY_NOTIF_DATA)
    return alNotificationFromTypeAndJson(notificationType, dataString, pushTypes)
}

/**
 * Embeds the specified push notification data into an intent that can be supplied as
 * the tap action for the notification.  Inside the activity that this goes to,
 * you can get the notification data back out of the intent using toALPushNotificationOrNull()
 */
fun Intent.setALPushNotification(alPushNotification: ALPushNotification, pushTypes: List<ALPushNotificationType>): Intent {
    // The whole object is serialized, and only its type name is stored beside it, so reading it
    // back needs a pushTypes entry with that typeName.
    val dataJson = GSON.toJson(alPushNotification)
    ALPushLogger.log("ALPush: setALPushNotification(): type=${alPushNotification.type(pushTypes).typeName}, data=$dataJson")
    this.putExtra(INTENT_KEY_NOTIF_TYPE, alPushNotification.type(pushTypes).typeName)
    this.putExtra(INTENT_KEY_NOTIF_DATA, dataJson)
    return this
}

// Keys of the Firebase message data
private const val PUSH_KEY_NOTIF_TYPE = "notType"
/**
 * Keys of the RemoteMessage data map; the payload value is a JSON string.
 */
private const val PUSH_KEY_PAYLOAD = "payload"
private const val PUSH_KEY_TITLE = "twi_title"
private const val PUSH_KEY_BODY = "twi_body"

/**
 * Assumes the underlying message data is JSON
 */
fun RemoteMessage.toALPushNotificationOrNull(pushTypes: List<ALPushNotificationType>): ALPushNotification? {
    // An absent key gives null here, which the shared parser turns into a null result.
    val notificationType = this.data[PUSH_KEY_NOTIF_TYPE] as String?
    val payload = this.data[PUSH_KEY_PAYLOAD] as String?
    return alNotificationFromTypeAndJson(notificationType, payload, pushTypes)
}

/**
 * Title and body come from the data map.
 */
val RemoteMessage.title: String? get() = this.data[PUSH_KEY_TITLE] as String?
val RemoteMessage.body: String? get() = this.data[PUSH_KEY_BODY] as String?

fun alNotificationFromTypeAndJson(notificationType: String?, data: String?, pushTypes: List<ALPushNotificationType>): ALPushNotification? {
    ALPushLogger.log("ALPush: alNotificationFromTypeAndJson(notificationType=$notificationType, data=$data)")
    if (notificationType == null) {
        return null
    }
    if (data == null) {
        return null
    }
    // The first entry with a matching typeName wins if names repeat.
    val type = pushTypes.find { it.typeName == notificationType } ?: return null
    ALPushLogger.log("ALPush: alNotificationFromTypeAndJson(...): Parsed type = $type")
    // A type with a null clazz yields null.
    return type.clazz?.let {
        GSON.fromJsonOrNull(data, it)
    }
}

/**
 * Gson.fromJson but returns null upon parse failure
 */
private fun <T> Gson.fromJsonOrNull(json: String, clazz: Class<T>): T? {
    // Any Throwable from parsing is logged and mapped to null, so bad payloads never propagate.
    return try {
        fromJson(json, clazz)
    } catch (t: Throwable) {
        ALPushLogger.logError("ALPush: Gson.fromJsonOrNull(json=$json, clazz=$clazz): issue parsing json", t)
        null
    }
}
