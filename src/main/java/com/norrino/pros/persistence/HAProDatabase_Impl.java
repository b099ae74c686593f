/*
 * Defines the SQLite schema for four tables (review_summaries, reviews, sp_info and its child
 * table sp_working_hours) and plugs it into Room. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates, drops, opens and validates those tables, then passes it to the open-helper
 * factory from the configuration. Every statement goes through New Relic's SQLiteInstrumentation
 * when the handle is a platform SQLiteDatabase, and straight to SupportSQLiteDatabase.execSQL
 * otherwise. Once the database is open, the connection is shared through mDatabase and an
 * InvalidationTracker that watches the same four tables. clearAllTables empties every table in one
 * transaction, and three lazily built, cached DAO instances give query access.
 */
package com.norrino.pros.persistence;

import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.norrino.pros.persistence.dao.ReviewDao;
import com.norrino.pros.persistence.dao.ReviewDao_Impl;
import com.norrino.pros.persistence.dao.ReviewSummaryDao;
import com.norrino.pros.persistence.dao.ReviewSummaryDao_Impl;
import com.norrino.pros.persistence.dao.SpInfoDao;
import com.norrino.pros.persistence.dao.SpInfoDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete HAProDatabase that Room instantiates. The table names used in the create, drop,
 * validate, tracker and clear steps must stay identical, or those steps will disagree about the
 * schema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HAProDatabase_Impl extends HAProDatabase {
  // Cached DAO, built on first use by reviewsSummaryDao. It is volatile so a thread that reads it
  // outside the lock sees a fully constructed instance.
  private volatile ReviewSummaryDao reviewSummaryDaoImpl;

  // Cached DAO built on first use by reviewDao, under the same volatile double-checked scheme.
  private volatile ReviewDao reviewDaoImpl;

  // Cached DAO built on first use by spInfoDao, under the same volatile double-checked scheme.
  private volatile SpInfoDao spInfoDaoImpl;

  // Builds the open helper. The delegate takes schema version 9. The two hash strings passed after
  // it are the identity hash and the legacy hash, and the first must equal the value that
  // createAllTables writes into room_master_table.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The handle is cast through Object because SupportSQLiteDatabase and the platform
        // SQLiteDatabase are unrelated types. When it is a platform instance the SQL is routed
        // through the instrumentation wrapper, and otherwise it runs directly. The same pattern
        // repeats for every statement in this file.
        if ((Object) _db instanceof SQLiteDatabase) {
          // id is the primary key with no AUTOINCREMENT, so inserted rows must supply it. Every
          // count and average column is NOT NULL.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `review_summaries` (`id` INTEGER NOT NULL, `total_reviews` INTEGER NOT NULL, `recommend_count` INTEGER NOT NULL, `overall_rating_avg` REAL NOT NULL, `quality_rating_avg` REAL NOT NULL, `cust_svc_rating_avg` REAL NOT NULL, `value_rating_avg` REAL NOT NULL, `five_star_count` INTEGER NOT NULL, `four_star_count` INTEGER NOT NULL, `three_star_count` INTEGER NOT NULL, `two_star_count` INTEGER NOT NULL, `one_star_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `review_summaries` (`id` INTEGER NOT NULL, `total_reviews` INTEGER NOT NULL, `recommend_count` INTEGER NOT NULL, `overall_rating_avg` REAL NOT NULL, `quality_rating_avg` REAL NOT NULL, `cust_svc_rating_avg` REAL NOT NULL, `value_rating_avg` REAL NOT NULL, `five_star_count` INTEGER NOT NULL, `four_star_count` INTEGER NOT NULL, `three_star_count` INTEGER NOT NULL, `two_star_count` INTEGER NOT NULL, `one_star_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        };
        // In reviews only id, sp_id, sr_oid, review_date, overall_rating and source are NOT NULL.
        // The per-category scores and the consumer and response fields may hold NULL.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `reviews` (`id` INTEGER NOT NULL, `sp_id` INTEGER NOT NULL, `sr_oid` INTEGER NOT NULL, `svc_req_date` TEXT, `review_date` TEXT NOT NULL, `modify_date` TEXT, `overall_rating` REAL NOT NULL, `quality_score` REAL, `cust_svc_score` REAL, `value_score` REAL, `source` TEXT NOT NULL, `task_desc` TEXT, `consumer_name` TEXT, `consumer_city` TEXT, `consumer_state` TEXT, `comment` TEXT, `sp_response` TEXT, `sp_response_status` TEXT, PRIMARY KEY(`id`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `reviews` (`id` INTEGER NOT NULL, `sp_id` INTEGER NOT NULL, `sr_oid` INTEGER NOT NULL, `svc_req_date` TEXT, `review_date` TEXT NOT NULL, `modify_date` TEXT, `overall_rating` REAL NOT NULL, `quality_score` REAL, `cust_svc_score` REAL, `value_score` REAL, `source` TEXT NOT NULL, `task_desc` TEXT, `consumer_name` TEXT, `consumer_city` TEXT, `consumer_state` TEXT, `comment` TEXT, `sp_response` TEXT, `sp_response_status` TEXT, PRIMARY KEY(`id`))");
        };
        // sp_info is the one table whose id is AUTOINCREMENT, so SQLite assigns ids that are never
        // reused. It is created before sp_working_hours, whose foreign key refers to it.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `sp_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entity_hash` TEXT NOT NULL, `enrollment_status_code` INTEGER NOT NULL, `has_set_pw` INTEGER NOT NULL, `is_gig_pro` INTEGER NOT NULL, `company_name` TEXT NOT NULL, `company_overview` TEXT NOT NULL, `address_1` TEXT NOT NULL, `address_2` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `zip` TEXT NOT NULL, `contact_first_name` TEXT NOT NULL, `contact_last_name` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `email_address` TEXT NOT NULL, `active_for_match` INTEGER NOT NULL, `timezone_string` TEXT NOT NULL, `chosen_pwc` INTEGER NOT NULL, `exact_match_display_url` TEXT NOT NULL, `exact_match_spend_target` TEXT NOT NULL, `market_match_spend_target` TEXT NOT NULL, `sds_active` INTEGER NOT NULL, `sds_snooze_start` TEXT, `sds_snooze_end` TEXT, `instant_connect_opted_in` INTEGER NOT NULL, `opp_leads_opted_in` INTEGER NOT NULL, `active_profile_id` INTEGER NOT NULL, `busy_profile_allowed` INTEGER NOT NULL, `busy_profile_active_date` TEXT, `standard_profile_active_date` TEXT, `notif_on_date` TEXT, `notif_off_date` TEXT, `online_booking_active` INTEGER NOT NULL, `calendar_integrated` INTEGER NOT NULL, `credit_request_eligible` INTEGER NOT NULL, `offer_code_id` INTEGER NOT NULL, `has_win_jobs` INTEGER NOT NULL, `rating_count` INTEGER NOT NULL, `composite_rating` REAL NOT NULL, `original_approval_date` TEXT)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `sp_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entity_hash` TEXT NOT NULL, `enrollment_status_code` INTEGER NOT NULL, `has_set_pw` INTEGER NOT NULL, `is_gig_pro` INTEGER NOT NULL, `company_name` TEXT NOT NULL, `company_overview` TEXT NOT NULL, `address_1` TEXT NOT NULL, `address_2` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `zip` TEXT NOT NULL, `contact_first_name` TEXT NOT NULL, `contact_last_name` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `email_address` TEXT NOT NULL, `active_for_match` INTEGER NOT NULL, `timezone_string` TEXT NOT NULL, `chosen_pwc` INTEGER NOT NULL, `exact_match_display_url` TEXT NOT NULL, `exact_match_spend_target` TEXT NOT NULL, `market_match_spend_target` TEXT NOT NULL, `sds_active` INTEGER NOT NULL, `sds_snooze_start` TEXT, `sds_snooze_end` TEXT, `instant_connect_opted_in` INTEGER NOT NULL, `opp_leads_opted_in` INTEGER NOT NULL, `active_profile_id` INTEGER NOT NULL, `busy_profile_allowed` INTEGER NOT NULL, `busy_profile_active_date` TEXT, `standard_profile_active_date` TEXT, `notif_on_date` TEXT, `notif_off_date` TEXT, `online_booking_active` INTEGER NOT NULL, `calendar_integrated` INTEGER NOT NULL, `credit_request_eligible` INTEGER NOT NULL, `offer_code_id` INTEGER NOT NULL, `has_win_jobs` INTEGER NOT NULL, `rating_count` INTEGER NOT NULL, `composite_rating` REAL NOT NULL, `original_approval_date` TEXT)");
        };
        // The primary key is all four columns, so a provider may have several intervals on one
        // day. For example, (7,1,10,20) and (7,1,30,40) are two distinct rows, but inserting
        // (7,1,10,20) twice breaks the key. Deleting sp_info row 7 cascades to its rows, but only
        // while foreign keys are on (see onOpen).
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `sp_working_hours` (`sp_id` INTEGER NOT NULL, `day_of_week` INTEGER NOT NULL, `start_minutes` INTEGER NOT NULL, `end_minutes` INTEGER NOT NULL, PRIMARY KEY(`sp_id`, `day_of_week`, `start_minutes`, `end_minutes`), FOREIGN KEY(`sp_id`) REFERENCES `sp_info`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `sp_working_hours` (`sp_id` INTEGER NOT NULL, `day_of_week` INTEGER NOT NULL, `start_minutes` INTEGER NOT NULL, `end_minutes` INTEGER NOT NULL, PRIMARY KEY(`sp_id`, `day_of_week`, `start_minutes`, `end_minutes`), FOREIGN KEY(`sp_id`) REFERENCES `sp_info`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        };
        // Room keeps its schema fingerprint in this table, which is separate from the entity
        // tables.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        };
        // The fixed id with INSERT OR REPLACE keeps exactly one fingerprint row, even if table
        // creation runs again on an existing file.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f739e4db1876ef5d70911b1577006b9')");
        } else {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f739e4db1876ef5d70911b1577006b9')");
        };
      }

      // Drops the four entity tables but leaves room_master_table. A later createAllTables
      // overwrites its single row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `review_summaries`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `review_summaries`");
        };
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `reviews`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `reviews`");
        };
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `sp_info`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `sp_info`");
        };
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `sp_working_hours`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `sp_working_hours`");
        };
        // mCallbacks is null when no callbacks were registered. Otherwise each one is told that
        // the data was wiped by a destructive migration.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Forwards the creation event to each registered callback, if any.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the file is opened. The order of its steps is listed below.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the live handle in the shared mDatabase field, which the base class uses for its
        // own operations.
        mDatabase = _db;
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "PRAGMA foreign_keys = ON");
        } else {
          _db.execSQL("PRAGMA foreign_keys = ON");
        };
        // Sets up change tracking on this connection before user callbacks run, so writes they
        // make can be observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes Room's FTS sync triggers before any migration runs.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the expected shape of each table with the live schema. It checks
      // review_summaries, reviews, sp_info and then sp_working_hours, and returns a failed result
      // at the first mismatch. Any change to a CREATE TABLE statement above must be mirrored here,
      // or opening the database fails validation.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // The initial capacity equals the column count: 12 here, 18 for reviews, 41 for sp_info
        // and 4 for sp_working_hours.
        final HashMap<String, TableInfo.Column> _columnsReviewSummaries = new HashMap<String, TableInfo.Column>(12);
        // The arguments are name, SQL type, NOT NULL flag, position in the primary key (0 means
        // not part of it), default value and origin. Here id is key position 1.
        _columnsReviewSummaries.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewSummaries.put("total_reviews", new TableInfo.Column("total_reviews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewSummaries.put("recommend_count", new TableInfo.Column("recommend_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewSummaries.put("overall_rating_avg", new TableInfo.Column("overall_rating_avg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewSummaries.put("quality_rating_avg", new TableInfo.Column("quality_rating_avg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewSummaries.put("cust_svc_rating_avg", new TableInfo.Column("cust_svc_rating_avg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewSummaries.put("value_rating_avg", new TableInfo.Column("value_rating_avg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewSummaries.put("five_star_count", new TableInfo.Column("five_star_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewSummaries.put("four_star_count", new TableInfo.Column("four_star_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewSummaries.put("three_star_count", new TableInfo.Column("three_star_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewSummaries.put("two_star_count", new TableInfo.Column("two_star_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviewSummaries.put("one_star_count", new TableInfo.Column("one_star_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // review_summaries declares no foreign keys and no indices. The live table must have none
        // as well, or equality fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysReviewSummaries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReviewSummaries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReviewSummaries = new TableInfo("review_summaries", _columnsReviewSummaries, _foreignKeysReviewSummaries, _indicesReviewSummaries);
        // Reads the actual columns, foreign keys and indices of the table from the open database.
        final TableInfo _existingReviewSummaries = TableInfo.read(_db, "review_summaries");
        // TableInfo equality compares columns, foreign keys and indices. A single differing column
        // type or nullability is enough to fail.
        if (!_infoReviewSummaries.equals(_existingReviewSummaries)) {
          // The message names the table and its entity class and prints both the expected and the
          // found descriptions to help diagnose a mismatch.
          return new RoomOpenHelper.ValidationResult(false, "review_summaries(com.norrino.pros.persistence.entity.ReviewSummary).\n"
                  + " Expected:\n" + _infoReviewSummaries + "\n"
                  + " Found:\n" + _existingReviewSummaries);
        }
        final HashMap<String, TableInfo.Column> _columnsReviews = new HashMap<String, TableInfo.Column>(18);
        _columnsReviews.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviews.put("sp_id", new TableInfo.Column("sp_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviews.put("sr_oid", new TableInfo.Column("sr_oid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The false NOT NULL flag must match the nullable svc_req_date column in the CREATE
        // statement. Flipping only one of them fails validation.
        _columnsReviews.put("svc_req_date", new TableInfo.Column("svc_req_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviews.put("review_date", new TableInfo.Column("review_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviews.put("modify_date", new TableInfo.Column("modify_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviews.put("overall_rating", new TableInfo.Column("overall_rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviews.put("quality_score", new TableInfo.Column("quality_score", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviews.put("cust_svc_score", new TableInfo.Column("cust_svc_score", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviews.put("value_score", new TableInfo.Column("value_score", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviews.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviews.put("task_desc", new TableInfo.Column("task_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviews.put("consumer_name", new TableInfo.Column("consumer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviews.put("consumer_city", new TableInfo.Column("consumer_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviews.put("consumer_state", new TableInfo.Column("consumer_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviews.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviews.put("sp_response", new TableInfo.Column("sp_response", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReviews.put("sp_response_status", new TableInfo.Column("sp_response_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReviews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReviews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReviews = new TableInfo("reviews", _columnsReviews, _foreignKeysReviews, _indicesReviews);
        final TableInfo _existingReviews = TableInfo.read(_db, "reviews");
        if (!_infoReviews.equals(_existingReviews)) {
          return new RoomOpenHelper.ValidationResult(false, "reviews(com.norrino.pros.persistence.entity.Review).\n"
                  + " Expected:\n" + _infoReviews + "\n"
                  + " Found:\n" + _existingReviews);
        }
        // sp_info expects 41 columns. AUTOINCREMENT is not part of the column description, so only
        // name, type, nullability and key position are checked.
        final HashMap<String, TableInfo.Column> _columnsSpInfo = new HashMap<String, TableInfo.Column>(41);
        _columnsSpInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("entity_hash", new TableInfo.Column("entity_hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("enrollment_status_code", new TableInfo.Column("enrollment_status_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("has_set_pw", new TableInfo.Column("has_set_pw", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("is_gig_pro", new TableInfo.Column("is_gig_pro", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("company_name", new TableInfo.Column("company_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("company_overview", new TableInfo.Column("company_overview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("address_1", new TableInfo.Column("address_1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("address_2", new TableInfo.Column("address_2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("zip", new TableInfo.Column("zip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("contact_first_name", new TableInfo.Column("contact_first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("contact_last_name", new TableInfo.Column("contact_last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("phone_number", new TableInfo.Column("phone_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("email_address", new TableInfo.Column("email_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("active_for_match", new TableInfo.Column("active_for_match", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("timezone_string", new TableInfo.Column("timezone_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("chosen_pwc", new TableInfo.Column("chosen_pwc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("exact_match_display_url", new TableInfo.Column("exact_match_display_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("exact_match_spend_target", new TableInfo.Column("exact_match_spend_target", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("market_match_spend_target", new TableInfo.Column("market_match_spend_target", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("sds_active", new TableInfo.Column("sds_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("sds_snooze_start", new TableInfo.Column("sds_snooze_start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("sds_snooze_end", new TableInfo.Column("sds_snooze_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("instant_connect_opted_in", new TableInfo.Column("instant_connect_opted_in", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("opp_leads_opted_in", new TableInfo.Column("opp_leads_opted_in", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("active_profile_id", new TableInfo.Column("active_profile_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("busy_profile_allowed", new TableInfo.Column("busy_profile_allowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("busy_profile_active_date", new TableInfo.Column("busy_profile_active_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("standard_profile_active_date", new TableInfo.Column("standard_profile_active_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("notif_on_date", new TableInfo.Column("notif_on_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("notif_off_date", new TableInfo.Column("notif_off_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("online_booking_active", new TableInfo.Column("online_booking_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("calendar_integrated", new TableInfo.Column("calendar_integrated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("credit_request_eligible", new TableInfo.Column("credit_request_eligible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("offer_code_id", new TableInfo.Column("offer_code_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("has_win_jobs", new TableInfo.Column("has_win_jobs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("rating_count", new TableInfo.Column("rating_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("composite_rating", new TableInfo.Column("composite_rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpInfo.put("original_approval_date", new TableInfo.Column("original_approval_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpInfo = new TableInfo("sp_info", _columnsSpInfo, _foreignKeysSpInfo, _indicesSpInfo);
        final TableInfo _existingSpInfo = TableInfo.read(_db, "sp_info");
        if (!_infoSpInfo.equals(_existingSpInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "sp_info(com.norrino.pros.persistence.entity.SpInfo).\n"
                  + " Expected:\n" + _infoSpInfo + "\n"
                  + " Found:\n" + _existingSpInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsSpWorkingHours = new HashMap<String, TableInfo.Column>(4);
        // The key positions 1 to 4 follow the column order in PRIMARY KEY(sp_id, day_of_week,
        // start_minutes, end_minutes). Reordering that clause requires changing these numbers.
        _columnsSpWorkingHours.put("sp_id", new TableInfo.Column("sp_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpWorkingHours.put("day_of_week", new TableInfo.Column("day_of_week", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpWorkingHours.put("start_minutes", new TableInfo.Column("start_minutes", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpWorkingHours.put("end_minutes", new TableInfo.Column("end_minutes", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpWorkingHours = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are referenced table, on-delete action, on-update action, local columns
        // and referenced columns, matching ON DELETE CASCADE and ON UPDATE NO ACTION in the CREATE
        // statement.
        _foreignKeysSpWorkingHours.add(new TableInfo.ForeignKey("sp_info", "CASCADE", "NO ACTION", Arrays.asList("sp_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSpWorkingHours = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpWorkingHours = new TableInfo("sp_working_hours", _columnsSpWorkingHours, _foreignKeysSpWorkingHours, _indicesSpWorkingHours);
        final TableInfo _existingSpWorkingHours = TableInfo.read(_db, "sp_working_hours");
        if (!_infoSpWorkingHours.equals(_existingSpWorkingHours)) {
          return new RoomOpenHelper.ValidationResult(false, "sp_working_hours(com.norrino.pros.persistence.entity.WorkingHours).\n"
                  + " Expected:\n" + _infoSpWorkingHours + "\n"
                  + " Found:\n" + _existingSpWorkingHours);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5f739e4db1876ef5d70911b1577006b9", "777ae6ab9a3cf9f34df08f7aa2533afc");
    // The database file name and the callback come from the Room configuration. The callback
    // carries the create, open and validate logic defined above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory decides how the SQLite connection is actually opened. This class only
    // supplies the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // There are no shadow tables or views, so both maps are empty. Each of the four named tables is
  // observed for changes. A new table must be added to this list as well, or observers will not be
  // notified about it.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "review_summaries","reviews","sp_info","sp_working_hours");
  }

  // Deletes every row in all four tables and then reclaims space. The table schemas and
  // room_master_table are kept.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Below API 21, foreign keys are switched off around the transaction. From 21 on, their checks
    // are deferred inside it.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "PRAGMA foreign_keys = FALSE");
        } else {
          _db.execSQL("PRAGMA foreign_keys = FALSE");
        };
      }
      super.beginTransaction();
      // Deferring the checks to commit means the order of the deletes below does not matter. By
      // the time of commit every table is empty, so no reference is left dangling.
      if (_supportsDeferForeignKeys) {
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "PRAGMA defer_foreign_keys = TRUE");
        } else {
          _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
        };
      }
      // The tables are emptied one by one. If any delete throws, setTransactionSuccessful is
      // skipped and endTransaction rolls all of them back.
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `review_summaries`");
      } else {
        _db.execSQL("DELETE FROM `review_summaries`");
      };
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `reviews`");
      } else {
        _db.execSQL("DELETE FROM `reviews`");
      };
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `sp_info`");
      } else {
        _db.execSQL("DELETE FROM `sp_info`");
      };
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `sp_working_hours`");
      } else {
        _db.execSQL("DELETE FROM `sp_working_hours`");
      };
      // Marks the transaction for commit. Without this call, endTransaction would discard the
      // deletes.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "PRAGMA foreign_keys = TRUE");
        } else {
          _db.execSQL("PRAGMA foreign_keys = TRUE");
        };
      }
      // Forces a full WAL checkpoint so the deletions are written into the main file. The returned
      // cursor is closed right away.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already holds an outer one, the
      // space is not reclaimed here.
      if (!_db.inTransaction()) {
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "VACUUM");
        } else {
          _db.execSQL("VACUUM");
        };
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, so Room can check
  // that they were supplied when the database was built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ReviewSummaryDao.class, ReviewSummaryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReviewDao.class, ReviewDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpInfoDao.class, SpInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so the returned set is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are declared, so the returned list is empty. Schema changes must come from
  // migrations added in the configuration or from a destructive rebuild.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Returns the single ReviewSummaryDao for this database, building it on first call.
  @Override
  public ReviewSummaryDao reviewsSummaryDao() {
    // Fast path: once set, the field is read without locking.
    if (reviewSummaryDaoImpl != null) {
      return reviewSummaryDaoImpl;
    } else {
      // Locks on this and checks the field again, so two threads racing past the first check still
      // create only one instance. reviewDao and spInfoDao below follow the same pattern.
      synchronized(this) {
        if(reviewSummaryDaoImpl == null) {
          reviewSummaryDaoImpl = new ReviewSummaryDao_Impl(this);
        }
        return reviewSummaryDaoImpl;
      }
    }
  }

  // Returns the single ReviewDao for this database, building it on first call with the same
  // double-checked locking.
  @Override
  public ReviewDao reviewDao() {
    if (reviewDaoImpl != null) {
      return reviewDaoImpl;
    } else {
      synchronized(this) {
        if(reviewDaoImpl == null) {
          reviewDaoImpl = new ReviewDao_Impl(this);
        }
        return reviewDaoImpl;
      }
    }
  }

  // Returns the single SpInfoDao for this database, building it on first call with the same
  // double-checked locking.
  @Override
  public SpInfoDao spInfoDao() {
    if (spInfoDaoImpl != null) {
      return spInfoDaoImpl;
    } else {
      synchronized(this) {
        if(spInfoDaoImpl == null) {
          spInfoDaoImpl = new SpInfoDao_Impl(this);
        }
        return spInfoDaoImpl;
      }
    }
  }
}
