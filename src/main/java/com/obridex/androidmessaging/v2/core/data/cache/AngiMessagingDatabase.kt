/*
 * Defines the Room database over the conversation, message and participant tables, plus a factory
 * that opens it by file name. Room generates the DAO accessors and runs the declared
 * auto-migrations when it opens an older file.
 */
package com.obridex.androidmessaging.v2.core.data.cache

import android.content.Context

import androidx.annotation.VisibleForTesting
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao
import com.obridex.androidmessaging.v2.core.data.cache.dao.MessagesDao
import com.obridex.androidmessaging.v2.core.data.cache.dao.ParticipantsDao
import com.obridex.androidmessaging.v2.core.data.cache.entity.ConversationEntity
import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity
import com.obridex.androidmessaging.v2.core.data.cache.entity.ParticipantEntity

/**
 * Auto-migrations need exported schemas for every version, and each of the steps 1→2→3→4 has an
 * entry here. Raising version without adding the next step leaves Room no upgrade path.
 */
@Database(
  entities = [ConversationEntity::class, MessageEntity::class, ParticipantEntity::class],
  version = 4,
  exportSchema = true,
  autoMigrations = [
    AutoMigration(from = 1, to = 2, AngiMessagingDataBaseMigrations.Migrate1to2::class),
    AutoMigration(from = 2, to = 3, AngiMessagingDataBaseMigrations.Migrate2to3::class),
    AutoMigration(from = 3, to = 4, AngiMessagingDataBaseMigrations.Migrate3to4::class),
  ]
)
abstract class AngiMessagingDatabase : RoomDatabase() {

  companion object Factory {
    /**
     * This is the on-disk file name, so a different value opens a separate, empty database.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    const val ROOM_DB_NAME = "angi-messaging-db"

    /**
     * Each call builds a new instance. No destructive fallback is set, so upgrades depend entirely
     * on the migrations declared above.
     */
    fun create(context: Context): AngiMessagingDatabase {

      return Room.databaseBuilder(
        context,
        AngiMessagingDatabase::class.java,
        AngiMessagingDatabase.ROOM_DB_NAME
      ).build()
    }
  }

  abstract fun conversationsDao(): ConversationsDao
  abstract fun messagesDao(): MessagesDao
  abstract fun participantsDao(): ParticipantsDao
}
