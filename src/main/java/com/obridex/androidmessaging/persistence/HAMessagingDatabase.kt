package com.obridex.androidmessaging.persistence

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.obridex.androidmessaging.model.ConversationVO
import com.obridex.androidmessaging.persistence.dao.ConversationDao

/**
 * Raising the version needs a migration path from every older version, or the destructive fallback
 * below drops all stored conversations.
 */
@Database(
    entities = [
        ConversationVO::class
    ],
    version = 5,
)
@Deprecated("Replaced by Messaging V2, will clear out this db and remove in the future")
internal abstract class HAMessagingDatabase : RoomDatabase() {
    abstract fun conversationDao(): ConversationDao

    companion object {
        // Singleton prevents multiple instances of database opening at the
        // same time.
        @Volatile private var INSTANCE: HAMessagingDatabase? = null

        const val ROOM_DB_NAME = "hamessaging-db"

        fun getInstance(context: Context): HAMessagingDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context,
                HAMessagingDatabase::class.java,
                ROOM_DB_NAME,
            ).addMigrations(*RoomMigrations.all)
                // Room will nuke the database completely and create
                // fresh tables in the following edge cases:
                // 1. We downgrade the database version code
                // 2. No migration path exists to the current version code
                .fallbackToDestructiveMigration()
                .fallbackToDestructiveMigrationOnDowngrade()
                // TODO: Handle operations on a separate thread from the main thread
                .allowMainThreadQueries()
                .build()
    }
}
