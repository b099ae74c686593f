/*
 * Migrates the database from schema version 4 to 5 by rebuilding the conversation table. It
 * creates a new table with the target schema and copies all thirteen columns across from the old
 * table. It then drops the old table, renames the new one into its place and runs the spec's
 * post-migrate hook. Each statement goes through SQLiteInstrumentation when the handle is a
 * framework SQLiteDatabase, and straight to execSQL otherwise.
 */
package com.obridex.androidmessaging.persistence;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@SuppressWarnings({"unchecked", "deprecation"})
class HAMessagingDatabase_AutoMigration_4_5_Impl extends Migration {
  // Spec whose onPostMigrate runs after the table swap; it is built in the constructor, not looked
  // up from the spec map that getAutoMigrations receives.
  private final AutoMigrationSpec callback;

  public HAMessagingDatabase_AutoMigration_4_5_Impl() {
    // Room runs this migration only when it opens a file at version 4 while version 5 is expected.
    super(4, 5);
    this.callback = new RoomMigrations.Migrate4to5();
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    // Framework databases are routed through the New Relic instrumentation.
    final boolean _isSqliteDatabase;
    // The cast through Object lets instanceof compile, because SQLiteDatabase is a final class
    // that does not implement this interface; the flag is computed once and reused for all four
    // statements.
    _isSqliteDatabase = (Object) db instanceof SQLiteDatabase;
    if (!_isSqliteDatabase) {
      // The target schema makes sid the primary key and leaves only the two date columns nullable.
      db.execSQL("CREATE TABLE IF NOT EXISTS `_new_conversation` (`sid` TEXT NOT NULL, `spId` TEXT NOT NULL, `consumerId` TEXT NOT NULL, `friendlyName` TEXT NOT NULL, `uniqueName` TEXT NOT NULL, `messagesCount` INTEGER NOT NULL, `unreadMessagesCount` INTEGER NOT NULL, `unreadMessageText` TEXT NOT NULL, `otherMemberName` TEXT NOT NULL, `isAlSp` INTEGER NOT NULL, `lastUnreadMessageDate` INTEGER, `lastMessageText` TEXT NOT NULL, `lastMessageDate` INTEGER, PRIMARY KEY(`sid`))");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `_new_conversation` (`sid` TEXT NOT NULL, `spId` TEXT NOT NULL, `consumerId` TEXT NOT NULL, `friendlyName` TEXT NOT NULL, `uniqueName` TEXT NOT NULL, `messagesCount` INTEGER NOT NULL, `unreadMessagesCount` INTEGER NOT NULL, `unreadMessageText` TEXT NOT NULL, `otherMemberName` TEXT NOT NULL, `isAlSp` INTEGER NOT NULL, `lastUnreadMessageDate` INTEGER, `lastMessageText` TEXT NOT NULL, `lastMessageDate` INTEGER, PRIMARY KEY(`sid`))");
    }
    if (!_isSqliteDatabase) {
      // Columns are paired by position, so the INSERT list and the SELECT list must keep the same
      // order; a NULL in any column that is now NOT NULL makes this statement fail.
      db.execSQL("INSERT INTO `_new_conversation` (`consumerId`,`unreadMessagesCount`,`lastMessageText`,`unreadMessageText`,`spId`,`sid`,`isAlSp`,`uniqueName`,`lastMessageDate`,`lastUnreadMessageDate`,`messagesCount`,`otherMemberName`,`friendlyName`) SELECT `consumerId`,`unreadMessagesCount`,`lastMessageText`,`unreadMessageText`,`spId`,`sid`,`isAlSp`,`uniqueName`,`lastMessageDate`,`lastUnreadMessageDate`,`messagesCount`,`otherMemberName`,`friendlyName` FROM `conversation`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT INTO `_new_conversation` (`consumerId`,`unreadMessagesCount`,`lastMessageText`,`unreadMessageText`,`spId`,`sid`,`isAlSp`,`uniqueName`,`lastMessageDate`,`lastUnreadMessageDate`,`messagesCount`,`otherMemberName`,`friendlyName`) SELECT `consumerId`,`unreadMessagesCount`,`lastMessageText`,`unreadMessageText`,`spId`,`sid`,`isAlSp`,`uniqueName`,`lastMessageDate`,`lastUnreadMessageDate`,`messagesCount`,`otherMemberName`,`friendlyName` FROM `conversation`");
    }
    if (!_isSqliteDatabase) {
      // The old table must be gone before the rename, since renaming onto an existing table name
      // fails.
      db.execSQL("DROP TABLE `conversation`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE `conversation`");
    }
    if (!_isSqliteDatabase) {
      db.execSQL("ALTER TABLE `_new_conversation` RENAME TO `conversation`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "ALTER TABLE `_new_conversation` RENAME TO `conversation`");
    }
    // The hook runs after the swap, so it sees the final conversation table.
    callback.onPostMigrate(db);
  }
}
