/*
 * Moves the participant table from schema version 3 to 4 by rebuilding it. The migration creates a
 * seven-column table keyed on sid, copies every row with unchanged column names, drops the old
 * table and renames the new one into its place, then runs the Migrate3to4 spec's post-migrate
 * hook. Each statement is routed through SQLiteInstrumentation or plain execSQL, depending on the
 * type of the handle.
 */
package com.obridex.androidmessaging.v2.core.data.cache;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
final class AngiMessagingDatabase_AutoMigration_3_4_Impl extends Migration {
  private final AutoMigrationSpec callback = new AngiMessagingDataBaseMigrations.Migrate3to4();

  public AngiMessagingDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    final boolean _isSQLiteDatabase = (Object) db instanceof SQLiteDatabase;
    if (!_isSQLiteDatabase) {
      // Only the last-read index and timestamp may hold null; a null in any other copied column
      // would make the INSERT below fail.
      db.execSQL("CREATE TABLE IF NOT EXISTS `_new_participant` (`sid` TEXT NOT NULL, `identity` TEXT NOT NULL, `conversation_sid` TEXT NOT NULL, `friendly_name` TEXT NOT NULL, `last_read_message_index` INTEGER, `last_read_timestamp` TEXT, `is_typing` INTEGER NOT NULL, PRIMARY KEY(`sid`))");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `_new_participant` (`sid` TEXT NOT NULL, `identity` TEXT NOT NULL, `conversation_sid` TEXT NOT NULL, `friendly_name` TEXT NOT NULL, `last_read_message_index` INTEGER, `last_read_timestamp` TEXT, `is_typing` INTEGER NOT NULL, PRIMARY KEY(`sid`))");
    }
    if (!_isSQLiteDatabase) {
      // Reads from `participant`, the name given to this table by the version 2 to 3 migration, so
      // this step assumes that migration has already run.
      db.execSQL("INSERT INTO `_new_participant` (`sid`,`identity`,`conversation_sid`,`friendly_name`,`last_read_message_index`,`last_read_timestamp`,`is_typing`) SELECT `sid`,`identity`,`conversation_sid`,`friendly_name`,`last_read_message_index`,`last_read_timestamp`,`is_typing` FROM `participant`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT INTO `_new_participant` (`sid`,`identity`,`conversation_sid`,`friendly_name`,`last_read_message_index`,`last_read_timestamp`,`is_typing`) SELECT `sid`,`identity`,`conversation_sid`,`friendly_name`,`last_read_message_index`,`last_read_timestamp`,`is_typing` FROM `participant`");
    }
    if (!_isSQLiteDatabase) {
      // Runs only after the copy has finished, so no rows are lost when the old table is dropped.
      db.execSQL("DROP TABLE `participant`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE `participant`");
    }
    if (!_isSQLiteDatabase) {
      db.execSQL("ALTER TABLE `_new_participant` RENAME TO `participant`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "ALTER TABLE `_new_participant` RENAME TO `participant`");
    }
    // Called after the rename, so the hook sees the final participant table.
    callback.onPostMigrate(db);
  }
}
