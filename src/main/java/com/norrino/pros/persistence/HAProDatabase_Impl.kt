/*
 * Builds, opens and checks the SQLite schema behind HAProDatabase through Room, with four tables:
 * review summaries, reviews, service-provider info and that provider's working hours. Room calls
 * createOpenDelegate when the database opens. Its delegate creates the tables on a fresh file,
 * turns on foreign keys and starts the invalidation tracker on every open, and compares the live
 * tables with the expected layout in onValidateSchema. The same four table names are repeated in
 * clearAllTables, createInvalidationTracker, createAllTables, dropAllTables and the validation, so
 * adding or renaming a table means changing each of them. Each DAO accessor hands out one lazily
 * built instance bound to this database.
 */
package com.norrino.pros.persistence

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.persistence.dao.ReviewDao
import com.norrino.pros.persistence.dao.ReviewDao2
import com.norrino.pros.persistence.dao.ReviewSummaryDao
import com.norrino.pros.persistence.dao.ReviewSummaryDaoImpl
import com.norrino.pros.persistence.dao.SpInfoDao
import com.norrino.pros.persistence.dao.SpInfoDao_Impl
import kotlin.reflect.KClass

@Instrumented
@Suppress("ktlint:standard:property-naming")
@StabilityInferred(parameters = 0)
class HAProDatabase_Impl : HAProDatabase() {
  /**
   * Each DAO is built on first use and then reused. Kotlin's default lazy is synchronized, so
   * concurrent first calls still share one instance. Passing this binds the implementation to this
   * database for its queries.
   */
  private val _reviewSummaryDao: Lazy<ReviewSummaryDao> = lazy {
    ReviewSummaryDaoImpl(this)
  }

  /**
   * Backs reviewDao(). The declared type is the ReviewDao interface, and the object behind it is a
   * ReviewDao2.
   */
  private val _reviewDao: Lazy<ReviewDao> = lazy {
    ReviewDao2(this)
  }

  /**
   * Backs spInfoDao(), built on first access like the other holders.
   */
  private val _spInfoDao: Lazy<SpInfoDao> = lazy {
    SpInfoDao_Impl(this)
  }

  override fun clearAllTables() {
    // Deletes every row from the four tables but keeps the tables themselves. The true flag tells
    // Room the schema has foreign keys, which matters because sp_working_hours references sp_info
    // with ON DELETE CASCADE.
    super.performClear(true, "review_summaries", "reviews", "sp_info", "sp_working_hours")
  }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // No auto-migrations are declared, so this list stays empty whatever specs are passed in.
    val migrations = mutableListOf<Migration>()
    return migrations
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    // Stays empty because none of the four tables is an FTS table with shadow tables.
    val shadowTablesMap = mutableMapOf<String, String>()
    // The schema defines no views, so no view needs mapping onto its underlying tables.
    val viewTables = mutableMapOf<String, Set<String>>()
    // Listing the four tables lets Room notify observers of queries on them after writes. A table
    // left out of this list would never trigger a refresh of observing queries.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "review_summaries", "reviews", "sp_info", "sp_working_hours")
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    // The 11 is the schema version. The first hash is the identity hash that Room compares with
    // the row stored in room_master_table. It must equal the value inserted at the end of
    // createAllTables.
    val _openDelegate = object : RoomOpenDelegate(11, "f544a8ece28492703543435ab6bf86cb", "7df0f251502604d1a0c53c4fd16d1303") {
      override fun createAllTables(connection: SQLiteConnection) {
        // CREATE TABLE IF NOT EXISTS makes this statement harmless when the table already exists.
        // Column types and NOT NULL flags here must match onValidateSchema exactly, or validation
        // fails right after creation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `review_summaries` (`id` INTEGER NOT NULL, `total_reviews` INTEGER NOT NULL, `recommend_count` INTEGER NOT NULL, `overall_rating_avg` REAL NOT NULL, `quality_rating_avg` REAL NOT NULL, `cust_svc_rating_avg` REAL NOT NULL, `value_rating_avg` REAL NOT NULL, `five_star_count` INTEGER NOT NULL, `four_star_count` INTEGER NOT NULL, `three_star_count` INTEGER NOT NULL, `two_star_count` INTEGER NOT NULL, `one_star_count` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The id column is the only primary key and is supplied by the caller, since it has no
        // AUTOINCREMENT. Columns without NOT NULL, such as comment, accept nulls.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `reviews` (`id` INTEGER NOT NULL, `sp_id` INTEGER NOT NULL, `sr_oid` INTEGER NOT NULL, `svc_req_date` TEXT, `review_date` TEXT NOT NULL, `modify_date` TEXT, `overall_rating` REAL NOT NULL, `quality_score` REAL, `cust_svc_score` REAL, `value_score` REAL, `source` TEXT NOT NULL, `task_desc` TEXT, `consumer_name` TEXT, `consumer_city` TEXT, `consumer_state` TEXT, `comment` TEXT, `sp_response` TEXT, `sp_response_status` TEXT, PRIMARY KEY(`id`))")
        // Only id is a key here. AUTOINCREMENT means SQLite never hands out the id of a deleted
        // row again, and an insert with id 0 or null gets a new one.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sp_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entity_hash` TEXT NOT NULL, `enrollment_status_code` INTEGER NOT NULL, `has_set_pw` INTEGER NOT NULL, `is_gig_pro` INTEGER NOT NULL, `company_name` TEXT NOT NULL, `company_overview` TEXT NOT NULL, `address_1` TEXT NOT NULL, `address_2` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `zip` TEXT NOT NULL, `contact_first_name` TEXT NOT NULL, `contact_last_name` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `email_address` TEXT NOT NULL, `active_for_match` INTEGER NOT NULL, `timezone_string` TEXT NOT NULL, `chosen_pwc` INTEGER NOT NULL, `pwc_msa` TEXT NOT NULL, `exact_match_display_url` TEXT NOT NULL, `exact_match_spend_target` TEXT NOT NULL, `market_match_spend_target` TEXT NOT NULL, `sds_active` INTEGER NOT NULL, `sds_snooze_start` TEXT, `sds_snooze_end` TEXT, `instant_connect_opted_in` INTEGER NOT NULL, `opp_leads_opted_in` INTEGER NOT NULL, `active_profile_id` INTEGER NOT NULL, `busy_profile_allowed` INTEGER NOT NULL, `busy_profile_active_date` TEXT, `standard_profile_active_date` TEXT, `notif_on_date` TEXT, `notif_off_date` TEXT, `online_booking_active` INTEGER NOT NULL, `calendar_integrated` INTEGER NOT NULL, `credit_request_eligible` INTEGER NOT NULL, `offer_code_id` INTEGER NOT NULL, `has_win_jobs` INTEGER NOT NULL, `rating_count` INTEGER NOT NULL, `composite_rating` REAL NOT NULL, `original_approval_date` TEXT, `intercom_hash` TEXT NOT NULL)")
        // The four-column primary key lets one provider hold several intervals on the same
        // day_of_week, but an exact duplicate is rejected. For example, rows (7, 1, 540, 720) and
        // (7, 1, 780, 1020) coexist, while a second (7, 1, 540, 720) conflicts. Deleting sp_info
        // row 7 removes all of these rows through the cascade, but only with foreign keys enabled
        // in onOpen.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sp_working_hours` (`sp_id` INTEGER NOT NULL, `day_of_week` INTEGER NOT NULL, `start_minutes` INTEGER NOT NULL, `end_minutes` INTEGER NOT NULL, PRIMARY KEY(`sp_id`, `day_of_week`, `start_minutes`, `end_minutes`), FOREIGN KEY(`sp_id`) REFERENCES `sp_info`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Room keeps its bookkeeping in room_master_table, so this table is not part of the entity
        // set and is not dropped in dropAllTables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id keeps exactly one hash row, even if createAllTables
        // runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f544a8ece28492703543435ab6bf86cb')")
      }

      // Drops only the four entity tables. room_master_table is left in place.
      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `review_summaries`")
        connection.execSQL("DROP TABLE IF EXISTS `reviews`")
        connection.execSQL("DROP TABLE IF EXISTS `sp_info`")
        connection.execSQL("DROP TABLE IF EXISTS `sp_working_hours`")
      }

      override fun onCreate(connection: SQLiteConnection) {
      }

      override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Sets up the tracker on this connection so that writes to the four tables registered in
        // createInvalidationTracker are noticed.
        internalInitInvalidationTracker(connection)
      }

      override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes Room's FTS sync triggers before migrations run. This schema defines no FTS
        // tables.
        dropFtsSyncTriggers(connection)
      }

      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares the expected schema of each table with the one found in the database.
      override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each Column takes a name, declared type, not-null flag, primary-key position (0 when the
        // column is not part of the key), default value and a source marker. Equality with the
        // layout read from the database decides whether the table passes. Here id sits at key
        // position 1, and every column is not-null.
        val columnsReviewSummaries = mutableMapOf<String, TableInfo.Column>()
        columnsReviewSummaries.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        columnsReviewSummaries.put("total_reviews", TableInfo.Column("total_reviews", "INTEGER", true, 0, null, 1))
        columnsReviewSummaries.put("recommend_count", TableInfo.Column("recommend_count", "INTEGER", true, 0, null, 1))
        columnsReviewSummaries.put("overall_rating_avg", TableInfo.Column("overall_rating_avg", "REAL", true, 0, null, 1))
        columnsReviewSummaries.put("quality_rating_avg", TableInfo.Column("quality_rating_avg", "REAL", true, 0, null, 1))
        columnsReviewSummaries.put("cust_svc_rating_avg", TableInfo.Column("cust_svc_rating_avg", "REAL", true, 0, null, 1))
        columnsReviewSummaries.put("value_rating_avg", TableInfo.Column("value_rating_avg", "REAL", true, 0, null, 1))
        columnsReviewSummaries.put("five_star_count", TableInfo.Column("five_star_count", "INTEGER", true, 0, null, 1))
        columnsReviewSummaries.put("four_star_count", TableInfo.Column("four_star_count", "INTEGER", true, 0, null, 1))
        columnsReviewSummaries.put("three_star_count", TableInfo.Column("three_star_count", "INTEGER", true, 0, null, 1))
        columnsReviewSummaries.put("two_star_count", TableInfo.Column("two_star_count", "INTEGER", true, 0, null, 1))
        columnsReviewSummaries.put("one_star_count", TableInfo.Column("one_star_count", "INTEGER", true, 0, null, 1))
        val foreignKeysReviewSummaries = mutableSetOf<TableInfo.ForeignKey>()
        val indicesReviewSummaries = mutableSetOf<TableInfo.Index>()
        val infoReviewSummaries = TableInfo("review_summaries", columnsReviewSummaries, foreignKeysReviewSummaries, indicesReviewSummaries)
        // Reads the actual layout of the table from SQLite's metadata. If the table is missing,
        // the read yields no columns, so the comparison fails.
        val existingReviewSummaries = TableInfo.read(connection, "review_summaries")
        if (!infoReviewSummaries.equals(existingReviewSummaries)) {
          // Returns at the first mismatch, so later tables are not checked. The message names the
          // table and its entity class and prints the expected and found layouts one after the
          // other. Room treats a false result as a failed open.
          return RoomOpenDelegate.ValidationResult(false, """
            |review_summaries(com.norrino.pros.persistence.entity.ReviewSummary).
            | Expected:
            |""".trimMargin() + infoReviewSummaries + """
            |
            | Found:
            |""".trimMargin() + existingReviewSummaries)
        }
        val columnsReviews = mutableMapOf<String, TableInfo.Column>()
        columnsReviews.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        columnsReviews.put("sp_id", TableInfo.Column("sp_id", "INTEGER", true, 0, null, 1))
        columnsReviews.put("sr_oid", TableInfo.Column("sr_oid", "INTEGER", true, 0, null, 1))
        // A false not-null flag must line up with a column declared without NOT NULL. For example,
        // svc_req_date may hold null, while review_date below may not.
        columnsReviews.put("svc_req_date", TableInfo.Column("svc_req_date", "TEXT", false, 0, null, 1))
        columnsReviews.put("review_date", TableInfo.Column("review_date", "TEXT", true, 0, null, 1))
        columnsReviews.put("modify_date", TableInfo.Column("modify_date", "TEXT", false, 0, null, 1))
        columnsReviews.put("overall_rating", TableInfo.Column("overall_rating", "REAL", true, 0, null, 1))
        // The three sub-scores are nullable, while overall_rating is required. Changing either
        // side alone breaks validation.
        columnsReviews.put("quality_score", TableInfo.Column("quality_score", "REAL", false, 0, null, 1))
        columnsReviews.put("cust_svc_score", TableInfo.Column("cust_svc_score", "REAL", false, 0, null, 1))
        columnsReviews.put("value_score", TableInfo.Column("value_score", "REAL", false, 0, null, 1))
        columnsReviews.put("source", TableInfo.Column("source", "TEXT", true, 0, null, 1))
        columnsReviews.put("task_desc", TableInfo.Column("task_desc", "TEXT", false, 0, null, 1))
        columnsReviews.put("consumer_name", TableInfo.Column("consumer_name", "TEXT", false, 0, null, 1))
        columnsReviews.put("consumer_city", TableInfo.Column("consumer_city", "TEXT", false, 0, null, 1))
        columnsReviews.put("consumer_state", TableInfo.Column("consumer_state", "TEXT", false, 0, null, 1))
        columnsReviews.put("comment", TableInfo.Column("comment", "TEXT", false, 0, null, 1))
        columnsReviews.put("sp_response", TableInfo.Column("sp_response", "TEXT", false, 0, null, 1))
        columnsReviews.put("sp_response_status", TableInfo.Column("sp_response_status", "TEXT", false, 0, null, 1))
        val foreignKeysReviews = mutableSetOf<TableInfo.ForeignKey>()
        val indicesReviews = mutableSetOf<TableInfo.Index>()
        val infoReviews = TableInfo("reviews", columnsReviews, foreignKeysReviews, indicesReviews)
        val existingReviews = TableInfo.read(connection, "reviews")
        if (!infoReviews.equals(existingReviews)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |reviews(com.norrino.pros.persistence.entity.Review).
            | Expected:
            |""".trimMargin() + infoReviews + """
            |
            | Found:
            |""".trimMargin() + existingReviews)
        }
        // sp_info has no foreign keys of its own. It is the parent that sp_working_hours points
        // at, so its id column must keep INTEGER type and key position 1 for that reference to
        // match.
        val columnsSpInfo = mutableMapOf<String, TableInfo.Column>()
        columnsSpInfo.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        columnsSpInfo.put("entity_hash", TableInfo.Column("entity_hash", "TEXT", true, 0, null, 1))
        columnsSpInfo.put("enrollment_status_code", TableInfo.Column("enrollment_status_code", "INTEGER", true, 0, null, 1))
        columnsSpInfo.put("has_set_pw", TableInfo.Column("has_set_pw", "INTEGER", true, 0, null, 1))
        columnsSpInfo.put("is_gig_pro", TableInfo.Column("is_gig_pro", "INTEGER", true, 0, null, 1))
        columnsSpInfo.put("company_name", TableInfo.Column("company_name", "TEXT", true, 0, null, 1))
        columnsSpInfo.put("company_overview", TableInfo.Column("company_overview", "TEXT", true, 0, null, 1))
        columnsSpInfo.put("address_1", TableInfo.Column("address_1", "TEXT", true, 0, null, 1))
        columnsSpInfo.put("address_2", TableInfo.Column("address_2", "TEXT", true, 0, null, 1))
        columnsSpInfo.put("city", TableInfo.Column("city", "TEXT", true, 0, null, 1))
        columnsSpInfo.put("state", TableInfo.Column("state", "TEXT", true, 0, null, 1))
        columnsSpInfo.put("zip", TableInfo.Column("zip", "TEXT", true, 0, null, 1))
        columnsSpInfo.put("contact_first_name", TableInfo.Column("contact_first_name", "TEXT", true, 0, null, 1))
        columnsSpInfo.put("contact_last_name", TableInfo.Column("contact_last_name", "TEXT", true, 0, null, 1))
        columnsSpInfo.put("phone_number", TableInfo.Column("phone_number", "TEXT", true, 0, null, 1))
        columnsSpInfo.put("email_address", TableInfo.Column("email_address", "TEXT", true, 0, null, 1))
        columnsSpInfo.put("active_for_match", TableInfo.Column("active_for_match", "INTEGER", true, 0, null, 1))
        columnsSpInfo.put("timezone_string", TableInfo.Column("timezone_string", "TEXT", true, 0, null, 1))
        columnsSpInfo.put("chosen_pwc", TableInfo.Column("chosen_pwc", "INTEGER", true, 0, null, 1))
        columnsSpInfo.put("pwc_msa", TableInfo.Column("pwc_msa", "TEXT", true, 0, null, 1))
        columnsSpInfo.put("exact_match_display_url", TableInfo.Column("exact_match_display_url", "TEXT", true, 0, null, 1))
        columnsSpInfo.put("exact_match_spend_target", TableInfo.Column("exact_match_spend_target", "TEXT", true, 0, null, 1))
        columnsSpInfo.put("market_match_spend_target", TableInfo.Column("market_match_spend_target", "TEXT", true, 0, null, 1))
        columnsSpInfo.put("sds_active", TableInfo.Column("sds_active", "INTEGER", true, 0, null, 1))
        // The snooze dates, the profile and notification dates, and original_approval_date are the
        // only nullable columns in sp_info. Every other column here carries true.
        columnsSpInfo.put("sds_snooze_start", TableInfo.Column("sds_snooze_start", "TEXT", false, 0, null, 1))
        columnsSpInfo.put("sds_snooze_end", TableInfo.Column("sds_snooze_end", "TEXT", false, 0, null, 1))
        columnsSpInfo.put("instant_connect_opted_in", TableInfo.Column("instant_connect_opted_in", "INTEGER", true, 0, null, 1))
        columnsSpInfo.put("opp_leads_opted_in", TableInfo.Column("opp_leads_opted_in", "INTEGER", true, 0, null, 1))
        columnsSpInfo.put("active_profile_id", TableInfo.Column("active_profile_id", "INTEGER", true, 0, null, 1))
        columnsSpInfo.put("busy_profile_allowed", TableInfo.Column("busy_profile_allowed", "INTEGER", true, 0, null, 1))
        columnsSpInfo.put("busy_profile_active_date", TableInfo.Column("busy_profile_active_date", "TEXT", false, 0, null, 1))
        columnsSpInfo.put("standard_profile_active_date", TableInfo.Column("standard_profile_active_date", "TEXT", false, 0, null, 1))
        columnsSpInfo.put("notif_on_date", TableInfo.Column("notif_on_date", "TEXT", false, 0, null, 1))
        columnsSpInfo.put("notif_off_date", TableInfo.Column("notif_off_date", "TEXT", false, 0, null, 1))
        columnsSpInfo.put("online_booking_active", TableInfo.Column("online_booking_active", "INTEGER", true, 0, null, 1))
        columnsSpInfo.put("calendar_integrated", TableInfo.Column("calendar_integrated", "INTEGER", true, 0, null, 1))
        columnsSpInfo.put("credit_request_eligible", TableInfo.Column("credit_request_eligible", "INTEGER", true, 0, null, 1))
        columnsSpInfo.put("offer_code_id", TableInfo.Column("offer_code_id", "INTEGER", true, 0, null, 1))
        columnsSpInfo.put("has_win_jobs", TableInfo.Column("has_win_jobs", "INTEGER", true, 0, null, 1))
        columnsSpInfo.put("rating_count", TableInfo.Column("rating_count", "INTEGER", true, 0, null, 1))
        columnsSpInfo.put("composite_rating", TableInfo.Column("composite_rating", "REAL", true, 0, null, 1))
        columnsSpInfo.put("original_approval_date", TableInfo.Column("original_approval_date", "TEXT", false, 0, null, 1))
        columnsSpInfo.put("intercom_hash", TableInfo.Column("intercom_hash", "TEXT", true, 0, null, 1))
        val foreignKeysSpInfo = mutableSetOf<TableInfo.ForeignKey>()
        val indicesSpInfo = mutableSetOf<TableInfo.Index>()
        val infoSpInfo = TableInfo("sp_info", columnsSpInfo, foreignKeysSpInfo, indicesSpInfo)
        val existingSpInfo = TableInfo.read(connection, "sp_info")
        if (!infoSpInfo.equals(existingSpInfo)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |sp_info(com.norrino.pros.persistence.entity.SpInfo).
            | Expected:
            |""".trimMargin() + infoSpInfo + """
            |
            | Found:
            |""".trimMargin() + existingSpInfo)
        }
        val columnsSpWorkingHours = mutableMapOf<String, TableInfo.Column>()
        // Key positions 1 to 4 follow the order in PRIMARY KEY(sp_id, day_of_week, start_minutes,
        // end_minutes). Reordering the key in either place makes validation fail.
        columnsSpWorkingHours.put("sp_id", TableInfo.Column("sp_id", "INTEGER", true, 1, null, 1))
        columnsSpWorkingHours.put("day_of_week", TableInfo.Column("day_of_week", "INTEGER", true, 2, null, 1))
        columnsSpWorkingHours.put("start_minutes", TableInfo.Column("start_minutes", "INTEGER", true, 3, null, 1))
        columnsSpWorkingHours.put("end_minutes", TableInfo.Column("end_minutes", "INTEGER", true, 4, null, 1))
        val foreignKeysSpWorkingHours = mutableSetOf<TableInfo.ForeignKey>()
        // The arguments are the referenced table, on-delete action, on-update action, local
        // columns and referenced columns. They mirror the CASCADE and NO ACTION clauses in the
        // CREATE statement, so editing one side alone fails validation.
        foreignKeysSpWorkingHours.add(TableInfo.ForeignKey("sp_info", "CASCADE", "NO ACTION", listOf("sp_id"), listOf("id")))
        val indicesSpWorkingHours = mutableSetOf<TableInfo.Index>()
        val infoSpWorkingHours = TableInfo("sp_working_hours", columnsSpWorkingHours, foreignKeysSpWorkingHours, indicesSpWorkingHours)
        val existingSpWorkingHours = TableInfo.read(connection, "sp_working_hours")
        if (!infoSpWorkingHours.equals(existingSpWorkingHours)) {
          return RoomOpenDelegate.ValidationResult(false, """
            |sp_working_hours(com.norrino.pros.persistence.entity.WorkingHours).
            | Expected:
            |""".trimMargin() + infoSpWorkingHours + """
            |
            | Found:
            |""".trimMargin() + existingSpWorkingHours)
        }
        // Reached only when all four tables match their expected layout.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // Maps each DAO interface to the converter classes its implementation asks for. Room can then
    // check that those converters were supplied when the database was built.
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(ReviewSummaryDao::class, ReviewSummaryDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(ReviewDao::class, ReviewDao2.getRequiredConverters())
    _typeConvertersMap.put(SpInfoDao::class, SpInfoDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // No auto-migration specs are used, so the set is always empty.
    val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns the shared lazy instance, so repeated calls give the same object.
   */
  override fun reviewDao(): ReviewDao {
    return _reviewDao.value
  }

  /**
   * Returns the single lazily built object held in _reviewSummaryDao, typed as ReviewSummaryDao.
   */
  override fun workingHoursDao(): ReviewSummaryDao {
    return _reviewSummaryDao.value
  }

  override fun spInfoDao(): SpInfoDao {
    // Forces the lazy holder on first call. Later calls return the same SpInfoDao_Impl.
    return _spInfoDao.value
  }
}
