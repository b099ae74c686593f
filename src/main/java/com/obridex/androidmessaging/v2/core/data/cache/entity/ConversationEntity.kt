/*
 * Room entity for the conversation table, one row per sid. The ColumnInfo names are the
 * identifiers used in the DAO SQL, so renaming one needs a schema version bump and a migration.
 */
package com.obridex.androidmessaging.v2.core.data.cache.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The composite index serves lookups by consumer and pro together and, because consumer_id is its
 * leading column, by consumer_id alone.
 */
@Entity(
  tableName = "conversation",
  indices = [
    Index("consumer_id", "pro_id")
  ]
)
data class ConversationEntity(
  @ColumnInfo(name = "sid")
  @PrimaryKey
  val sid: String,
  @ColumnInfo(name = "consumer_id")
  val consumerId: String,
  @ColumnInfo(name = "pro_id")
  val proId: String,
  @ColumnInfo(name = "attributes")
  val attributes: String,
  @ColumnInfo(name = "unique_name")
  val uniqueName: String,
  @ColumnInfo(name = "date_updated")
  val dateUpdated: Long,
  @ColumnInfo(name = "date_created")
  val dateCreated: Long,
  @ColumnInfo(name = "last_message_date")
  val lastMessageDate: Long,
  @ColumnInfo(name = "last_message_text")
  val lastMessageText: String,
  @ColumnInfo(name = "last_message_send_status")
  val lastMessageSendStatus: Int,
  @ColumnInfo(name = "created_by")
  val createdBy: String,
  @ColumnInfo(name = "participants_count")
  val participantsCount: Long,
  @ColumnInfo(name = "messages_count")
  val messagesCount: Long,
  @ColumnInfo(name = "unread_messages_count")
  val unreadMessagesCount: Long,
)
