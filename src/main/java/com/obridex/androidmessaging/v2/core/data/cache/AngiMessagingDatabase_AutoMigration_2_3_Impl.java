/*
 * Moves the database from schema version 2 to 3 by dropping the v2_ prefix from the three table
 * names. The message and participant tables only need a rename. The conversation table is rebuilt
 * with the same fourteen columns under the new name, and then it gets a composite index on
 * consumer and pro ids. The post-migrate hook of the Migrate2to3 spec runs last. As in the other
 * migrations, each statement goes through SQLiteInstrumentation for a framework SQLiteDatabase
 * handle and through plain execSQL otherwise.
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
final class AngiMessagingDatabase_AutoMigration_2_3_Impl extends Migration {
  private final AutoMigrationSpec callback = new AngiMessagingDataBaseMigrations.Migrate2to3();

  public AngiMessagingDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    final boolean _isSQLiteDatabase = (Object) db instanceof SQLiteDatabase;
    if (!_isSQLiteDatabase) {
      // A plain rename keeps every row and column, so this table needs no copy step.
      db.execSQL("ALTER TABLE `v2_message` RENAME TO `message`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "ALTER TABLE `v2_message` RENAME TO `message`");
    }
    if (!_isSQLiteDatabase) {
      db.execSQL("ALTER TABLE `v2_participant` RENAME TO `participant`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "ALTER TABLE `v2_participant` RENAME TO `participant`");
    }
    if (!_isSQLiteDatabase) {
      // Declares sid as the sole primary key, so a duplicate sid among the old rows would make the
      // copy below fail.
      db.execSQL("CREATE TABLE IF NOT EXISTS `_new_conversation` (`sid` TEXT NOT NULL, `consumer_id` TEXT NOT NULL, `pro_id` TEXT NOT NULL, `attributes` TEXT NOT NULL, `unique_name` TEXT NOT NULL, `date_updated` INTEGER NOT NULL, `date_created` INTEGER NOT NULL, `last_message_date` INTEGER NOT NULL, `last_message_text` TEXT NOT NULL, `last_message_send_status` INTEGER NOT NULL, `created_by` TEXT NOT NULL, `participants_count` INTEGER NOT NULL, `messages_count` INTEGER NOT NULL, `unread_messages_count` INTEGER NOT NULL, PRIMARY KEY(`sid`))");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `_new_conversation` (`sid` TEXT NOT NULL, `consumer_id` TEXT NOT NULL, `pro_id` TEXT NOT NULL, `attributes` TEXT NOT NULL, `unique_name` TEXT NOT NULL, `date_updated` INTEGER NOT NULL, `date_created` INTEGER NOT NULL, `last_message_date` INTEGER NOT NULL, `last_message_text` TEXT NOT NULL, `last_message_send_status` INTEGER NOT NULL, `created_by` TEXT NOT NULL, `participants_count` INTEGER NOT NULL, `messages_count` INTEGER NOT NULL, `unread_messages_count` INTEGER NOT NULL, PRIMARY KEY(`sid`))");
    }
    if (!_isSQLiteDatabase) {
      // Every column is copied under the same name, so the rebuild changes only the table
      // definition, not any column name or value.
      db.execSQL("INSERT INTO `_new_conversation` (`sid`,`consumer_id`,`pro_id`,`attributes`,`unique_name`,`date_updated`,`date_created`,`last_message_date`,`last_message_text`,`last_message_send_status`,`created_by`,`participants_count`,`messages_count`,`unread_messages_count`) SELECT `sid`,`consumer_id`,`pro_id`,`attributes`,`unique_name`,`date_updated`,`date_created`,`last_message_date`,`last_message_text`,`last_message_send_status`,`created_by`,`participants_count`,`messages_count`,`unread_messages_count` FROM `v2_conversation`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT INTO `_new_conversation` (`sid`,`consumer_id`,`pro_id`,`attributes`,`unique_name`,`date_updated`,`date_created`,`last_message_date`,`last_message_text`,`last_message_send_status`,`created_by`,`participants_count`,`messages_count`,`unread_messages_count`) SELECT `sid`,`consumer_id`,`pro_id`,`attributes`,`unique_name`,`date_updated`,`date_created`,`last_message_date`,`last_message_text`,`last_message_send_status`,`created_by`,`participants_count`,`messages_count`,`unread_messages_count` FROM `v2_conversation`");
    }
    if (!_isSQLiteDatabase) {
      // Drops the old table only after its rows have been copied into the new one.
      db.execSQL("DROP TABLE `v2_conversation`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE `v2_conversation`");
    }
    if (!_isSQLiteDatabase) {
      // The rebuilt table is given its final name directly; nothing else holds the name
      // conversation at this point.
      db.execSQL("ALTER TABLE `_new_conversation` RENAME TO `conversation`");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "ALTER TABLE `_new_conversation` RENAME TO `conversation`");
    }
    if (!_isSQLiteDatabase) {
      // Created after the rename so the index is attached to the table's final name; IF NOT EXISTS
      // makes a repeat of this statement a no-op.
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_conversation_consumer_id_pro_id` ON `conversation` (`consumer_id`, `pro_id`)");
    } else {
      SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE INDEX IF NOT EXISTS `index_conversation_consumer_id_pro_id` ON `conversation` (`consumer_id`, `pro_id`)");
    }
    // Runs only after all renames, the rebuild and the index have been applied.
    callback.onPostMigrate(db);
  }
}
