/*
 * Room's concrete database for the messaging cache, backed by SQLite with three tables:
 * conversation, message and participant. createOpenHelper builds a RoomOpenHelper whose delegate
 * creates, drops, validates and opens the schema at version 4, and getAutoMigrations supplies the
 * steps from 1 to 4. createInvalidationTracker lists the same three tables so that observers hear
 * about changes to them. The three DAO getters lazily build one DAO per database instance, and
 * every DAO receives this object. Each SQL statement goes through SQLiteInstrumentation.execSQL
 * when the open database is a framework SQLiteDatabase, and through the support interface
 * otherwise.
 */
package com.obridex.androidmessaging.v2.core.data.cache;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao;
import com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao_Impl;
import com.obridex.androidmessaging.v2.core.data.cache.dao.MessagesDao;
import com.obridex.androidmessaging.v2.core.data.cache.dao.MessagesDao_Impl;
import com.obridex.androidmessaging.v2.core.data.cache.dao.ParticipantsDao;
import com.obridex.androidmessaging.v2.core.data.cache.dao.ParticipantsDao_Impl;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the abstract DAO getters and the Room lifecycle hooks of AngiMessagingDatabase. The
 * schema strings in createAllTables and the TableInfo values in onValidateSchema describe the same
 * tables, so a change to one must be made in the other.
 */
@SuppressWarnings("unchecked")
@Instrumented
public final class AngiMessagingDatabase_Impl extends AngiMessagingDatabase {
  /**
   * Created lazily in conversationsDao(). The field is volatile so that the unlocked null check
   * there sees a fully built instance once another thread has published it.
   */
  private volatile ConversationsDao _conversationsDao;

  /**
   * Created lazily in messagesDao() under the same volatile, double-checked rule as
   * _conversationsDao.
   */
  private volatile MessagesDao _messagesDao;

  /**
   * Created lazily in participantsDao() under the same volatile, double-checked rule as
   * _conversationsDao.
   */
  private volatile ParticipantsDao _participantsDao;

  /**
   * Deletes every row from the three tables in a single transaction, then checkpoints the
   * write-ahead log and compacts the file. It must run off the main thread.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, so the deletes and the VACUUM cannot block the UI.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share this transaction. If any of them throws, setTransactionSuccessful
      // is never reached, endTransaction rolls back, and no table is left half cleared.
      super.beginTransaction();
      // The support database is cast through Object because it is an interface. When the runtime
      // object is a framework SQLiteDatabase, the statement is routed through
      // SQLiteInstrumentation; otherwise it runs directly on the support interface.
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `conversation`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `conversation`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `message`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `message`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `participant`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `participant`");
      }
      super.setTransactionSuccessful();
    } finally {
      // Runs whether the deletes succeeded or failed, so the transaction opened above is always
      // closed.
      super.endTransaction();
      // A FULL checkpoint copies the logged changes into the main database file before VACUUM
      // runs. The returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller still holds an outer
      // transaction, the compaction is skipped and only the deletes and the checkpoint take
      // effect.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  /**
   * Room watches exactly these three tables for invalidation. Both maps are empty because the
   * schema has no shadow tables and no views.
   */
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "conversation","message","participant");
  }

  /**
   * Builds the open helper from the caller's configuration. The RoomOpenHelper delegate below
   * creates or validates the schema on open, and the platform helper factory from config produces
   * the final SupportSQLiteOpenHelper with the same context and file name.
   */
  @Override
  @NonNull
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate declares schema version 4, which is the target of the last entry in
    // getAutoMigrations.
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(config, new androidx.room.RoomOpenHelper.Delegate(4) {
      // Runs when a new database file is created. The table definitions here must match the
      // TableInfo values checked in onValidateSchema.
      @Override
      public void createAllTables(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`sid` TEXT NOT NULL, `consumer_id` TEXT NOT NULL, `pro_id` TEXT NOT NULL, `attributes` TEXT NOT NULL, `unique_name` TEXT NOT NULL, `date_updated` INTEGER NOT NULL, `date_created` INTEGER NOT NULL, `last_message_date` INTEGER NOT NULL, `last_message_text` TEXT NOT NULL, `last_message_send_status` INTEGER NOT NULL, `created_by` TEXT NOT NULL, `participants_count` INTEGER NOT NULL, `messages_count` INTEGER NOT NULL, `unread_messages_count` INTEGER NOT NULL, PRIMARY KEY(`sid`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `conversation` (`sid` TEXT NOT NULL, `consumer_id` TEXT NOT NULL, `pro_id` TEXT NOT NULL, `attributes` TEXT NOT NULL, `unique_name` TEXT NOT NULL, `date_updated` INTEGER NOT NULL, `date_created` INTEGER NOT NULL, `last_message_date` INTEGER NOT NULL, `last_message_text` TEXT NOT NULL, `last_message_send_status` INTEGER NOT NULL, `created_by` TEXT NOT NULL, `participants_count` INTEGER NOT NULL, `messages_count` INTEGER NOT NULL, `unread_messages_count` INTEGER NOT NULL, PRIMARY KEY(`sid`))");
        }
        // A composite index on consumer_id then pro_id. It serves lookups that filter on
        // consumer_id alone or on both columns together, but not on pro_id alone.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("CREATE INDEX IF NOT EXISTS `index_conversation_consumer_id_pro_id` ON `conversation` (`consumer_id`, `pro_id`)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE INDEX IF NOT EXISTS `index_conversation_consumer_id_pro_id` ON `conversation` (`consumer_id`, `pro_id`)");
        }
        // The message key is the pair (sid, uuid), so two rows may share a sid as long as their
        // uuid values differ. participant_sid, body_text and the three media columns may be null.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`sid` TEXT NOT NULL, `uuid` TEXT NOT NULL, `conversation_sid` TEXT NOT NULL, `participant_sid` TEXT, `type` INTEGER NOT NULL, `author` TEXT NOT NULL, `date_created` INTEGER NOT NULL, `body_text` TEXT, `message_index` INTEGER NOT NULL, `attributes` TEXT NOT NULL, `direction` INTEGER NOT NULL, `send_status` INTEGER NOT NULL, `media_filename` TEXT, `media_type` TEXT, `media_upload_uri` TEXT, PRIMARY KEY(`sid`, `uuid`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `message` (`sid` TEXT NOT NULL, `uuid` TEXT NOT NULL, `conversation_sid` TEXT NOT NULL, `participant_sid` TEXT, `type` INTEGER NOT NULL, `author` TEXT NOT NULL, `date_created` INTEGER NOT NULL, `body_text` TEXT, `message_index` INTEGER NOT NULL, `attributes` TEXT NOT NULL, `direction` INTEGER NOT NULL, `send_status` INTEGER NOT NULL, `media_filename` TEXT, `media_type` TEXT, `media_upload_uri` TEXT, PRIMARY KEY(`sid`, `uuid`))");
        }
        // In this table, last_read_message_index and last_read_timestamp are the only columns that
        // may be null. is_typing is stored as an INTEGER.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("CREATE TABLE IF NOT EXISTS `participant` (`sid` TEXT NOT NULL, `identity` TEXT NOT NULL, `conversation_sid` TEXT NOT NULL, `friendly_name` TEXT NOT NULL, `last_read_message_index` INTEGER, `last_read_timestamp` TEXT, `is_typing` INTEGER NOT NULL, PRIMARY KEY(`sid`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `participant` (`sid` TEXT NOT NULL, `identity` TEXT NOT NULL, `conversation_sid` TEXT NOT NULL, `friendly_name` TEXT NOT NULL, `last_read_message_index` INTEGER, `last_read_timestamp` TEXT, `is_typing` INTEGER NOT NULL, PRIMARY KEY(`sid`))");
        }
        // Room keeps the schema identity in room_master_table and compares it on later opens.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        // INSERT OR REPLACE on a fixed id keeps a single row. This identity string is the same as
        // the first hash passed to the RoomOpenHelper constructor below, so the two must change
        // together.
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b9de5bee9b9a2edc9686bda6263aaf7')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b9de5bee9b9a2edc9686bda6263aaf7')");
        }
      }

      // Used for destructive migration. The three tables are dropped, and then any
      // onDestructiveMigration callbacks registered on the database are notified.
      @Override
      public void dropAllTables(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("DROP TABLE IF EXISTS `conversation`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `conversation`");
        }
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("DROP TABLE IF EXISTS `message`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `message`");
        }
        if (!((Object) db instanceof SQLiteDatabase)) {
          db.execSQL("DROP TABLE IF EXISTS `participant`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `participant`");
        }
        // mCallbacks comes from the superclass and may be null when no callbacks were added, so it
        // is checked before the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Forwards creation of a new file to each registered callback, after Room has run
      // createAllTables.
      @Override
      public void onCreate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // mDatabase is stored and the invalidation tracker is set up before the user callbacks run,
      // so a callback that queries or observes tables in onOpen finds the tracker ready.
      @Override
      public void onOpen(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Removes the triggers that keep FTS tables in sync before any migration step runs, so the
      // steps work on tables without those triggers.
      @Override
      public void onPreMigrate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
      }

      // Compares the expected shape of each table with what TableInfo.read finds in the file. The
      // check stops at the first table that differs, so later tables are not checked once one
      // fails.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<String, TableInfo.Column>(14);
        // In each Column, the boolean marks NOT NULL, and the following number is the column's
        // position in the primary key, where 0 means not in the key. conversation has a one-column
        // key on sid.
        _columnsConversation.put("sid", new TableInfo.Column("sid", "TEXT", true, 1, null, 1));
        _columnsConversation.put("consumer_id", new TableInfo.Column("consumer_id", "TEXT", true, 0, null, 1));
        _columnsConversation.put("pro_id", new TableInfo.Column("pro_id", "TEXT", true, 0, null, 1));
        _columnsConversation.put("attributes", new TableInfo.Column("attributes", "TEXT", true, 0, null, 1));
        _columnsConversation.put("unique_name", new TableInfo.Column("unique_name", "TEXT", true, 0, null, 1));
        _columnsConversation.put("date_updated", new TableInfo.Column("date_updated", "INTEGER", true, 0, null, 1));
        _columnsConversation.put("date_created", new TableInfo.Column("date_created", "INTEGER", true, 0, null, 1));
        _columnsConversation.put("last_message_date", new TableInfo.Column("last_message_date", "INTEGER", true, 0, null, 1));
        _columnsConversation.put("last_message_text", new TableInfo.Column("last_message_text", "TEXT", true, 0, null, 1));
        _columnsConversation.put("last_message_send_status", new TableInfo.Column("last_message_send_status", "INTEGER", true, 0, null, 1));
        _columnsConversation.put("created_by", new TableInfo.Column("created_by", "TEXT", true, 0, null, 1));
        _columnsConversation.put("participants_count", new TableInfo.Column("participants_count", "INTEGER", true, 0, null, 1));
        _columnsConversation.put("messages_count", new TableInfo.Column("messages_count", "INTEGER", true, 0, null, 1));
        _columnsConversation.put("unread_messages_count", new TableInfo.Column("unread_messages_count", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversation = new HashSet<TableInfo.Index>(1);
        // The index must match by name, by uniqueness (false) and by column order. An index on
        // (pro_id, consumer_id) would count as a mismatch.
        _indicesConversation.add(new TableInfo.Index("index_conversation_consumer_id_pro_id", false, Arrays.<String>asList("consumer_id", "pro_id"), Arrays.<String>asList("ASC", "ASC")));
        final TableInfo _infoConversation = new TableInfo("conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
        final TableInfo _existingConversation = TableInfo.read(db, "conversation");
        // On a mismatch, a failed result carries the expected and found descriptions. For example,
        // a conversation table missing unread_messages_count prints as Found without that column.
        if (!_infoConversation.equals(_existingConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "conversation(com.obridex.androidmessaging.v2.core.data.cache.entity.ConversationEntity).\n"
                  + " Expected:\n" + _infoConversation + "\n"
                  + " Found:\n" + _existingConversation);
        }
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(15);
        // sid sits at key position 1 and uuid at position 2, matching PRIMARY KEY(`sid`, `uuid`).
        // Swapping the positions would fail validation against a table built by createAllTables.
        _columnsMessage.put("sid", new TableInfo.Column("sid", "TEXT", true, 1, null, 1));
        _columnsMessage.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 2, null, 1));
        _columnsMessage.put("conversation_sid", new TableInfo.Column("conversation_sid", "TEXT", true, 0, null, 1));
        // participant_sid is expected to be nullable (false), which matches the missing NOT NULL
        // in the CREATE statement. A NOT NULL column in the file would count as a mismatch.
        _columnsMessage.put("participant_sid", new TableInfo.Column("participant_sid", "TEXT", false, 0, null, 1));
        _columnsMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, 1));
        _columnsMessage.put("date_created", new TableInfo.Column("date_created", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("body_text", new TableInfo.Column("body_text", "TEXT", false, 0, null, 1));
        _columnsMessage.put("message_index", new TableInfo.Column("message_index", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("attributes", new TableInfo.Column("attributes", "TEXT", true, 0, null, 1));
        _columnsMessage.put("direction", new TableInfo.Column("direction", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("send_status", new TableInfo.Column("send_status", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("media_filename", new TableInfo.Column("media_filename", "TEXT", false, 0, null, 1));
        _columnsMessage.put("media_type", new TableInfo.Column("media_type", "TEXT", false, 0, null, 1));
        _columnsMessage.put("media_upload_uri", new TableInfo.Column("media_upload_uri", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        // No index is expected on message, so an index added to the file outside Room would make
        // validation fail.
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(db, "message");
        if (!_infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "message(com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsParticipant = new HashMap<String, TableInfo.Column>(7);
        _columnsParticipant.put("sid", new TableInfo.Column("sid", "TEXT", true, 1, null, 1));
        _columnsParticipant.put("identity", new TableInfo.Column("identity", "TEXT", true, 0, null, 1));
        _columnsParticipant.put("conversation_sid", new TableInfo.Column("conversation_sid", "TEXT", true, 0, null, 1));
        _columnsParticipant.put("friendly_name", new TableInfo.Column("friendly_name", "TEXT", true, 0, null, 1));
        // last_read_message_index and last_read_timestamp are the only nullable columns expected
        // here, matching the participant CREATE statement.
        _columnsParticipant.put("last_read_message_index", new TableInfo.Column("last_read_message_index", "INTEGER", false, 0, null, 1));
        _columnsParticipant.put("last_read_timestamp", new TableInfo.Column("last_read_timestamp", "TEXT", false, 0, null, 1));
        _columnsParticipant.put("is_typing", new TableInfo.Column("is_typing", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParticipant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParticipant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParticipant = new TableInfo("participant", _columnsParticipant, _foreignKeysParticipant, _indicesParticipant);
        final TableInfo _existingParticipant = TableInfo.read(db, "participant");
        if (!_infoParticipant.equals(_existingParticipant)) {
          return new RoomOpenHelper.ValidationResult(false, "participant(com.obridex.androidmessaging.v2.core.data.cache.entity.ParticipantEntity).\n"
                  + " Expected:\n" + _infoParticipant + "\n"
                  + " Found:\n" + _existingParticipant);
        }
        // This point is reached only after all three tables match, and it lets the open continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2b9de5bee9b9a2edc9686bda6263aaf7", "2e0cf4ce04770de15a0c98f82b576f56");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the schema steps in order, 1→2, 2→3 and 3→4. Room chains them to bring an older file up
   * to version 4, and the spec map is not consulted because none of the steps needs one.
   */
  @Override
  @NonNull
  public List<androidx.room.migration.Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    final List<androidx.room.migration.Migration> _autoMigrations = new ArrayList<androidx.room.migration.Migration>();
    // Each step's from and to versions must link with the next, or an upgrade from version 1 has
    // no path to 4.
    _autoMigrations.add(new AngiMessagingDatabase_AutoMigration_1_2_Impl());
    _autoMigrations.add(new AngiMessagingDatabase_AutoMigration_2_3_Impl());
    _autoMigrations.add(new AngiMessagingDatabase_AutoMigration_3_4_Impl());
    return _autoMigrations;
  }

  /**
   * Returns an empty set, because none of the auto-migrations above needs an AutoMigrationSpec to
   * be supplied at build time.
   */
  @Override
  @NonNull
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation declares. This lets the
   * builder check that the needed type converters were supplied.
   */
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConversationsDao.class, ConversationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessagesDao.class, MessagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParticipantsDao.class, ParticipantsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking: the unlocked read returns an existing DAO cheaply, and the check
   * inside synchronized(this) makes sure that two threads racing on first use still share one
   * instance.
   */
  @Override
  public ConversationsDao conversationsDao() {
    if (_conversationsDao != null) {
      return _conversationsDao;
    } else {
      synchronized(this) {
        if(_conversationsDao == null) {
          // The DAO keeps a reference to this database, so it shares the helper, transactions and
          // invalidation tracker set up here.
          _conversationsDao = new ConversationsDao_Impl(this);
        }
        return _conversationsDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation as conversationsDao(), locking on the same monitor.
   */
  @Override
  public MessagesDao messagesDao() {
    if (_messagesDao != null) {
      return _messagesDao;
    } else {
      synchronized(this) {
        if(_messagesDao == null) {
          _messagesDao = new MessagesDao_Impl(this);
        }
        return _messagesDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation as conversationsDao(). All three getters lock on this, so
   * first use of one DAO briefly blocks first use of another.
   */
  @Override
  public ParticipantsDao participantsDao() {
    if (_participantsDao != null) {
      return _participantsDao;
    } else {
      synchronized(this) {
        if(_participantsDao == null) {
          _participantsDao = new ParticipantsDao_Impl(this);
        }
        return _participantsDao;
      }
    }
  }
}
