/*
 * Holds the schema migrations for the messaging Room database, versions 1 through 5. Each
 * hand-written step is a singleton Migration that runs raw SQL and logs a SQLiteException instead
 * of rethrowing it, so Room carries on to the next step. The `all` array gathers these singletons
 * through reflection for the database builder to register. The last step, 4 to 5, is only a spec
 * that describes a table rename for Room's auto-migration.
 */
package com.obridex.androidmessaging.persistence

import android.database.sqlite.SQLiteException
import androidx.room.RenameTable
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

@Deprecated("Replaced by Messaging V2, will clear out this db and remove in the future")
internal object RoomMigrations {
    // Collects every nested object of this class that is a Migration
    val all: Array<Migration> by lazy {
        // Only nested Kotlin `object` declarations have an objectInstance, so the class
        // Migrate4to5 yields null here and is dropped by mapNotNull.
        val nestedClasses = this::class.nestedClasses

        nestedClasses.mapNotNull {
            // Migrate4to5 would also fail the Migration filter, since it implements
            // AutoMigrationSpec instead.
            it.objectInstance
        }.filterIsInstance<Migration>().toTypedArray()
    }
    object Migrate1to2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                // The empty-string default gives every existing row a value, which the NOT NULL
                // constraint requires when a column is added to a table that already has data.
                database.execSQL("ALTER TABLE `MESSAGE_CHANNEL` ADD COLUMN `lastMessageDuration` TEXT NOT NULL DEFAULT ''")
            } catch (error: SQLiteException) {
                Timber.e("Room migration 1 to 2 failed! $error")
            }
        }
    }
    object Migrate2to3 : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                // The new table omits lastMessageDuration, so copying only the listed columns
                // drops the column added in 1 to 2 and renames MESSAGE_CHANNEL to conversation in
                // one pass.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS " +
                        "`message_channel_temporary` (`sid` TEXT NOT NULL, `spId` TEXT NOT NULL, " +
                        "`consumerId` INTEGER NOT NULL, `friendlyName` TEXT NOT NULL, " +
                        "`uniqueName` TEXT NOT NULL, `messagesCount` INTEGER NOT NULL, " +
                        "`unreadMessagesCount` INTEGER NOT NULL, `unreadMessageText` TEXT NOT NULL, " +
                        "`otherMemberName` TEXT NOT NULL, `enabled` INTEGER NOT NULL, " +
                        "`isAlSp` INTEGER NOT NULL, `userClosed` INTEGER NOT NULL, " +
                        "`lastUnreadMessageDate` INTEGER, `lastMessageText` TEXT NOT NULL, " +
                        "`lastMessageDate` INTEGER, PRIMARY KEY(`sid`))",
                )
                database.execSQL(
                    "INSERT INTO message_channel_temporary " +
                        "(sid, spId, consumerId, friendlyName, uniqueName, messagesCount, " +
                        "unreadMessagesCount, unreadMessageText, otherMemberName, enabled, isAlSp, " +
                        "userClosed, lastUnreadMessageDate, lastMessageText, lastMessageDate)" +
                        " SELECT sid, spId, consumerId, friendlyName, uniqueName, messagesCount, " +
                        "unreadMessagesCount, unreadMessageText, otherMemberName, enabled, isAlSp, " +
                        "userClosed, lastUnreadMessageDate, lastMessageText, " +
                        "lastMessageDate FROM MESSAGE_CHANNEL",
                )
                // The drop must follow the copy, or the rows would be lost before they reach the
                // temporary table.
                database.execSQL("DROP TABLE MESSAGE_CHANNEL")
                database.execSQL(
                    "ALTER TABLE message_channel_temporary RENAME TO `conversation`",
                )
            } catch (error: SQLiteException) {
                Timber.e("Room migration 2 to 3 failed! $error")
            }
        }
    }
    object Migrate3to4 : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            try {
                // SQLite's ALTER TABLE cannot change a column's type, so consumerId moves from
                // INTEGER to TEXT by rebuilding the table. Copied integers get TEXT affinity, so a
                // stored 42 becomes '42'.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `conversation_temporary` (`sid` TEXT NOT NULL, " +
                        "`spId` TEXT NOT NULL, `consumerId` TEXT NOT NULL, " +
                        "`friendlyName` TEXT NOT NULL, `uniqueName` TEXT NOT NULL, " +
                        "`messagesCount` INTEGER NOT NULL, `unreadMessagesCount` INTEGER NOT NULL, " +
                        "`unreadMessageText` TEXT NOT NULL, `otherMemberName` TEXT NOT NULL, " +
                        "`enabled` INTEGER NOT NULL, `isAlSp` INTEGER NOT NULL, " +
                        "`userClosed` INTEGER NOT NULL, " +
                        "`lastUnreadMessageDate` INTEGER, `lastMessageText` TEXT NOT NULL, " +
                        "`lastMessageDate` INTEGER, PRIMARY KEY(`sid`))",
                )
                database.execSQL(
                    "INSERT INTO conversation_temporary " +
                        "(sid, spId, consumerId, friendlyName, uniqueName, messagesCount, " +
                        "unreadMessagesCount, unreadMessageText, otherMemberName, enabled, isAlSp, " +
                        "userClosed, lastUnreadMessageDate, lastMessageText, lastMessageDate)" +
                        " SELECT sid, spId, consumerId, friendlyName, uniqueName, messagesCount, " +
                        "unreadMessagesCount, unreadMessageText, otherMemberName, enabled, isAlSp, " +
                        "userClosed, lastUnreadMessageDate, lastMessageText, " +
                        "lastMessageDate FROM `conversation`",
                )
                // The old table has to be dropped before the rename, because the temporary table
                // takes the same name, conversation.
                database.execSQL("DROP TABLE conversation")
                database.execSQL(
                    "ALTER TABLE conversation_temporary RENAME TO `conversation`",
                )
            } catch (error: SQLiteException) {
                Timber.e("Room migration 3 to 4 failed! $error")
            }
        }
    }
    /**
     * With this annotation, Room's auto-migration treats conversation becoming ha_conversation as
     * a rename that keeps the rows, not as a drop followed by a create.
     */
    @RenameTable(
        fromTableName = "conversation",
        toTableName = "ha_conversation",
    )
    class Migrate4to5 : AutoMigrationSpec
}
