/*
 * Room database implementation for a single conversation table at schema version 5.
 * createOpenHelper hands the SQLite helper a RoomOpenHelper delegate that creates, drops and
 * validates the table, records an identity hash and forwards lifecycle events to registered
 * callbacks. onOpen stores the handle and starts the invalidation tracker, which watches only
 * conversation. clearAllTables empties the table inside a transaction, getAutoMigrations supplies
 * the 4-to-5 migration, and conversationDao lazily builds one shared DAO. Each SQL statement is
 * routed through SQLiteInstrumentation when the handle is a framework SQLiteDatabase.
 */
package com.obridex.androidmessaging.persistence;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obridex.androidmessaging.persistence.dao.ConversationDao;
import com.obridex.androidmessaging.persistence.dao.ConversationDao_Impl;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HAMessagingDatabase_Impl extends HAMessagingDatabase {
  // volatile so that the unlocked read in conversationDao sees an instance fully published by the
  // locked branch.
  private volatile ConversationDao _conversationDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 5 is the schema version this delegate creates and validates against.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Framework databases are routed through the New Relic instrumentation.
        final boolean _isSqliteDatabase;
        // The cast through Object lets instanceof compile against the final SQLiteDatabase class.
        _isSqliteDatabase = (Object) db instanceof SQLiteDatabase;
        if (!_isSqliteDatabase) {
          // The column definitions match the version-5 table built by the 4-to-5 migration, so new
          // installs and migrated files share one schema, which onValidateSchema then checks.
          db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`sid` TEXT NOT NULL, `spId` TEXT NOT NULL, `consumerId` TEXT NOT NULL, `friendlyName` TEXT NOT NULL, `uniqueName` TEXT NOT NULL, `messagesCount` INTEGER NOT NULL, `unreadMessagesCount` INTEGER NOT NULL, `unreadMessageText` TEXT NOT NULL, `otherMemberName` TEXT NOT NULL, `isAlSp` INTEGER NOT NULL, `lastUnreadMessageDate` INTEGER, `lastMessageText` TEXT NOT NULL, `lastMessageDate` INTEGER, PRIMARY KEY(`sid`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `conversation` (`sid` TEXT NOT NULL, `spId` TEXT NOT NULL, `consumerId` TEXT NOT NULL, `friendlyName` TEXT NOT NULL, `uniqueName` TEXT NOT NULL, `messagesCount` INTEGER NOT NULL, `unreadMessagesCount` INTEGER NOT NULL, `unreadMessageText` TEXT NOT NULL, `otherMemberName` TEXT NOT NULL, `isAlSp` INTEGER NOT NULL, `lastUnreadMessageDate` INTEGER, `lastMessageText` TEXT NOT NULL, `lastMessageDate` INTEGER, PRIMARY KEY(`sid`))");
        }
        if (!_isSqliteDatabase) {
          // Bookkeeping table holding the identity hash that RoomOpenHelper compares on later
          // opens.
          db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!_isSqliteDatabase) {
          // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, however often tables are
          // created.
          db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f82f50ce1435288c6d08ddf1d77a2f7')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f82f50ce1435288c6d08ddf1d77a2f7')");
        }
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        final boolean _isSqliteDatabase;
        _isSqliteDatabase = (Object) db instanceof SQLiteDatabase;
        if (!_isSqliteDatabase) {
          // Only conversation is dropped; room_master_table stays.
          db.execSQL("DROP TABLE IF EXISTS `conversation`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `conversation`");
        }
        // Callbacks hear of the destructive migration after the drop; mCallbacks is null when none
        // were registered, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The handle is stored before tracker setup and callbacks, so both can use the open
        // database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected schema built column by column: true marks NOT NULL and the integer is the
        // primary-key position, 1 for sid and 0 for every other column, mirroring the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<String, TableInfo.Column>(13);
        _columnsConversation.put("sid", new TableInfo.Column("sid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("spId", new TableInfo.Column("spId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("consumerId", new TableInfo.Column("consumerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("friendlyName", new TableInfo.Column("friendlyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("uniqueName", new TableInfo.Column("uniqueName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("messagesCount", new TableInfo.Column("messagesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("unreadMessagesCount", new TableInfo.Column("unreadMessagesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("unreadMessageText", new TableInfo.Column("unreadMessageText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("otherMemberName", new TableInfo.Column("otherMemberName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("isAlSp", new TableInfo.Column("isAlSp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("lastUnreadMessageDate", new TableInfo.Column("lastUnreadMessageDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("lastMessageText", new TableInfo.Column("lastMessageText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("lastMessageDate", new TableInfo.Column("lastMessageDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversation = new TableInfo("conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
        // Reads the table's real columns, foreign keys and indices from the file; for example, a
        // file whose lastMessageDate were NOT NULL would not be equal, and opening would fail with
        // both schemas in the message.
        final TableInfo _existingConversation = TableInfo.read(db, "conversation");
        if (!_infoConversation.equals(_existingConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "conversation(com.obridex.androidmessaging.model.ConversationVO).\n"
                  + " Expected:\n" + _infoConversation + "\n"
                  + " Found:\n" + _existingConversation);
        }
        // A valid result lets the open proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6f82f50ce1435288c6d08ddf1d77a2f7", "59b425c47eb69ff951a0d773f13cbad5");
    // Name and factory come from the Room configuration, and the callback plugs the delegate above
    // into the helper's create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views, so only conversation is
    // observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "conversation");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      final boolean _isSqliteDatabase;
      _isSqliteDatabase = (Object) _db instanceof SQLiteDatabase;
      if (!_isSqliteDatabase) {
        _db.execSQL("DELETE FROM `conversation`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `conversation`");
      }
      // Commits only if the delete did not throw; otherwise endTransaction rolls it back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint after the transaction ends moves the logged pages into the main
      // file, so VACUUM can reclaim their space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        final boolean _isSqliteDatabase;
        _isSqliteDatabase = (Object) _db instanceof SQLiteDatabase;
        if (!_isSqliteDatabase) {
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Converters the DAO needs, keyed by DAO class so Room can check that each was supplied.
    _typeConvertersMap.put(ConversationDao.class, ConversationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, since the only auto-migration builds its own spec.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList yields a fixed-size list holding the single 4-to-5 migration.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[]{new HAMessagingDatabase_AutoMigration_4_5_Impl()});
    return _autoMigrations;
  }

  @Override
  public ConversationDao conversationDao() {
    // Double-checked locking: the fast path returns without locking once the DAO exists, and the
    // second null test under the lock keeps racing threads from creating two instances.
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }
}
