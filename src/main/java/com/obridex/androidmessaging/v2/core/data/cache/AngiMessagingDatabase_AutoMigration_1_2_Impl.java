/*
 * Moves the message table from schema version 1 to 2 by rebuilding it. The migration creates a new
 * table, copies the rows, drops the old table and renames the new one into its place, then runs
 * the spec's post-migrate hook. Each statement goes through the monitoring agent's
 * SQLiteInstrumentation wrapper when the handle is a framework SQLiteDatabase, and through plain
 * execSQL otherwise.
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
final class AngiMessagingDatabase_AutoMigration_1_2_Impl extends Migration {
  /**
   * The hook runs once, after all schema statements in migrate have finished.
   */
  private final AutoMigrationSpec callback = new AngiMessagingDataBaseMigrations.Migrate1to2();

  public AngiMessagingDatabase_AutoMigration_1_2_Impl() {
    // Room picks this migration only when an on-disk version 1 database must reach version 2.
    super(1, 2);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // The check is done once and reused, so every statement takes the same execution path.
    final boolean _isSQLiteDatabase = (Object) db instanceof SQLiteDatabase;
    if (!_isSQLiteDatabase) {
      // Defines a composite primary key on sid and uuid, so two rows that share both values cannot
      // both be copied in.
      db.execSQL("CREATE TABLE IF NOT EXISTS `_new_v2_message` (`sid` TEXT NOT NULL, `uuid` TEXT NOT NULL, `conversation_sid` TEXT NOT NULL, `participant_sid` TEXT, `type` INTEGER NOT NULL, `author` TEXT NOT NULL, `date_created` INTEGER NOT NULL, `body_text` TEXT, `message_index` INTEGER NOT NULL, `attributes` TEXT NOT NULL, `direction` INTEGER NOT NULL, `send_status` INTEGER NOT NULL, `media_filename` TEXT, `media_type` TEXT, `media_upload_uri` TEXT, PRIMARY KEY(`sid`, `uuid`))");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `_new_v2_message` (`sid` TEXT NOT NULL, `uuid` TEXT NOT NULL, `conversation_sid` TEXT NOT NULL, `participant_sid` TEXT, `type` INTEGER NOT NULL, `author` TEXT NOT NULL, `date_created` INTEGER NOT NULL, `body_text` TEXT, `message_index` INTEGER NOT NULL, `attributes` TEXT NOT NULL, `direction` INTEGER NOT NULL, `send_status` INTEGER NOT NULL, `media_filename` TEXT, `media_type` TEXT, `media_upload_uri` TEXT, PRIMARY KEY(`sid`, `uuid`))");
    }
    if (!_isSQLiteDatabase) {
      // The old column `index` is copied into the new `message_index`; all other columns keep
      // their names. A row holding null in a column now declared NOT NULL would make this INSERT
      // fail.
      db.execSQL("INSERT INTO `_new_v2_message` (`sid`,`uuid`,`conversation_sid`,`participant_sid`,`type`,`author`,`date_created`,`body_text`,`message_index`,`attributes`,`direction`,`send_status`,`media_filename`,`media_type`,`media_upload_uri`) SELECT `sid`,`uuid`,`conversation_sid`,`participant_sid`,`type`,`author`,`date_created`,`body_text`,`index`,`attributes`,`direction`,`send_status`,`media_filename`,`media_type`,`media_upload_uri` FROM `v2_message`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT INTO `_new_v2_message` (`sid`,`uuid`,`conversation_sid`,`participant_sid`,`type`,`author`,`date_created`,`body_text`,`message_index`,`attributes`,`direction`,`send_status`,`media_filename`,`media_type`,`media_upload_uri`) SELECT `sid`,`uuid`,`conversation_sid`,`participant_sid`,`type`,`author`,`date_created`,`body_text`,`index`,`attributes`,`direction`,`send_status`,`media_filename`,`media_type`,`media_upload_uri` FROM `v2_message`");
    }
    if (!_isSQLiteDatabase) {
      // Must follow the copy, because the rows still live only in the old table until the INSERT
      // completes.
      db.execSQL("DROP TABLE `v2_message`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE `v2_message`");
    }
    if (!_isSQLiteDatabase) {
      // The rename comes after the drop because the target name is still taken until the old table
      // is gone.
      db.execSQL("ALTER TABLE `_new_v2_message` RENAME TO `v2_message`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "ALTER TABLE `_new_v2_message` RENAME TO `v2_message`");
    }
    callback.onPostMigrate(db);
  }
}
