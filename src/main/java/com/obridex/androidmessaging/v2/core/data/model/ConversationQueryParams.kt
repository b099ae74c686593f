/*
 * Names a conversation to look up, either by its sid or by a consumer and pro id pair; both
 * variants are Parcelable.
 */
package com.obridex.androidmessaging.v2.core.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ConversationQueryParams : Parcelable {

    @Parcelize
    data class ConversationSid(val sid: String) : ConversationQueryParams()

    @Parcelize
    data class UserIds(val consumerId: String, val proId: String) : ConversationQueryParams()
}
