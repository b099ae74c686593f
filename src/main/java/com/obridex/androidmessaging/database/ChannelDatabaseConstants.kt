/*
 * Names the MESSAGE_CHANNEL table and its columns. DEFAULT_PROJECTION lists all sixteen column
 * constants in a fixed order for queries. Implementing BaseColumns also brings the _ID and _COUNT
 * names into scope, though the projection leaves them out.
 */
package com.obridex.androidmessaging.database

import android.provider.BaseColumns

@Deprecated("Replaced by Messaging V2, will clear out this db and remove in the future")
object ChannelDatabaseConstants : BaseColumns {
    const val DB_TABLE = "MESSAGE_CHANNEL"
    const val CHANNEL_SID = "CHANNEL_SID"
    const val SP_ID = "MC_SP_ID"
    const val CONSUMER_ID = "MC_CONSUMER_ID"
    const val FRIENDLY_NAME = "FRIENDLY_NAME"
    const val UNIQUE_NAME = "UNIQUE_NAME"
    const val MESSAGES_COUNT = "MC_MESSAGES_COUNT"
    const val UNREAD_MESSAGES_COUNT = "MC_UNREAD_MESSAGES_COUNT"
    const val UNREAD_MESSAGE_TEXT = "MC_UNREAD_MESSAGE_TEXT"
    const val CONSUMER_NAME = "CONSUMER_NAME"
    const val MC_ENABLED = "MC_ENABLED"
    const val USER_DELETED = "USER_DELETED"
    const val MC_UNREAD_MESSAGE_DATE = "MC_UNREAD_MESSAGE_DATE"
    const val LAST_MESSAGE_TEXT = "MC_LAST_MESSAGE_TEXT"
    /**
     * The stored column string carries the MC_ prefix twice, so queries should go through this
     * constant rather than a typed name.
     */
    const val MC_LAST_MESSAGE_DATE = "MC_MC_LAST_MESSAGE_DATE"
    const val LAST_MESSAGE_DURATION = "LAST_MESSAGE_DURATION"
    const val IS_AL_SP = "IS_AL_SP"

    /**
     * When this array is passed as a query projection, its order fixes the cursor column indices:
     * CHANNEL_SID is index 0 and IS_AL_SP is index 15.
     */
    val DEFAULT_PROJECTION = arrayOf(
        CHANNEL_SID,
        SP_ID,
        CONSUMER_ID,
        FRIENDLY_NAME,
        UNIQUE_NAME,
        MESSAGES_COUNT,
        UNREAD_MESSAGES_COUNT,
        UNREAD_MESSAGE_TEXT,
        CONSUMER_NAME,
        MC_ENABLED,
        USER_DELETED,
        MC_UNREAD_MESSAGE_DATE,
        LAST_MESSAGE_TEXT,
        MC_LAST_MESSAGE_DATE,
        LAST_MESSAGE_DURATION,
        IS_AL_SP
    )
}
