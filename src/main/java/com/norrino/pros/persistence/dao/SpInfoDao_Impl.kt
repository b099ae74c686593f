/*
 * Stores and reads the account record in the sp_info table and its weekly hours in
 * sp_working_hours through Room over SQLite. The writes insertSpInfo and insertWorkingHours go
 * through upsert adapters: each tries an INSERT and, on a uniqueness conflict, falls back to an
 * UPDATE built from the same entity. The reads getSpInfo and observeSpInfo map one row back into
 * SpInfo column by column, using the shared RoomConverters for BigDecimal and DateTime fields. The
 * delete methods run single raw statements. setWorkingHours and upsert wrap the base class's own
 * logic in one transaction, so the statements they issue commit or roll back together.
 */
package com.norrino.pros.persistence.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.norrino.pros.persistence.converter.RoomConverters
import com.norrino.pros.persistence.entity.SpInfo
import com.norrino.pros.persistence.entity.WorkingHours
import kotlinx.coroutines.flow.Flow
import org.joda.time.DateTime
import java.math.BigDecimal
import kotlin.reflect.KClass

/**
 * Keeps no state between calls except the database, the two adapters and the converter, all of
 * which are set once in init. Every statement is prepared and closed within the call that uses it,
 * and the adapters reuse their SQL for every entity.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SpInfoDao_Impl(
  __db: RoomDatabase,
) : SpInfoDao() {
  /**
   * Every read, write, transaction and flow in this class runs on this database. init assigns it
   * first, before it builds the adapters.
   */
  private val __db: RoomDatabase

  /**
   * Pairs an INSERT into sp_info with an UPDATE matched on id. Both insertSpInfo and the base
   * class's upsert flow go through it.
   */
  private val __upsertAdapterOfSpInfo: EntityUpsertAdapter<SpInfo>

  /**
   * Pairs an INSERT into sp_working_hours with an UPDATE matched on all four columns.
   * insertWorkingHours uses it for whole lists.
   */
  private val __upsertAdapterOfWorkingHours: EntityUpsertAdapter<WorkingHours>

  /**
   * One converter instance serves every adapter and query here. It maps BigDecimal and DateTime to
   * nullable text and the day of week to a nullable integer, and maps them back again on read.
   */
  private val __roomConverters: RoomConverters = RoomConverters()

  /**
   * The adapters capture __roomConverters inside their bind methods. That field is initialised in
   * its declaration, so it is ready before the anonymous adapters built here first run.
   */
  init {
    this.__db = __db
    // Room's upsert adapter runs the insert half first. Only when that insert fails with a unique
    // or primary-key constraint error does it run the update half. So "insert" here never fails
    // just because a row with the same key already exists.
    this.__upsertAdapterOfSpInfo = EntityUpsertAdapter<SpInfo>(object : EntityInsertAdapter<SpInfo>() {
      // An id of 0 is turned into NULL so that SQLite assigns a new row id.
      protected override fun createQuery(): String = "INSERT INTO `sp_info` (`id`,`entity_hash`,`enrollment_status_code`,`has_set_pw`,`is_gig_pro`,`company_name`,`company_overview`,`address_1`,`address_2`,`city`,`state`,`zip`,`contact_first_name`,`contact_last_name`,`phone_number`,`email_address`,`active_for_match`,`timezone_string`,`chosen_pwc`,`pwc_msa`,`exact_match_display_url`,`exact_match_spend_target`,`market_match_spend_target`,`sds_active`,`sds_snooze_start`,`sds_snooze_end`,`instant_connect_opted_in`,`opp_leads_opted_in`,`active_profile_id`,`busy_profile_allowed`,`busy_profile_active_date`,`standard_profile_active_date`,`notif_on_date`,`notif_off_date`,`online_booking_active`,`calendar_integrated`,`credit_request_eligible`,`offer_code_id`,`has_win_jobs`,`rating_count`,`composite_rating`,`original_approval_date`,`intercom_hash`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter positions 1 to 43 follow the column list of the INSERT exactly. Adding, removing
      // or reordering a column means shifting every later index here, and in the UPDATE and both
      // readers too.
      protected override fun bind(statement: SQLiteStatement, entity: SpInfo) {
        statement.bindLong(1, entity.entityId)
        statement.bindText(2, entity.entityHash)
        statement.bindLong(3, entity.enrollmentStatusCode)
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers turn any
        // non-zero value back into true.
        val _tmp: Int = if (entity.hasSetPassword) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.isGigPro) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        statement.bindText(6, entity.companyName)
        statement.bindText(7, entity.companyOverview)
        statement.bindText(8, entity.address1)
        statement.bindText(9, entity.address2)
        statement.bindText(10, entity.city)
        statement.bindText(11, entity.state)
        statement.bindText(12, entity.zip)
        statement.bindText(13, entity.contactFirstName)
        statement.bindText(14, entity.contactLastName)
        statement.bindText(15, entity.phoneNumber)
        statement.bindText(16, entity.emailAddress)
        val _tmp_2: Int = if (entity.isActiveForMatch) 1 else 0
        statement.bindLong(17, _tmp_2.toLong())
        statement.bindText(18, entity.timeZoneString)
        statement.bindLong(19, entity.chosenPwc)
        statement.bindText(20, entity.pwcMsa)
        statement.bindText(21, entity.exactMatchDisplayUrl)
        // A null result from the converter is bound as SQL NULL rather than as text. The readers,
        // however, require both spend targets to be non-null and throw otherwise, so a value that
        // converts to null cannot be read back.
        val _tmp_3: String? = __roomConverters.fromBigDecimal(entity.exactMatchSpendTarget)
        if (_tmp_3 == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmp_3)
        }
        val _tmp_4: String? = __roomConverters.fromBigDecimal(entity.marketMatchSpendTarget)
        if (_tmp_4 == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmp_4)
        }
        val _tmp_5: Int = if (entity.isSdsActive) 1 else 0
        statement.bindLong(24, _tmp_5.toLong())
        // Each optional date goes through fromDateTime. A null date, or any date the converter
        // maps to null, is stored as SQL NULL, and the readers turn NULL back into a null
        // DateTime.
        val _tmp_6: DateTime? = entity.sdsSnoozeStart
        val _tmp_7: String? = __roomConverters.fromDateTime(_tmp_6)
        if (_tmp_7 == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmp_7)
        }
        val _tmp_8: DateTime? = entity.sdsSnoozeEnd
        val _tmp_9: String? = __roomConverters.fromDateTime(_tmp_8)
        if (_tmp_9 == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmp_9)
        }
        val _tmp_10: Int = if (entity.isOptedInToInstantConnect) 1 else 0
        statement.bindLong(27, _tmp_10.toLong())
        val _tmp_11: Int = if (entity.isOptedInToOppLeads) 1 else 0
        statement.bindLong(28, _tmp_11.toLong())
        statement.bindLong(29, entity.activeProfileId)
        val _tmp_12: Int = if (entity.isBusyProfileAllowed) 1 else 0
        statement.bindLong(30, _tmp_12.toLong())
        val _tmp_13: DateTime? = entity.busyProfileActiveDate
        val _tmp_14: String? = __roomConverters.fromDateTime(_tmp_13)
        if (_tmp_14 == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmp_14)
        }
        val _tmp_15: DateTime? = entity.standardProfileActiveDate
        val _tmp_16: String? = __roomConverters.fromDateTime(_tmp_15)
        if (_tmp_16 == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmp_16)
        }
        val _tmp_17: DateTime? = entity.notifOnDate
        val _tmp_18: String? = __roomConverters.fromDateTime(_tmp_17)
        if (_tmp_18 == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmp_18)
        }
        val _tmp_19: DateTime? = entity.notifOffDate
        val _tmp_20: String? = __roomConverters.fromDateTime(_tmp_19)
        if (_tmp_20 == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, _tmp_20)
        }
        val _tmp_21: Int = if (entity.isOnlineBookingActive) 1 else 0
        statement.bindLong(35, _tmp_21.toLong())
        val _tmp_22: Int = if (entity.isCalendarIntegrated) 1 else 0
        statement.bindLong(36, _tmp_22.toLong())
        val _tmp_23: Int = if (entity.isEligibleForCreditRequest) 1 else 0
        statement.bindLong(37, _tmp_23.toLong())
        statement.bindLong(38, entity.offerCodeId)
        val _tmp_24: Int = if (entity.hasWinJobs) 1 else 0
        statement.bindLong(39, _tmp_24.toLong())
        // ratingCount is an Int widened to a Long for binding. The readers narrow it back with
        // toInt, so every Int value round-trips unchanged.
        statement.bindLong(40, entity.ratingCount.toLong())
        // Widening Float to Double is exact, so the reader's toFloat restores the same value. For
        // example, 4.7f binds as 4.699999809265137 and reads back as 4.7f.
        statement.bindDouble(41, entity.compositeRating.toDouble())
        val _tmp_25: DateTime? = entity.originalApprovalDate
        val _tmp_26: String? = __roomConverters.fromDateTime(_tmp_25)
        if (_tmp_26 == null) {
          statement.bindNull(42)
        } else {
          statement.bindText(42, _tmp_26)
        }
        // Position 43 is the last column. The INSERT has exactly 43 placeholders, so nothing else
        // is bound here.
        statement.bindText(43, entity.intercomHash)
      }
    }
    , object : EntityDeleteOrUpdateAdapter<SpInfo>() {
      // Writes every column again, including id itself, for the row whose id equals the entity's
      // id. Only the upsert adapter runs it, after its insert hits a conflict.
      protected override fun createQuery(): String = "UPDATE `sp_info` SET `id` = ?,`entity_hash` = ?,`enrollment_status_code` = ?,`has_set_pw` = ?,`is_gig_pro` = ?,`company_name` = ?,`company_overview` = ?,`address_1` = ?,`address_2` = ?,`city` = ?,`state` = ?,`zip` = ?,`contact_first_name` = ?,`contact_last_name` = ?,`phone_number` = ?,`email_address` = ?,`active_for_match` = ?,`timezone_string` = ?,`chosen_pwc` = ?,`pwc_msa` = ?,`exact_match_display_url` = ?,`exact_match_spend_target` = ?,`market_match_spend_target` = ?,`sds_active` = ?,`sds_snooze_start` = ?,`sds_snooze_end` = ?,`instant_connect_opted_in` = ?,`opp_leads_opted_in` = ?,`active_profile_id` = ?,`busy_profile_allowed` = ?,`busy_profile_active_date` = ?,`standard_profile_active_date` = ?,`notif_on_date` = ?,`notif_off_date` = ?,`online_booking_active` = ?,`calendar_integrated` = ?,`credit_request_eligible` = ?,`offer_code_id` = ?,`has_win_jobs` = ?,`rating_count` = ?,`composite_rating` = ?,`original_approval_date` = ?,`intercom_hash` = ? WHERE `id` = ?"

      // Positions 1 to 43 are bound exactly as in the insert. The one extra position, 44, feeds
      // the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: SpInfo) {
        statement.bindLong(1, entity.entityId)
        statement.bindText(2, entity.entityHash)
        statement.bindLong(3, entity.enrollmentStatusCode)
        val _tmp: Int = if (entity.hasSetPassword) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.isGigPro) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        statement.bindText(6, entity.companyName)
        statement.bindText(7, entity.companyOverview)
        statement.bindText(8, entity.address1)
        statement.bindText(9, entity.address2)
        statement.bindText(10, entity.city)
        statement.bindText(11, entity.state)
        statement.bindText(12, entity.zip)
        statement.bindText(13, entity.contactFirstName)
        statement.bindText(14, entity.contactLastName)
        statement.bindText(15, entity.phoneNumber)
        statement.bindText(16, entity.emailAddress)
        val _tmp_2: Int = if (entity.isActiveForMatch) 1 else 0
        statement.bindLong(17, _tmp_2.toLong())
        statement.bindText(18, entity.timeZoneString)
        statement.bindLong(19, entity.chosenPwc)
        statement.bindText(20, entity.pwcMsa)
        statement.bindText(21, entity.exactMatchDisplayUrl)
        val _tmp_3: String? = __roomConverters.fromBigDecimal(entity.exactMatchSpendTarget)
        if (_tmp_3 == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmp_3)
        }
        val _tmp_4: String? = __roomConverters.fromBigDecimal(entity.marketMatchSpendTarget)
        if (_tmp_4 == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmp_4)
        }
        val _tmp_5: Int = if (entity.isSdsActive) 1 else 0
        statement.bindLong(24, _tmp_5.toLong())
        val _tmp_6: DateTime? = entity.sdsSnoozeStart
        val _tmp_7: String? = __roomConverters.fromDateTime(_tmp_6)
        if (_tmp_7 == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmp_7)
        }
        val _tmp_8: DateTime? = entity.sdsSnoozeEnd
        val _tmp_9: String? = __roomConverters.fromDateTime(_tmp_8)
        if (_tmp_9 == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmp_9)
        }
        val _tmp_10: Int = if (entity.isOptedInToInstantConnect) 1 else 0
        statement.bindLong(27, _tmp_10.toLong())
        val _tmp_11: Int = if (entity.isOptedInToOppLeads) 1 else 0
        statement.bindLong(28, _tmp_11.toLong())
        statement.bindLong(29, entity.activeProfileId)
        val _tmp_12: Int = if (entity.isBusyProfileAllowed) 1 else 0
        statement.bindLong(30, _tmp_12.toLong())
        val _tmp_13: DateTime? = entity.busyProfileActiveDate
        val _tmp_14: String? = __roomConverters.fromDateTime(_tmp_13)
        if (_tmp_14 == null) {
          statement.bindNull(31)
        } else {
          statement.bindText(31, _tmp_14)
        }
        val _tmp_15: DateTime? = entity.standardProfileActiveDate
        val _tmp_16: String? = __roomConverters.fromDateTime(_tmp_15)
        if (_tmp_16 == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmp_16)
        }
        val _tmp_17: DateTime? = entity.notifOnDate
        val _tmp_18: String? = __roomConverters.fromDateTime(_tmp_17)
        if (_tmp_18 == null) {
          statement.bindNull(33)
        } else {
          statement.bindText(33, _tmp_18)
        }
        val _tmp_19: DateTime? = entity.notifOffDate
        val _tmp_20: String? = __roomConverters.fromDateTime(_tmp_19)
        if (_tmp_20 == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, _tmp_20)
        }
        val _tmp_21: Int = if (entity.isOnlineBookingActive) 1 else 0
        statement.bindLong(35, _tmp_21.toLong())
        val _tmp_22: Int = if (entity.isCalendarIntegrated) 1 else 0
        statement.bindLong(36, _tmp_22.toLong())
        val _tmp_23: Int = if (entity.isEligibleForCreditRequest) 1 else 0
        statement.bindLong(37, _tmp_23.toLong())
        statement.bindLong(38, entity.offerCodeId)
        val _tmp_24: Int = if (entity.hasWinJobs) 1 else 0
        statement.bindLong(39, _tmp_24.toLong())
        statement.bindLong(40, entity.ratingCount.toLong())
        statement.bindDouble(41, entity.compositeRating.toDouble())
        val _tmp_25: DateTime? = entity.originalApprovalDate
        val _tmp_26: String? = __roomConverters.fromDateTime(_tmp_25)
        if (_tmp_26 == null) {
          statement.bindNull(42)
        } else {
          statement.bindText(42, _tmp_26)
        }
        statement.bindText(43, entity.intercomHash)
        // The WHERE id receives entityId without the nullif step the INSERT applies. With an id of
        // 0 the insert gets NULL and a fresh row id, while this update would look for id 0.
        statement.bindLong(44, entity.entityId)
      }
    }
    )
    // Upserts working-hours rows. Neither statement names a separate key column, so a row is
    // identified only by the combination of its four values.
    this.__upsertAdapterOfWorkingHours = EntityUpsertAdapter<WorkingHours>(object : EntityInsertAdapter<WorkingHours>() {
      // Unlike the sp_info insert, sp_id is bound as given, with no nullif, so each row is linked
      // to exactly the sp_id carried by the entity.
      protected override fun createQuery(): String = "INSERT INTO `sp_working_hours` (`sp_id`,`day_of_week`,`start_minutes`,`end_minutes`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: WorkingHours) {
        statement.bindLong(1, entity.spId)
        // The day is stored as whatever integer the converter produces. A null from the converter
        // becomes SQL NULL in the day_of_week column.
        val _tmp: Int? = __roomConverters.fromDayOfWeek(entity.dayOfWeek)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp.toLong())
        }
        // Both minute fields are Ints widened to Long, with no range check here. Whatever values
        // the entity carries are stored as they are.
        statement.bindLong(3, entity.startMinutesAfterMidnight.toLong())
        statement.bindLong(4, entity.endMinutesAfterMidnight.toLong())
      }
    }
    , object : EntityDeleteOrUpdateAdapter<WorkingHours>() {
      // The WHERE clause matches a row on all four columns, and the SET clause writes those same
      // columns.
      protected override fun createQuery(): String = "UPDATE `sp_working_hours` SET `sp_id` = ?,`day_of_week` = ?,`start_minutes` = ?,`end_minutes` = ? WHERE `sp_id` = ? AND `day_of_week` = ? AND `start_minutes` = ? AND `end_minutes` = ?"

      // Positions 1 to 4 feed the SET clause and positions 5 to 8 feed the WHERE clause. Both
      // groups are bound from the same entity in the same order.
      protected override fun bind(statement: SQLiteStatement, entity: WorkingHours) {
        statement.bindLong(1, entity.spId)
        val _tmp: Int? = __roomConverters.fromDayOfWeek(entity.dayOfWeek)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp.toLong())
        }
        statement.bindLong(3, entity.startMinutesAfterMidnight.toLong())
        statement.bindLong(4, entity.endMinutesAfterMidnight.toLong())
        // Because the WHERE values equal the SET values, the rows that match already hold exactly
        // what is written. The update leaves their contents unchanged, and the upsert ends without
        // an error.
        statement.bindLong(5, entity.spId)
        // The day is converted a second time for the WHERE copy. If the converter returns null,
        // day_of_week = NULL is never true in SQL, so no row matches.
        val _tmp_1: Int? = __roomConverters.fromDayOfWeek(entity.dayOfWeek)
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp_1.toLong())
        }
        statement.bindLong(7, entity.startMinutesAfterMidnight.toLong())
        statement.bindLong(8, entity.endMinutesAfterMidnight.toLong())
      }
    }
    )
  }

  /**
   * Upserts the single record inside a write transaction. A row with the same id is overwritten in
   * every column, while an entity with id 0 gets a new row id.
   */
  public override suspend fun insertSpInfo(info: SpInfo) {
    // The arguments mean not read-only and in a transaction. If the upsert throws, nothing it
    // wrote is kept.
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfSpInfo.upsert(_connection, info)
    }
  }

  /**
   * Upserts each entry in list order within one transaction, so either all of them are stored or
   * none are. An empty list issues no statements.
   */
  public override suspend fun insertWorkingHours(hours: List<WorkingHours>) {
    return performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfWorkingHours.upsert(_connection, hours)
    }
  }

  /**
   * Removes every hours row for that sp_id. If nothing matches, the statement simply affects no
   * rows, and no error is raised.
   */
  public override suspend fun deleteWorkingHours(spId: Long) {
    return performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM sp_working_hours WHERE sp_id = ?"
      // Preparing inside the connection lambda ties the statement to that transaction's
      // connection. The finally block releases it even when binding or stepping throws.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // SQLite placeholder positions start at 1, so the only parameter goes at index 1.
        _stmt.bindLong(_argIndex, spId)
        // A single step() runs the DELETE to completion, because a data-changing statement returns
        // no rows to step through.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears all sp_info rows in one write transaction. The statement names only sp_info, and this
   * method issues nothing against sp_working_hours.
   */
  public override suspend fun deleteAll() {
    return performSuspending(__db, false, true) { _connection ->
      val _sql: String = "delete from sp_info"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Keeps only the row whose id equals spId. For example, with rows 3, 5 and 9 and spId 5, rows 3
   * and 9 are deleted. If spId matches no row, every row is deleted.
   */
  public override suspend fun deleteAllExcept(spId: Long) {
    return performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM sp_info WHERE id != ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, spId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first row of sp_info mapped to SpInfo, or null when the table is empty. It reads
   * once and does not track later changes; observeSpInfo does that.
   */
  public override suspend fun getSpInfo(): SpInfo? {
    // There is no ORDER BY, so when several rows exist, which one is returned is left to SQLite.
    // Callers that need a single defined row rely on the table holding at most one.
    val _sql: String = "SELECT * FROM sp_info LIMIT 1"
    // The arguments mean read-only and not in a transaction. The single SELECT needs no
    // transaction to see a consistent row.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are located by name, because SELECT * returns them in table order, which this
        // code does not assume. A missing column throws here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEntityHash: Int = getColumnIndexOrThrow(_stmt, "entity_hash")
        val _columnIndexOfEnrollmentStatusCode: Int = getColumnIndexOrThrow(_stmt, "enrollment_status_code")
        val _columnIndexOfHasSetPassword: Int = getColumnIndexOrThrow(_stmt, "has_set_pw")
        val _columnIndexOfIsGigPro: Int = getColumnIndexOrThrow(_stmt, "is_gig_pro")
        val _columnIndexOfCompanyName: Int = getColumnIndexOrThrow(_stmt, "company_name")
        val _columnIndexOfCompanyOverview: Int = getColumnIndexOrThrow(_stmt, "company_overview")
        val _columnIndexOfAddress1: Int = getColumnIndexOrThrow(_stmt, "address_1")
        val _columnIndexOfAddress2: Int = getColumnIndexOrThrow(_stmt, "address_2")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
        val _columnIndexOfContactFirstName: Int = getColumnIndexOrThrow(_stmt, "contact_first_name")
        val _columnIndexOfContactLastName: Int = getColumnIndexOrThrow(_stmt, "contact_last_name")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phone_number")
        val _columnIndexOfEmailAddress: Int = getColumnIndexOrThrow(_stmt, "email_address")
        val _columnIndexOfIsActiveForMatch: Int = getColumnIndexOrThrow(_stmt, "active_for_match")
        val _columnIndexOfTimeZoneString: Int = getColumnIndexOrThrow(_stmt, "timezone_string")
        val _columnIndexOfChosenPwc: Int = getColumnIndexOrThrow(_stmt, "chosen_pwc")
        val _columnIndexOfPwcMsa: Int = getColumnIndexOrThrow(_stmt, "pwc_msa")
        val _columnIndexOfExactMatchDisplayUrl: Int = getColumnIndexOrThrow(_stmt, "exact_match_display_url")
        val _columnIndexOfExactMatchSpendTarget: Int = getColumnIndexOrThrow(_stmt, "exact_match_spend_target")
        val _columnIndexOfMarketMatchSpendTarget: Int = getColumnIndexOrThrow(_stmt, "market_match_spend_target")
        val _columnIndexOfIsSdsActive: Int = getColumnIndexOrThrow(_stmt, "sds_active")
        val _columnIndexOfSdsSnoozeStart: Int = getColumnIndexOrThrow(_stmt, "sds_snooze_start")
        val _columnIndexOfSdsSnoozeEnd: Int = getColumnIndexOrThrow(_stmt, "sds_snooze_end")
        val _columnIndexOfIsOptedInToInstantConnect: Int = getColumnIndexOrThrow(_stmt, "instant_connect_opted_in")
        val _columnIndexOfIsOptedInToOppLeads: Int = getColumnIndexOrThrow(_stmt, "opp_leads_opted_in")
        val _columnIndexOfActiveProfileId: Int = getColumnIndexOrThrow(_stmt, "active_profile_id")
        val _columnIndexOfIsBusyProfileAllowed: Int = getColumnIndexOrThrow(_stmt, "busy_profile_allowed")
        val _columnIndexOfBusyProfileActiveDate: Int = getColumnIndexOrThrow(_stmt, "busy_profile_active_date")
        val _columnIndexOfStandardProfileActiveDate: Int = getColumnIndexOrThrow(_stmt, "standard_profile_active_date")
        val _columnIndexOfNotifOnDate: Int = getColumnIndexOrThrow(_stmt, "notif_on_date")
        val _columnIndexOfNotifOffDate: Int = getColumnIndexOrThrow(_stmt, "notif_off_date")
        val _columnIndexOfIsOnlineBookingActive: Int = getColumnIndexOrThrow(_stmt, "online_booking_active")
        val _columnIndexOfIsCalendarIntegrated: Int = getColumnIndexOrThrow(_stmt, "calendar_integrated")
        val _columnIndexOfIsEligibleForCreditRequest: Int = getColumnIndexOrThrow(_stmt, "credit_request_eligible")
        val _columnIndexOfOfferCodeId: Int = getColumnIndexOrThrow(_stmt, "offer_code_id")
        val _columnIndexOfHasWinJobs: Int = getColumnIndexOrThrow(_stmt, "has_win_jobs")
        val _columnIndexOfRatingCount: Int = getColumnIndexOrThrow(_stmt, "rating_count")
        val _columnIndexOfCompositeRating: Int = getColumnIndexOrThrow(_stmt, "composite_rating")
        val _columnIndexOfOriginalApprovalDate: Int = getColumnIndexOrThrow(_stmt, "original_approval_date")
        val _columnIndexOfIntercomHash: Int = getColumnIndexOrThrow(_stmt, "intercom_hash")
        // When step() returns false, the table is empty and the result is null. Otherwise exactly
        // one row is read and mapped.
        val _result: SpInfo?
        if (_stmt.step()) {
          val _tmpEntityId: Long
          _tmpEntityId = _stmt.getLong(_columnIndexOfId)
          val _tmpEntityHash: String
          _tmpEntityHash = _stmt.getText(_columnIndexOfEntityHash)
          val _tmpEnrollmentStatusCode: Long
          _tmpEnrollmentStatusCode = _stmt.getLong(_columnIndexOfEnrollmentStatusCode)
          val _tmpHasSetPassword: Boolean
          val _tmp: Int
          // Any non-zero stored value reads as true. For example, 1 and 2 both give true, and only
          // 0 gives false.
          _tmp = _stmt.getLong(_columnIndexOfHasSetPassword).toInt()
          _tmpHasSetPassword = _tmp != 0
          val _tmpIsGigPro: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsGigPro).toInt()
          _tmpIsGigPro = _tmp_1 != 0
          val _tmpCompanyName: String
          _tmpCompanyName = _stmt.getText(_columnIndexOfCompanyName)
          val _tmpCompanyOverview: String
          _tmpCompanyOverview = _stmt.getText(_columnIndexOfCompanyOverview)
          val _tmpAddress1: String
          _tmpAddress1 = _stmt.getText(_columnIndexOfAddress1)
          val _tmpAddress2: String
          _tmpAddress2 = _stmt.getText(_columnIndexOfAddress2)
          val _tmpCity: String
          _tmpCity = _stmt.getText(_columnIndexOfCity)
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpZip: String
          _tmpZip = _stmt.getText(_columnIndexOfZip)
          val _tmpContactFirstName: String
          _tmpContactFirstName = _stmt.getText(_columnIndexOfContactFirstName)
          val _tmpContactLastName: String
          _tmpContactLastName = _stmt.getText(_columnIndexOfContactLastName)
          val _tmpPhoneNumber: String
          _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
          val _tmpEmailAddress: String
          _tmpEmailAddress = _stmt.getText(_columnIndexOfEmailAddress)
          val _tmpIsActiveForMatch: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsActiveForMatch).toInt()
          _tmpIsActiveForMatch = _tmp_2 != 0
          val _tmpTimeZoneString: String
          _tmpTimeZoneString = _stmt.getText(_columnIndexOfTimeZoneString)
          val _tmpChosenPwc: Long
          _tmpChosenPwc = _stmt.getLong(_columnIndexOfChosenPwc)
          val _tmpPwcMsa: String
          _tmpPwcMsa = _stmt.getText(_columnIndexOfPwcMsa)
          val _tmpExactMatchDisplayUrl: String
          _tmpExactMatchDisplayUrl = _stmt.getText(_columnIndexOfExactMatchDisplayUrl)
          val _tmpExactMatchSpendTarget: BigDecimal
          val _tmpExactMatchSpendTarget_1: String?
          if (_stmt.isNull(_columnIndexOfExactMatchSpendTarget)) {
            _tmpExactMatchSpendTarget_1 = null
          } else {
            _tmpExactMatchSpendTarget_1 = _stmt.getText(_columnIndexOfExactMatchSpendTarget)
          }
          val _tmp_3: BigDecimal? = __roomConverters.toBigDecimal(_tmpExactMatchSpendTarget_1)
          // Both spend targets are non-null in SpInfo. A NULL column, or text the converter
          // rejects as null, throws IllegalStateException, and the whole read fails rather than
          // returning a partial record.
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
          } else {
            _tmpExactMatchSpendTarget = _tmp_3
          }
          val _tmpMarketMatchSpendTarget: BigDecimal
          val _tmpMarketMatchSpendTarget_1: String?
          if (_stmt.isNull(_columnIndexOfMarketMatchSpendTarget)) {
            _tmpMarketMatchSpendTarget_1 = null
          } else {
            _tmpMarketMatchSpendTarget_1 = _stmt.getText(_columnIndexOfMarketMatchSpendTarget)
          }
          val _tmp_4: BigDecimal? = __roomConverters.toBigDecimal(_tmpMarketMatchSpendTarget_1)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
          } else {
            _tmpMarketMatchSpendTarget = _tmp_4
          }
          val _tmpIsSdsActive: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsSdsActive).toInt()
          _tmpIsSdsActive = _tmp_5 != 0
          val _tmpSdsSnoozeStart: DateTime?
          val _tmpSdsSnoozeStart_1: String?
          if (_stmt.isNull(_columnIndexOfSdsSnoozeStart)) {
            _tmpSdsSnoozeStart_1 = null
          } else {
            _tmpSdsSnoozeStart_1 = _stmt.getText(_columnIndexOfSdsSnoozeStart)
          }
          // Unlike the spend targets, the dates are nullable. A NULL column or a null from the
          // converter simply leaves the field null.
          _tmpSdsSnoozeStart = __roomConverters.toDateTime(_tmpSdsSnoozeStart_1)
          val _tmpSdsSnoozeEnd: DateTime?
          val _tmpSdsSnoozeEnd_1: String?
          if (_stmt.isNull(_columnIndexOfSdsSnoozeEnd)) {
            _tmpSdsSnoozeEnd_1 = null
          } else {
            _tmpSdsSnoozeEnd_1 = _stmt.getText(_columnIndexOfSdsSnoozeEnd)
          }
          _tmpSdsSnoozeEnd = __roomConverters.toDateTime(_tmpSdsSnoozeEnd_1)
          val _tmpIsOptedInToInstantConnect: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsOptedInToInstantConnect).toInt()
          _tmpIsOptedInToInstantConnect = _tmp_6 != 0
          val _tmpIsOptedInToOppLeads: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsOptedInToOppLeads).toInt()
          _tmpIsOptedInToOppLeads = _tmp_7 != 0
          val _tmpActiveProfileId: Long
          _tmpActiveProfileId = _stmt.getLong(_columnIndexOfActiveProfileId)
          val _tmpIsBusyProfileAllowed: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsBusyProfileAllowed).toInt()
          _tmpIsBusyProfileAllowed = _tmp_8 != 0
          val _tmpBusyProfileActiveDate: DateTime?
          val _tmpBusyProfileActiveDate_1: String?
          if (_stmt.isNull(_columnIndexOfBusyProfileActiveDate)) {
            _tmpBusyProfileActiveDate_1 = null
          } else {
            _tmpBusyProfileActiveDate_1 = _stmt.getText(_columnIndexOfBusyProfileActiveDate)
          }
          _tmpBusyProfileActiveDate = __roomConverters.toDateTime(_tmpBusyProfileActiveDate_1)
          val _tmpStandardProfileActiveDate: DateTime?
          val _tmpStandardProfileActiveDate_1: String?
          if (_stmt.isNull(_columnIndexOfStandardProfileActiveDate)) {
            _tmpStandardProfileActiveDate_1 = null
          } else {
            _tmpStandardProfileActiveDate_1 = _stmt.getText(_columnIndexOfStandardProfileActiveDate)
          }
          _tmpStandardProfileActiveDate = __roomConverters.toDateTime(_tmpStandardProfileActiveDate_1)
          val _tmpNotifOnDate: DateTime?
          val _tmpNotifOnDate_1: String?
          if (_stmt.isNull(_columnIndexOfNotifOnDate)) {
            _tmpNotifOnDate_1 = null
          } else {
            _tmpNotifOnDate_1 = _stmt.getText(_columnIndexOfNotifOnDate)
          }
          _tmpNotifOnDate = __roomConverters.toDateTime(_tmpNotifOnDate_1)
          val _tmpNotifOffDate: DateTime?
          val _tmpNotifOffDate_1: String?
          if (_stmt.isNull(_columnIndexOfNotifOffDate)) {
            _tmpNotifOffDate_1 = null
          } else {
            _tmpNotifOffDate_1 = _stmt.getText(_columnIndexOfNotifOffDate)
          }
          _tmpNotifOffDate = __roomConverters.toDateTime(_tmpNotifOffDate_1)
          val _tmpIsOnlineBookingActive: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsOnlineBookingActive).toInt()
          _tmpIsOnlineBookingActive = _tmp_9 != 0
          val _tmpIsCalendarIntegrated: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsCalendarIntegrated).toInt()
          _tmpIsCalendarIntegrated = _tmp_10 != 0
          val _tmpIsEligibleForCreditRequest: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfIsEligibleForCreditRequest).toInt()
          _tmpIsEligibleForCreditRequest = _tmp_11 != 0
          val _tmpOfferCodeId: Long
          _tmpOfferCodeId = _stmt.getLong(_columnIndexOfOfferCodeId)
          val _tmpHasWinJobs: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfHasWinJobs).toInt()
          _tmpHasWinJobs = _tmp_12 != 0
          val _tmpRatingCount: Int
          // The column holds a Long and is narrowed to Int to match ratingCount, which was widened
          // from an Int when written.
          _tmpRatingCount = _stmt.getLong(_columnIndexOfRatingCount).toInt()
          val _tmpCompositeRating: Float
          // The stored Double is narrowed back to Float. Values written by this class come back
          // unchanged, as worked through at the insert binding.
          _tmpCompositeRating = _stmt.getDouble(_columnIndexOfCompositeRating).toFloat()
          val _tmpOriginalApprovalDate: DateTime?
          val _tmpOriginalApprovalDate_1: String?
          if (_stmt.isNull(_columnIndexOfOriginalApprovalDate)) {
            _tmpOriginalApprovalDate_1 = null
          } else {
            _tmpOriginalApprovalDate_1 = _stmt.getText(_columnIndexOfOriginalApprovalDate)
          }
          _tmpOriginalApprovalDate = __roomConverters.toDateTime(_tmpOriginalApprovalDate_1)
          val _tmpIntercomHash: String
          _tmpIntercomHash = _stmt.getText(_columnIndexOfIntercomHash)
          // Arguments are positional and must follow SpInfo's constructor order. They match the
          // column order used by both bind methods, so swapping two fields of the same type would
          // compile and silently mix the values.
          _result = SpInfo(_tmpEntityId,_tmpEntityHash,_tmpEnrollmentStatusCode,_tmpHasSetPassword,_tmpIsGigPro,_tmpCompanyName,_tmpCompanyOverview,_tmpAddress1,_tmpAddress2,_tmpCity,_tmpState,_tmpZip,_tmpContactFirstName,_tmpContactLastName,_tmpPhoneNumber,_tmpEmailAddress,_tmpIsActiveForMatch,_tmpTimeZoneString,_tmpChosenPwc,_tmpPwcMsa,_tmpExactMatchDisplayUrl,_tmpExactMatchSpendTarget,_tmpMarketMatchSpendTarget,_tmpIsSdsActive,_tmpSdsSnoozeStart,_tmpSdsSnoozeEnd,_tmpIsOptedInToInstantConnect,_tmpIsOptedInToOppLeads,_tmpActiveProfileId,_tmpIsBusyProfileAllowed,_tmpBusyProfileActiveDate,_tmpStandardProfileActiveDate,_tmpNotifOnDate,_tmpNotifOffDate,_tmpIsOnlineBookingActive,_tmpIsCalendarIntegrated,_tmpIsEligibleForCreditRequest,_tmpOfferCodeId,_tmpHasWinJobs,_tmpRatingCount,_tmpCompositeRating,_tmpOriginalApprovalDate,_tmpIntercomHash)
        } else {
          _result = null
        }
        // Returning from inside try still runs the finally block, so the statement is closed
        // before the value leaves performSuspending.
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Runs the base implementation inside a single transaction.
  public override suspend fun setWorkingHours(spId: Long, hours: List<WorkingHours>): Unit = performInTransactionSuspending(__db, {
    // Any statement the base method issues runs on the same transaction. An exception anywhere in
    // it rolls back every write it made, so the stored hours are never left partly written.
    super@SpInfoDao_Impl.setWorkingHours(spId, hours)
  })

  /**
   * Wraps the base class's upsert logic in one transaction. Whatever sequence of reads and writes
   * it performs on the record is committed as a unit or not at all.
   */
  public override suspend fun upsert(info: SpInfo): Unit = performInTransactionSuspending(__db, {
    super@SpInfoDao_Impl.upsert(info)
  })

  /**
   * Returns a Flow of the first sp_info row, or null when the table is empty. The query runs when
   * collection starts and runs again each time Room reports that sp_info has changed.
   */
  public override fun observeSpInfo(): Flow<SpInfo?> {
    // This is the same query as getSpInfo's, with the same absence of an ORDER BY, so the same row
    // choice applies.
    val _sql: String = "select * from sp_info limit 1"
    // The arguments mean no transaction, and sp_info as the only watched table. Changes to
    // sp_working_hours do not trigger a new emission.
    return createFlow(__db, false, arrayOf("sp_info"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The column lookups are redone on every run of the query, so each emission resolves names
        // against the statement prepared for that run.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEntityHash: Int = getColumnIndexOrThrow(_stmt, "entity_hash")
        val _columnIndexOfEnrollmentStatusCode: Int = getColumnIndexOrThrow(_stmt, "enrollment_status_code")
        val _columnIndexOfHasSetPassword: Int = getColumnIndexOrThrow(_stmt, "has_set_pw")
        val _columnIndexOfIsGigPro: Int = getColumnIndexOrThrow(_stmt, "is_gig_pro")
        val _columnIndexOfCompanyName: Int = getColumnIndexOrThrow(_stmt, "company_name")
        val _columnIndexOfCompanyOverview: Int = getColumnIndexOrThrow(_stmt, "company_overview")
        val _columnIndexOfAddress1: Int = getColumnIndexOrThrow(_stmt, "address_1")
        val _columnIndexOfAddress2: Int = getColumnIndexOrThrow(_stmt, "address_2")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfZip: Int = getColumnIndexOrThrow(_stmt, "zip")
        val _columnIndexOfContactFirstName: Int = getColumnIndexOrThrow(_stmt, "contact_first_name")
        val _columnIndexOfContactLastName: Int = getColumnIndexOrThrow(_stmt, "contact_last_name")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phone_number")
        val _columnIndexOfEmailAddress: Int = getColumnIndexOrThrow(_stmt, "email_address")
        val _columnIndexOfIsActiveForMatch: Int = getColumnIndexOrThrow(_stmt, "active_for_match")
        val _columnIndexOfTimeZoneString: Int = getColumnIndexOrThrow(_stmt, "timezone_string")
        val _columnIndexOfChosenPwc: Int = getColumnIndexOrThrow(_stmt, "chosen_pwc")
        val _columnIndexOfPwcMsa: Int = getColumnIndexOrThrow(_stmt, "pwc_msa")
        val _columnIndexOfExactMatchDisplayUrl: Int = getColumnIndexOrThrow(_stmt, "exact_match_display_url")
        val _columnIndexOfExactMatchSpendTarget: Int = getColumnIndexOrThrow(_stmt, "exact_match_spend_target")
        val _columnIndexOfMarketMatchSpendTarget: Int = getColumnIndexOrThrow(_stmt, "market_match_spend_target")
        val _columnIndexOfIsSdsActive: Int = getColumnIndexOrThrow(_stmt, "sds_active")
        val _columnIndexOfSdsSnoozeStart: Int = getColumnIndexOrThrow(_stmt, "sds_snooze_start")
        val _columnIndexOfSdsSnoozeEnd: Int = getColumnIndexOrThrow(_stmt, "sds_snooze_end")
        val _columnIndexOfIsOptedInToInstantConnect: Int = getColumnIndexOrThrow(_stmt, "instant_connect_opted_in")
        val _columnIndexOfIsOptedInToOppLeads: Int = getColumnIndexOrThrow(_stmt, "opp_leads_opted_in")
        val _columnIndexOfActiveProfileId: Int = getColumnIndexOrThrow(_stmt, "active_profile_id")
        val _columnIndexOfIsBusyProfileAllowed: Int = getColumnIndexOrThrow(_stmt, "busy_profile_allowed")
        val _columnIndexOfBusyProfileActiveDate: Int = getColumnIndexOrThrow(_stmt, "busy_profile_active_date")
        val _columnIndexOfStandardProfileActiveDate: Int = getColumnIndexOrThrow(_stmt, "standard_profile_active_date")
        val _columnIndexOfNotifOnDate: Int = getColumnIndexOrThrow(_stmt, "notif_on_date")
        val _columnIndexOfNotifOffDate: Int = getColumnIndexOrThrow(_stmt, "notif_off_date")
        val _columnIndexOfIsOnlineBookingActive: Int = getColumnIndexOrThrow(_stmt, "online_booking_active")
        val _columnIndexOfIsCalendarIntegrated: Int = getColumnIndexOrThrow(_stmt, "calendar_integrated")
        val _columnIndexOfIsEligibleForCreditRequest: Int = getColumnIndexOrThrow(_stmt, "credit_request_eligible")
        val _columnIndexOfOfferCodeId: Int = getColumnIndexOrThrow(_stmt, "offer_code_id")
        val _columnIndexOfHasWinJobs: Int = getColumnIndexOrThrow(_stmt, "has_win_jobs")
        val _columnIndexOfRatingCount: Int = getColumnIndexOrThrow(_stmt, "rating_count")
        val _columnIndexOfCompositeRating: Int = getColumnIndexOrThrow(_stmt, "composite_rating")
        val _columnIndexOfOriginalApprovalDate: Int = getColumnIndexOrThrow(_stmt, "original_approval_date")
        val _columnIndexOfIntercomHash: Int = getColumnIndexOrThrow(_stmt, "intercom_hash")
        // An empty table yields null rather than ending the flow, so collectors see deletions such
        // as deleteAll as a null emission.
        val _result: SpInfo?
        if (_stmt.step()) {
          val _tmpEntityId: Long
          _tmpEntityId = _stmt.getLong(_columnIndexOfId)
          val _tmpEntityHash: String
          _tmpEntityHash = _stmt.getText(_columnIndexOfEntityHash)
          val _tmpEnrollmentStatusCode: Long
          _tmpEnrollmentStatusCode = _stmt.getLong(_columnIndexOfEnrollmentStatusCode)
          val _tmpHasSetPassword: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHasSetPassword).toInt()
          _tmpHasSetPassword = _tmp != 0
          val _tmpIsGigPro: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsGigPro).toInt()
          _tmpIsGigPro = _tmp_1 != 0
          val _tmpCompanyName: String
          _tmpCompanyName = _stmt.getText(_columnIndexOfCompanyName)
          val _tmpCompanyOverview: String
          _tmpCompanyOverview = _stmt.getText(_columnIndexOfCompanyOverview)
          val _tmpAddress1: String
          _tmpAddress1 = _stmt.getText(_columnIndexOfAddress1)
          val _tmpAddress2: String
          _tmpAddress2 = _stmt.getText(_columnIndexOfAddress2)
          val _tmpCity: String
          _tmpCity = _stmt.getText(_columnIndexOfCity)
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpZip: String
          _tmpZip = _stmt.getText(_columnIndexOfZip)
          val _tmpContactFirstName: String
          _tmpContactFirstName = _stmt.getText(_columnIndexOfContactFirstName)
          val _tmpContactLastName: String
          _tmpContactLastName = _stmt.getText(_columnIndexOfContactLastName)
          val _tmpPhoneNumber: String
          _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
          val _tmpEmailAddress: String
          _tmpEmailAddress = _stmt.getText(_columnIndexOfEmailAddress)
          val _tmpIsActiveForMatch: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsActiveForMatch).toInt()
          _tmpIsActiveForMatch = _tmp_2 != 0
          val _tmpTimeZoneString: String
          _tmpTimeZoneString = _stmt.getText(_columnIndexOfTimeZoneString)
          val _tmpChosenPwc: Long
          _tmpChosenPwc = _stmt.getLong(_columnIndexOfChosenPwc)
          val _tmpPwcMsa: String
          _tmpPwcMsa = _stmt.getText(_columnIndexOfPwcMsa)
          val _tmpExactMatchDisplayUrl: String
          _tmpExactMatchDisplayUrl = _stmt.getText(_columnIndexOfExactMatchDisplayUrl)
          val _tmpExactMatchSpendTarget: BigDecimal
          val _tmpExactMatchSpendTarget_1: String?
          if (_stmt.isNull(_columnIndexOfExactMatchSpendTarget)) {
            _tmpExactMatchSpendTarget_1 = null
          } else {
            _tmpExactMatchSpendTarget_1 = _stmt.getText(_columnIndexOfExactMatchSpendTarget)
          }
          val _tmp_3: BigDecimal? = __roomConverters.toBigDecimal(_tmpExactMatchSpendTarget_1)
          if (_tmp_3 == null) {
            // The same non-null rule as in getSpInfo applies here. The exception is raised inside
            // the flow's query block, so it reaches whoever collects the flow rather than the
            // caller of observeSpInfo.
            error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
          } else {
            _tmpExactMatchSpendTarget = _tmp_3
          }
          val _tmpMarketMatchSpendTarget: BigDecimal
          val _tmpMarketMatchSpendTarget_1: String?
          if (_stmt.isNull(_columnIndexOfMarketMatchSpendTarget)) {
            _tmpMarketMatchSpendTarget_1 = null
          } else {
            _tmpMarketMatchSpendTarget_1 = _stmt.getText(_columnIndexOfMarketMatchSpendTarget)
          }
          val _tmp_4: BigDecimal? = __roomConverters.toBigDecimal(_tmpMarketMatchSpendTarget_1)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.")
          } else {
            _tmpMarketMatchSpendTarget = _tmp_4
          }
          val _tmpIsSdsActive: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsSdsActive).toInt()
          _tmpIsSdsActive = _tmp_5 != 0
          val _tmpSdsSnoozeStart: DateTime?
          val _tmpSdsSnoozeStart_1: String?
          if (_stmt.isNull(_columnIndexOfSdsSnoozeStart)) {
            _tmpSdsSnoozeStart_1 = null
          } else {
            _tmpSdsSnoozeStart_1 = _stmt.getText(_columnIndexOfSdsSnoozeStart)
          }
          _tmpSdsSnoozeStart = __roomConverters.toDateTime(_tmpSdsSnoozeStart_1)
          val _tmpSdsSnoozeEnd: DateTime?
          val _tmpSdsSnoozeEnd_1: String?
          if (_stmt.isNull(_columnIndexOfSdsSnoozeEnd)) {
            _tmpSdsSnoozeEnd_1 = null
          } else {
            _tmpSdsSnoozeEnd_1 = _stmt.getText(_columnIndexOfSdsSnoozeEnd)
          }
          _tmpSdsSnoozeEnd = __roomConverters.toDateTime(_tmpSdsSnoozeEnd_1)
          val _tmpIsOptedInToInstantConnect: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsOptedInToInstantConnect).toInt()
          _tmpIsOptedInToInstantConnect = _tmp_6 != 0
          val _tmpIsOptedInToOppLeads: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsOptedInToOppLeads).toInt()
          _tmpIsOptedInToOppLeads = _tmp_7 != 0
          val _tmpActiveProfileId: Long
          _tmpActiveProfileId = _stmt.getLong(_columnIndexOfActiveProfileId)
          val _tmpIsBusyProfileAllowed: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsBusyProfileAllowed).toInt()
          _tmpIsBusyProfileAllowed = _tmp_8 != 0
          val _tmpBusyProfileActiveDate: DateTime?
          val _tmpBusyProfileActiveDate_1: String?
          if (_stmt.isNull(_columnIndexOfBusyProfileActiveDate)) {
            _tmpBusyProfileActiveDate_1 = null
          } else {
            _tmpBusyProfileActiveDate_1 = _stmt.getText(_columnIndexOfBusyProfileActiveDate)
          }
          _tmpBusyProfileActiveDate = __roomConverters.toDateTime(_tmpBusyProfileActiveDate_1)
          val _tmpStandardProfileActiveDate: DateTime?
          val _tmpStandardProfileActiveDate_1: String?
          if (_stmt.isNull(_columnIndexOfStandardProfileActiveDate)) {
            _tmpStandardProfileActiveDate_1 = null
          } else {
            _tmpStandardProfileActiveDate_1 = _stmt.getText(_columnIndexOfStandardProfileActiveDate)
          }
          _tmpStandardProfileActiveDate = __roomConverters.toDateTime(_tmpStandardProfileActiveDate_1)
          val _tmpNotifOnDate: DateTime?
          val _tmpNotifOnDate_1: String?
          if (_stmt.isNull(_columnIndexOfNotifOnDate)) {
            _tmpNotifOnDate_1 = null
          } else {
            _tmpNotifOnDate_1 = _stmt.getText(_columnIndexOfNotifOnDate)
          }
          _tmpNotifOnDate = __roomConverters.toDateTime(_tmpNotifOnDate_1)
          val _tmpNotifOffDate: DateTime?
          val _tmpNotifOffDate_1: String?
          if (_stmt.isNull(_columnIndexOfNotifOffDate)) {
            _tmpNotifOffDate_1 = null
          } else {
            _tmpNotifOffDate_1 = _stmt.getText(_columnIndexOfNotifOffDate)
          }
          _tmpNotifOffDate = __roomConverters.toDateTime(_tmpNotifOffDate_1)
          val _tmpIsOnlineBookingActive: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsOnlineBookingActive).toInt()
          _tmpIsOnlineBookingActive = _tmp_9 != 0
          val _tmpIsCalendarIntegrated: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsCalendarIntegrated).toInt()
          _tmpIsCalendarIntegrated = _tmp_10 != 0
          val _tmpIsEligibleForCreditRequest: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfIsEligibleForCreditRequest).toInt()
          _tmpIsEligibleForCreditRequest = _tmp_11 != 0
          val _tmpOfferCodeId: Long
          _tmpOfferCodeId = _stmt.getLong(_columnIndexOfOfferCodeId)
          val _tmpHasWinJobs: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfHasWinJobs).toInt()
          _tmpHasWinJobs = _tmp_12 != 0
          val _tmpRatingCount: Int
          _tmpRatingCount = _stmt.getLong(_columnIndexOfRatingCount).toInt()
          val _tmpCompositeRating: Float
          _tmpCompositeRating = _stmt.getDouble(_columnIndexOfCompositeRating).toFloat()
          val _tmpOriginalApprovalDate: DateTime?
          val _tmpOriginalApprovalDate_1: String?
          if (_stmt.isNull(_columnIndexOfOriginalApprovalDate)) {
            _tmpOriginalApprovalDate_1 = null
          } else {
            _tmpOriginalApprovalDate_1 = _stmt.getText(_columnIndexOfOriginalApprovalDate)
          }
          _tmpOriginalApprovalDate = __roomConverters.toDateTime(_tmpOriginalApprovalDate_1)
          val _tmpIntercomHash: String
          _tmpIntercomHash = _stmt.getText(_columnIndexOfIntercomHash)
          // The mapping is identical to getSpInfo's, position for position. A change to SpInfo's
          // constructor has to be made in both places.
          _result = SpInfo(_tmpEntityId,_tmpEntityHash,_tmpEnrollmentStatusCode,_tmpHasSetPassword,_tmpIsGigPro,_tmpCompanyName,_tmpCompanyOverview,_tmpAddress1,_tmpAddress2,_tmpCity,_tmpState,_tmpZip,_tmpContactFirstName,_tmpContactLastName,_tmpPhoneNumber,_tmpEmailAddress,_tmpIsActiveForMatch,_tmpTimeZoneString,_tmpChosenPwc,_tmpPwcMsa,_tmpExactMatchDisplayUrl,_tmpExactMatchSpendTarget,_tmpMarketMatchSpendTarget,_tmpIsSdsActive,_tmpSdsSnoozeStart,_tmpSdsSnoozeEnd,_tmpIsOptedInToInstantConnect,_tmpIsOptedInToOppLeads,_tmpActiveProfileId,_tmpIsBusyProfileAllowed,_tmpBusyProfileActiveDate,_tmpStandardProfileActiveDate,_tmpNotifOnDate,_tmpNotifOffDate,_tmpIsOnlineBookingActive,_tmpIsCalendarIntegrated,_tmpIsEligibleForCreditRequest,_tmpOfferCodeId,_tmpHasWinJobs,_tmpRatingCount,_tmpCompositeRating,_tmpOriginalApprovalDate,_tmpIntercomHash)
        } else {
          _result = null
        }
        // The finally block closes the statement after each run, so every re-query prepares a
        // fresh statement.
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Room asks the companion for the converter classes that the database must supply.
   */
  public companion object {
    /**
     * An empty list means no converter instance has to be provided from outside. RoomConverters is
     * constructed directly in the __roomConverters field.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
