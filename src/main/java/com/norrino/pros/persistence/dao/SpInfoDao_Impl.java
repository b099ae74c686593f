/*
 * Stores SpInfo records in the sp_info table and WorkingHours records in sp_working_hours through
 * Room, exposing writes as RxJava Completables and reads as a Maybe and a Single. The constructor
 * builds reusable insert, update and delete statements on the given database; each write method
 * runs one of them inside its own transaction, and the four void composite methods run the
 * inherited SpInfoDao logic inside a single transaction so its steps commit or roll back together.
 * Reads map cursor columns by name back into entities, with one RoomConverters instance turning
 * BigDecimal, DateTime and day-of-week values into stored strings and integers and back again.
 * Methods that return a Completable, Maybe or Single do nothing until subscribed, and the work
 * then runs on the subscribing thread.
 */
package com.norrino.pros.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrino.pros.persistence.converter.RoomConverters;
import com.norrino.pros.persistence.entity.SpInfo;
import com.norrino.pros.persistence.entity.WorkingHours;
import com.norrino.pros.utilities.ProDateTimeUtils;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Overrides SpInfoDao members. Four of the overrides call back into the superclass's own
 * implementation and only add a transaction around it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SpInfoDao_Impl extends SpInfoDao {
  // Database that owns every adapter, shared statement and query below; every transaction in this
  // class begins and ends on it.
  private final RoomDatabase __db;

  // Insert statement for sp_info, built once in the constructor and reused by every insertInternal
  // call.
  private final EntityInsertionAdapter<SpInfo> __insertionAdapterOfSpInfo;

  // Insert statement for sp_working_hours, reused by every insertWorkingHoursInternal call.
  private final EntityInsertionAdapter<WorkingHours> __insertionAdapterOfWorkingHours;

  // Update statement for sp_info that locates the row by id; used only by updateInternal.
  private final EntityDeletionOrUpdateAdapter<SpInfo> __updateAdapterOfSpInfo;

  // Reusable "delete everything" statement for sp_info, handed out and returned through acquire
  // and release in deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement that deletes every sp_info row except one id; deleteNot binds that id on
  // each run.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNot;

  // Reusable statement that deletes all working hours for one sp_id; deleteWorkingHours binds that
  // id on each run.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWorkingHours;

  // One converter instance shared by all three binders and both readers. Writes use the *To*
  // methods and reads use the matching *From* methods, so a value round-trips only while each pair
  // stays an exact inverse.
  private final RoomConverters __roomConverters = new RoomConverters();

  // Only stores the database and builds adapter objects; no SQL runs during construction.
  public SpInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSpInfo = new EntityInsertionAdapter<SpInfo>(__db) {
      @Override
      public String createQuery() {
        // The column list and its 41 placeholders are positional, so bind must fill index n with
        // the value for the n-th column. nullif(?, 0) sends an entity id of 0 to SQLite as NULL,
        // while any other id is written as given. OR ABORT makes a constraint violation abort the
        // statement and throw, rather than replace or skip the row.
        return "INSERT OR ABORT INTO `sp_info` (`id`,`entity_hash`,`enrollment_status_code`,`has_set_pw`,`is_gig_pro`,`company_name`,`company_overview`,`address_1`,`address_2`,`city`,`state`,`zip`,`contact_first_name`,`contact_last_name`,`phone_number`,`email_address`,`active_for_match`,`timezone_string`,`chosen_pwc`,`exact_match_display_url`,`exact_match_spend_target`,`market_match_spend_target`,`sds_active`,`sds_snooze_start`,`sds_snooze_end`,`instant_connect_opted_in`,`opp_leads_opted_in`,`active_profile_id`,`busy_profile_allowed`,`busy_profile_active_date`,`standard_profile_active_date`,`notif_on_date`,`notif_off_date`,`online_booking_active`,`calendar_integrated`,`credit_request_eligible`,`offer_code_id`,`has_win_jobs`,`rating_count`,`composite_rating`,`original_approval_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpInfo value) {
        // Index 1 is the id that nullif wraps. Example: getEntityId() of 0 reaches the id column
        // as NULL; 42 reaches it as 42.
        stmt.bindLong(1, value.getEntityId());
        // Each nullable String gets this null check so that an absent value is stored as SQL NULL
        // through bindNull and is never handed to bindString.
        if (value.getEntityHash() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEntityHash());
        }
        stmt.bindLong(3, value.getEnrollmentStatusCode());
        // Booleans are stored as 1 or 0. get() turns them back into booleans by testing for
        // non-zero.
        stmt.bindLong(4, value.getHasSetPassword() ? 1L : 0L);
        stmt.bindLong(5, value.isGigPro() ? 1L : 0L);
        if (value.getCompanyName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompanyName());
        }
        if (value.getCompanyOverview() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCompanyOverview());
        }
        if (value.getAddress1() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress1());
        }
        if (value.getAddress2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddress2());
        }
        if (value.getCity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getState());
        }
        if (value.getZip() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getZip());
        }
        if (value.getContactFirstName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContactFirstName());
        }
        if (value.getContactLastName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getContactLastName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPhoneNumber());
        }
        if (value.getEmailAddress() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEmailAddress());
        }
        stmt.bindLong(17, value.isActiveForMatch() ? 1L : 0L);
        if (value.getTimeZoneString() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTimeZoneString());
        }
        // chosen_pwc is bound as a plain integer and is read back with getLong, without a null
        // check.
        stmt.bindLong(19, value.getChosenPwc());
        if (value.getExactMatchDisplayUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getExactMatchDisplayUrl());
        }
        final String _tmp;
        // The BigDecimal is stored as the text that RoomConverters produces, not as a SQLite
        // number, and get() parses it back with bigDecimalFromString. When the converter returns
        // null, the column gets NULL.
        _tmp = __roomConverters.bigDecimalToString(value.getExactMatchSpendTarget());
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __roomConverters.bigDecimalToString(value.getMarketMatchSpendTarget());
        if (_tmp_1 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_1);
        }
        stmt.bindLong(23, value.isSdsActive() ? 1L : 0L);
        final String _tmp_2;
        // Every DateTime column goes through dateTimeToString, with a null result bound as NULL.
        // Columns 24, 25, 30 to 33 and 41 all follow this pattern.
        _tmp_2 = __roomConverters.dateTimeToString(value.getSdsSnoozeStart());
        if (_tmp_2 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __roomConverters.dateTimeToString(value.getSdsSnoozeEnd());
        if (_tmp_3 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_3);
        }
        // Two opt-in flags, then the active profile id as a long. All three are non-null
        // primitives, so they are bound with no null check.
        stmt.bindLong(26, value.isOptedInToInstantConnect() ? 1L : 0L);
        stmt.bindLong(27, value.isOptedInToOppLeads() ? 1L : 0L);
        stmt.bindLong(28, value.getActiveProfileId());
        stmt.bindLong(29, value.isBusyProfileAllowed() ? 1L : 0L);
        final String _tmp_4;
        _tmp_4 = __roomConverters.dateTimeToString(value.getBusyProfileActiveDate());
        if (_tmp_4 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __roomConverters.dateTimeToString(value.getStandardProfileActiveDate());
        if (_tmp_5 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __roomConverters.dateTimeToString(value.getNotifOnDate());
        if (_tmp_6 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __roomConverters.dateTimeToString(value.getNotifOffDate());
        if (_tmp_7 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_7);
        }
        stmt.bindLong(34, value.isOnlineBookingActive() ? 1L : 0L);
        stmt.bindLong(35, value.isCalendarIntegrated() ? 1L : 0L);
        stmt.bindLong(36, value.isEligibleForCreditRequest() ? 1L : 0L);
        // offer_code_id and rating_count are bound as integers with no null check, unlike the text
        // and converted columns.
        stmt.bindLong(37, value.getOfferCodeId());
        stmt.bindLong(38, value.getHasWinJobs() ? 1L : 0L);
        stmt.bindLong(39, value.getRatingCount());
        // The composite rating is bound as a double, but get() reads it back with getFloat, so the
        // value returned has float precision.
        stmt.bindDouble(40, value.getCompositeRating());
        final String _tmp_8;
        _tmp_8 = __roomConverters.dateTimeToString(value.getOriginalApprovalDate());
        if (_tmp_8 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_8);
        }
      }
    };
    this.__insertionAdapterOfWorkingHours = new EntityInsertionAdapter<WorkingHours>(__db) {
      @Override
      public String createQuery() {
        // Unlike the sp_info insert, sp_id has no nullif, so an sp_id of 0 is stored as 0.
        return "INSERT OR ABORT INTO `sp_working_hours` (`sp_id`,`day_of_week`,`start_minutes`,`end_minutes`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkingHours value) {
        stmt.bindLong(1, value.getSpId());
        final Integer _tmp;
        // The day of week is stored as the integer that the converter returns. getWorkingHours
        // compares day_of_week against a raw int, so callers must pass a value in this same
        // encoding. A null from the converter becomes NULL.
        _tmp = __roomConverters.dayOfWeekToInt(value.getDayOfWeek());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // Start and end minute counts are bound unchanged. Nothing in this class checks their
        // range or that start comes before end.
        stmt.bindLong(3, value.getStartMinutesAfterMidnight());
        stmt.bindLong(4, value.getEndMinutesAfterMidnight());
      }
    };
    this.__updateAdapterOfSpInfo = new EntityDeletionOrUpdateAdapter<SpInfo>(__db) {
      @Override
      public String createQuery() {
        // SET lists all 41 columns in the same order as the insert and rewrites id with its own
        // value. WHERE id = ? is placeholder 42. An SpInfo whose id matches no row changes nothing
        // and raises no error.
        return "UPDATE OR ABORT `sp_info` SET `id` = ?,`entity_hash` = ?,`enrollment_status_code` = ?,`has_set_pw` = ?,`is_gig_pro` = ?,`company_name` = ?,`company_overview` = ?,`address_1` = ?,`address_2` = ?,`city` = ?,`state` = ?,`zip` = ?,`contact_first_name` = ?,`contact_last_name` = ?,`phone_number` = ?,`email_address` = ?,`active_for_match` = ?,`timezone_string` = ?,`chosen_pwc` = ?,`exact_match_display_url` = ?,`exact_match_spend_target` = ?,`market_match_spend_target` = ?,`sds_active` = ?,`sds_snooze_start` = ?,`sds_snooze_end` = ?,`instant_connect_opted_in` = ?,`opp_leads_opted_in` = ?,`active_profile_id` = ?,`busy_profile_allowed` = ?,`busy_profile_active_date` = ?,`standard_profile_active_date` = ?,`notif_on_date` = ?,`notif_off_date` = ?,`online_booking_active` = ?,`calendar_integrated` = ?,`credit_request_eligible` = ?,`offer_code_id` = ?,`has_win_jobs` = ?,`rating_count` = ?,`composite_rating` = ?,`original_approval_date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpInfo value) {
        // There is no nullif here, so an id of 0 is bound as 0 and can match only a row whose id
        // really is 0.
        stmt.bindLong(1, value.getEntityId());
        if (value.getEntityHash() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEntityHash());
        }
        stmt.bindLong(3, value.getEnrollmentStatusCode());
        stmt.bindLong(4, value.getHasSetPassword() ? 1L : 0L);
        stmt.bindLong(5, value.isGigPro() ? 1L : 0L);
        if (value.getCompanyName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompanyName());
        }
        if (value.getCompanyOverview() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCompanyOverview());
        }
        if (value.getAddress1() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress1());
        }
        if (value.getAddress2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddress2());
        }
        if (value.getCity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getState());
        }
        if (value.getZip() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getZip());
        }
        if (value.getContactFirstName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContactFirstName());
        }
        if (value.getContactLastName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getContactLastName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPhoneNumber());
        }
        if (value.getEmailAddress() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEmailAddress());
        }
        stmt.bindLong(17, value.isActiveForMatch() ? 1L : 0L);
        if (value.getTimeZoneString() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTimeZoneString());
        }
        stmt.bindLong(19, value.getChosenPwc());
        if (value.getExactMatchDisplayUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getExactMatchDisplayUrl());
        }
        final String _tmp;
        _tmp = __roomConverters.bigDecimalToString(value.getExactMatchSpendTarget());
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __roomConverters.bigDecimalToString(value.getMarketMatchSpendTarget());
        if (_tmp_1 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_1);
        }
        stmt.bindLong(23, value.isSdsActive() ? 1L : 0L);
        final String _tmp_2;
        _tmp_2 = __roomConverters.dateTimeToString(value.getSdsSnoozeStart());
        if (_tmp_2 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __roomConverters.dateTimeToString(value.getSdsSnoozeEnd());
        if (_tmp_3 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_3);
        }
        stmt.bindLong(26, value.isOptedInToInstantConnect() ? 1L : 0L);
        stmt.bindLong(27, value.isOptedInToOppLeads() ? 1L : 0L);
        stmt.bindLong(28, value.getActiveProfileId());
        stmt.bindLong(29, value.isBusyProfileAllowed() ? 1L : 0L);
        final String _tmp_4;
        _tmp_4 = __roomConverters.dateTimeToString(value.getBusyProfileActiveDate());
        if (_tmp_4 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __roomConverters.dateTimeToString(value.getStandardProfileActiveDate());
        if (_tmp_5 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __roomConverters.dateTimeToString(value.getNotifOnDate());
        if (_tmp_6 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __roomConverters.dateTimeToString(value.getNotifOffDate());
        if (_tmp_7 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_7);
        }
        stmt.bindLong(34, value.isOnlineBookingActive() ? 1L : 0L);
        stmt.bindLong(35, value.isCalendarIntegrated() ? 1L : 0L);
        stmt.bindLong(36, value.isEligibleForCreditRequest() ? 1L : 0L);
        stmt.bindLong(37, value.getOfferCodeId());
        stmt.bindLong(38, value.getHasWinJobs() ? 1L : 0L);
        stmt.bindLong(39, value.getRatingCount());
        stmt.bindDouble(40, value.getCompositeRating());
        final String _tmp_8;
        _tmp_8 = __roomConverters.dateTimeToString(value.getOriginalApprovalDate());
        if (_tmp_8 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_8);
        }
        // Index 42 feeds the WHERE clause. Both it and index 1 come from getEntityId(), so the row
        // is found by the id it already has and that id is left unchanged.
        stmt.bindLong(42, value.getEntityId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every sp_info row. No statement in this class touches sp_working_hours at the
        // same time, so those rows stay.
        final String _query = "delete from sp_info";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNot = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps only the row whose id equals the argument. Example: with ids 3 and 7, an argument
        // of 7 deletes row 3, and an argument of 9 deletes both rows, because no row is spared.
        final String _query = "delete from sp_info where id != ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWorkingHours = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears one sp_id's working hours for every day of the week, not just one day.
        final String _query = "delete from sp_working_hours where sp_id = ?";
        return _query;
      }
    };
  }

  // The callable runs once for each subscription, on the subscribing thread. If insert throws,
  // setTransactionSuccessful is skipped, endTransaction in finally rolls the insert back, and the
  // exception reaches the subscriber through onError.
  @Override
  protected Completable insertInternal(final SpInfo info) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If a transaction is already open on this thread, this begins a nested one, and its
        // insert commits only when the outer transaction does.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSpInfo.insert(info);
          // Marking success here is what makes endTransaction commit. The null return only
          // satisfies Callable<Void>.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Same transactional pattern as insertInternal, for one WorkingHours row.
  @Override
  protected Completable insertWorkingHoursInternal(final WorkingHours hours) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfWorkingHours.insert(hours);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // handle returns the number of rows updated, and the count is thrown away, so the Completable
  // completes the same way whether one row changed or none.
  @Override
  protected Completable updateInternal(final SpInfo info) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the UPDATE with all 42 placeholders bound from info.
          __updateAdapterOfSpInfo.handle(info);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Runs immediately rather than on subscription, because it returns void. Database work that the
  // superclass method does on this thread joins this transaction, so if it throws, none of that
  // work is kept.
  @Override
  protected void deleteOthersAndInsertInternal(final SpInfo info) {
    __db.beginTransaction();
    try {
      SpInfoDao_Impl.super.deleteOthersAndInsertInternal(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same wrapping as deleteOthersAndInsertInternal, around the superclass's delete-then-update
  // path.
  @Override
  protected void deleteOthersAndUpdateInternal(final SpInfo info) {
    __db.beginTransaction();
    try {
      SpInfoDao_Impl.super.deleteOthersAndUpdateInternal(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Puts the superclass upsert logic inside one transaction, so that whatever reads and writes it
  // performs on this thread commit or roll back together.
  @Override
  protected void upsertInternal(final SpInfo info) {
    __db.beginTransaction();
    try {
      SpInfoDao_Impl.super.upsertInternal(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // spId and the list go to the superclass unchanged. The surrounding transaction makes the
  // deletes and inserts it performs on this thread visible together, or not at all.
  @Override
  protected void setWorkingHoursInternal(final long spId, final List<WorkingHours> hours) {
    __db.beginTransaction();
    try {
      SpInfoDao_Impl.super.setWorkingHoursInternal(spId, hours);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired before beginTransaction and released after endTransaction, inside
  // finally, so the shared statement goes back for reuse even when the delete throws.
  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Every acquire must be matched by one release, or the shared statement is not handed
        // back. The finally block below guarantees that match.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows deleted, and that count is discarded.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  // The id is bound inside call(), so it is bound on each subscription. Another caller may have
  // used the shared statement since the last run.
  @Override
  protected Completable deleteNot(final long spId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNot.acquire();
        int _argIndex = 1;
        // Placeholder 1 is the statement's only argument, the id of the row to keep.
        _stmt.bindLong(_argIndex, spId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteNot.release(_stmt);
        }
      }
    });
  }

  // Same acquire, bind, transaction and release sequence as deleteNot, with spId selecting which
  // working-hour rows to remove.
  @Override
  protected Completable deleteWorkingHours(final long spId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWorkingHours.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, spId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteWorkingHours.release(_stmt);
        }
      }
    });
  }

  // The query object is taken from Room's pool when get() is called, not on subscription. It is
  // released in the callable's finalize, which means only once the callable is garbage collected.
  // Each subscription reruns the query. An empty table makes the callable return null, and the
  // Maybe then completes without a value.
  @Override
  public Maybe<SpInfo> get() {
    // limit 1 has no ORDER BY, so if the table holds more than one row, SQLite picks which one is
    // returned.
    final String _sql = "select * from sp_info limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<SpInfo>() {
      @Override
      public SpInfo call() throws Exception {
        // Runs the query directly on the database. false asks for no cursor copy, and null means
        // no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so their position in the table does not matter. If a named
          // column is missing, the lookup throws before any row is read.
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEntityHash = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_hash");
          final int _cursorIndexOfEnrollmentStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "enrollment_status_code");
          final int _cursorIndexOfHasSetPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "has_set_pw");
          final int _cursorIndexOfGigPro = CursorUtil.getColumnIndexOrThrow(_cursor, "is_gig_pro");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfCompanyOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "company_overview");
          final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_1");
          final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_2");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfContactFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_first_name");
          final int _cursorIndexOfContactLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_last_name");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "email_address");
          final int _cursorIndexOfActiveForMatch = CursorUtil.getColumnIndexOrThrow(_cursor, "active_for_match");
          final int _cursorIndexOfTimeZoneString = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone_string");
          final int _cursorIndexOfChosenPwc = CursorUtil.getColumnIndexOrThrow(_cursor, "chosen_pwc");
          final int _cursorIndexOfExactMatchDisplayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "exact_match_display_url");
          final int _cursorIndexOfExactMatchSpendTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "exact_match_spend_target");
          final int _cursorIndexOfMarketMatchSpendTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "market_match_spend_target");
          final int _cursorIndexOfIsSdsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "sds_active");
          final int _cursorIndexOfSdsSnoozeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "sds_snooze_start");
          final int _cursorIndexOfSdsSnoozeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "sds_snooze_end");
          final int _cursorIndexOfOptedInToInstantConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "instant_connect_opted_in");
          final int _cursorIndexOfOptedInToOppLeads = CursorUtil.getColumnIndexOrThrow(_cursor, "opp_leads_opted_in");
          final int _cursorIndexOfActiveProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "active_profile_id");
          final int _cursorIndexOfBusyProfileAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "busy_profile_allowed");
          final int _cursorIndexOfBusyProfileActiveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "busy_profile_active_date");
          final int _cursorIndexOfStandardProfileActiveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_profile_active_date");
          final int _cursorIndexOfNotifOnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "notif_on_date");
          final int _cursorIndexOfNotifOffDate = CursorUtil.getColumnIndexOrThrow(_cursor, "notif_off_date");
          final int _cursorIndexOfOnlineBookingActive = CursorUtil.getColumnIndexOrThrow(_cursor, "online_booking_active");
          final int _cursorIndexOfCalendarIntegrated = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_integrated");
          final int _cursorIndexOfIsEligibleForCreditRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_request_eligible");
          final int _cursorIndexOfOfferCodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_code_id");
          final int _cursorIndexOfHasWinJobs = CursorUtil.getColumnIndexOrThrow(_cursor, "has_win_jobs");
          final int _cursorIndexOfRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_count");
          final int _cursorIndexOfCompositeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "composite_rating");
          final int _cursorIndexOfOriginalApprovalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "original_approval_date");
          final SpInfo _result;
          // moveToFirst is false on an empty cursor, which leads to the null result below.
          if(_cursor.moveToFirst()) {
            final long _tmpEntityId;
            // The id and the other primitive columns are read without isNull checks. Only the
            // String, BigDecimal and DateTime columns are checked.
            _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
            final String _tmpEntityHash;
            if (_cursor.isNull(_cursorIndexOfEntityHash)) {
              _tmpEntityHash = null;
            } else {
              _tmpEntityHash = _cursor.getString(_cursorIndexOfEntityHash);
            }
            final long _tmpEnrollmentStatusCode;
            _tmpEnrollmentStatusCode = _cursor.getLong(_cursorIndexOfEnrollmentStatusCode);
            final boolean _tmpHasSetPassword;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasSetPassword);
            // Any non-zero integer reads as true. Example: a stored 2 gives true, and only 0 gives
            // false.
            _tmpHasSetPassword = _tmp != 0;
            final boolean _tmpGigPro;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfGigPro);
            _tmpGigPro = _tmp_1 != 0;
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpCompanyOverview;
            if (_cursor.isNull(_cursorIndexOfCompanyOverview)) {
              _tmpCompanyOverview = null;
            } else {
              _tmpCompanyOverview = _cursor.getString(_cursorIndexOfCompanyOverview);
            }
            final String _tmpAddress1;
            if (_cursor.isNull(_cursorIndexOfAddress1)) {
              _tmpAddress1 = null;
            } else {
              _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
            }
            final String _tmpAddress2;
            if (_cursor.isNull(_cursorIndexOfAddress2)) {
              _tmpAddress2 = null;
            } else {
              _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpZip;
            if (_cursor.isNull(_cursorIndexOfZip)) {
              _tmpZip = null;
            } else {
              _tmpZip = _cursor.getString(_cursorIndexOfZip);
            }
            final String _tmpContactFirstName;
            if (_cursor.isNull(_cursorIndexOfContactFirstName)) {
              _tmpContactFirstName = null;
            } else {
              _tmpContactFirstName = _cursor.getString(_cursorIndexOfContactFirstName);
            }
            final String _tmpContactLastName;
            if (_cursor.isNull(_cursorIndexOfContactLastName)) {
              _tmpContactLastName = null;
            } else {
              _tmpContactLastName = _cursor.getString(_cursorIndexOfContactLastName);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpEmailAddress;
            if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
              _tmpEmailAddress = null;
            } else {
              _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            }
            final boolean _tmpActiveForMatch;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfActiveForMatch);
            _tmpActiveForMatch = _tmp_2 != 0;
            final String _tmpTimeZoneString;
            if (_cursor.isNull(_cursorIndexOfTimeZoneString)) {
              _tmpTimeZoneString = null;
            } else {
              _tmpTimeZoneString = _cursor.getString(_cursorIndexOfTimeZoneString);
            }
            final long _tmpChosenPwc;
            _tmpChosenPwc = _cursor.getLong(_cursorIndexOfChosenPwc);
            final String _tmpExactMatchDisplayUrl;
            if (_cursor.isNull(_cursorIndexOfExactMatchDisplayUrl)) {
              _tmpExactMatchDisplayUrl = null;
            } else {
              _tmpExactMatchDisplayUrl = _cursor.getString(_cursorIndexOfExactMatchDisplayUrl);
            }
            final BigDecimal _tmpExactMatchSpendTarget;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfExactMatchSpendTarget)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfExactMatchSpendTarget);
            }
            // When the column is NULL, bigDecimalFromString receives null, and the converter
            // decides what the field becomes.
            _tmpExactMatchSpendTarget = __roomConverters.bigDecimalFromString(_tmp_3);
            final BigDecimal _tmpMarketMatchSpendTarget;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMarketMatchSpendTarget)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMarketMatchSpendTarget);
            }
            _tmpMarketMatchSpendTarget = __roomConverters.bigDecimalFromString(_tmp_4);
            final boolean _tmpIsSdsActive;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSdsActive);
            _tmpIsSdsActive = _tmp_5 != 0;
            final DateTime _tmpSdsSnoozeStart;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfSdsSnoozeStart)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfSdsSnoozeStart);
            }
            // The DateTime columns use the same pattern: NULL becomes null text, and
            // dateTimeFromString decides the result.
            _tmpSdsSnoozeStart = __roomConverters.dateTimeFromString(_tmp_6);
            final DateTime _tmpSdsSnoozeEnd;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfSdsSnoozeEnd)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfSdsSnoozeEnd);
            }
            _tmpSdsSnoozeEnd = __roomConverters.dateTimeFromString(_tmp_7);
            final boolean _tmpOptedInToInstantConnect;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfOptedInToInstantConnect);
            _tmpOptedInToInstantConnect = _tmp_8 != 0;
            final boolean _tmpOptedInToOppLeads;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfOptedInToOppLeads);
            _tmpOptedInToOppLeads = _tmp_9 != 0;
            final long _tmpActiveProfileId;
            _tmpActiveProfileId = _cursor.getLong(_cursorIndexOfActiveProfileId);
            final boolean _tmpBusyProfileAllowed;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfBusyProfileAllowed);
            _tmpBusyProfileAllowed = _tmp_10 != 0;
            final DateTime _tmpBusyProfileActiveDate;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfBusyProfileActiveDate)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfBusyProfileActiveDate);
            }
            _tmpBusyProfileActiveDate = __roomConverters.dateTimeFromString(_tmp_11);
            final DateTime _tmpStandardProfileActiveDate;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfStandardProfileActiveDate)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfStandardProfileActiveDate);
            }
            _tmpStandardProfileActiveDate = __roomConverters.dateTimeFromString(_tmp_12);
            final DateTime _tmpNotifOnDate;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfNotifOnDate)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfNotifOnDate);
            }
            _tmpNotifOnDate = __roomConverters.dateTimeFromString(_tmp_13);
            final DateTime _tmpNotifOffDate;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfNotifOffDate)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfNotifOffDate);
            }
            _tmpNotifOffDate = __roomConverters.dateTimeFromString(_tmp_14);
            final boolean _tmpOnlineBookingActive;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfOnlineBookingActive);
            _tmpOnlineBookingActive = _tmp_15 != 0;
            final boolean _tmpCalendarIntegrated;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfCalendarIntegrated);
            _tmpCalendarIntegrated = _tmp_16 != 0;
            final boolean _tmpIsEligibleForCreditRequest;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfIsEligibleForCreditRequest);
            _tmpIsEligibleForCreditRequest = _tmp_17 != 0;
            final long _tmpOfferCodeId;
            _tmpOfferCodeId = _cursor.getLong(_cursorIndexOfOfferCodeId);
            final boolean _tmpHasWinJobs;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfHasWinJobs);
            _tmpHasWinJobs = _tmp_18 != 0;
            final int _tmpRatingCount;
            _tmpRatingCount = _cursor.getInt(_cursorIndexOfRatingCount);
            final float _tmpCompositeRating;
            // The rating was bound with bindDouble and is read here as a float.
            _tmpCompositeRating = _cursor.getFloat(_cursorIndexOfCompositeRating);
            final DateTime _tmpOriginalApprovalDate;
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfOriginalApprovalDate)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfOriginalApprovalDate);
            }
            _tmpOriginalApprovalDate = __roomConverters.dateTimeFromString(_tmp_19);
            // The constructor arguments are positional, so these 41 values must stay in the order
            // of SpInfo's constructor.
            _result = new SpInfo(_tmpEntityId,_tmpEntityHash,_tmpEnrollmentStatusCode,_tmpHasSetPassword,_tmpGigPro,_tmpCompanyName,_tmpCompanyOverview,_tmpAddress1,_tmpAddress2,_tmpCity,_tmpState,_tmpZip,_tmpContactFirstName,_tmpContactLastName,_tmpPhoneNumber,_tmpEmailAddress,_tmpActiveForMatch,_tmpTimeZoneString,_tmpChosenPwc,_tmpExactMatchDisplayUrl,_tmpExactMatchSpendTarget,_tmpMarketMatchSpendTarget,_tmpIsSdsActive,_tmpSdsSnoozeStart,_tmpSdsSnoozeEnd,_tmpOptedInToInstantConnect,_tmpOptedInToOppLeads,_tmpActiveProfileId,_tmpBusyProfileAllowed,_tmpBusyProfileActiveDate,_tmpStandardProfileActiveDate,_tmpNotifOnDate,_tmpNotifOffDate,_tmpOnlineBookingActive,_tmpCalendarIntegrated,_tmpIsEligibleForCreditRequest,_tmpOfferCodeId,_tmpHasWinJobs,_tmpRatingCount,_tmpCompositeRating,_tmpOriginalApprovalDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor in finally releases it even when a column lookup or a converter
          // throws partway through.
          _cursor.close();
        }
      }

      // Releasing here rather than after call() keeps the query and its bindings alive, so the
      // same Maybe can be subscribed again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // spId and day are bound when this method is called, so every subscription to the returned
  // Single reruns the query with those same two values on the subscribing thread.
  @Override
  public Single<List<WorkingHours>> getWorkingHours(final long spId, final int day) {
    final String _sql = "select * from sp_working_hours where sp_id = ? and day_of_week = ?";
    // 2 is the number of placeholders in the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, spId);
    _argIndex = 2;
    // day is compared against the integer that dayOfWeekToInt stored, so it must use that same
    // encoding.
    _statement.bindLong(_argIndex, day);
    return RxRoom.createSingle(new Callable<List<WorkingHours>>() {
      @Override
      public List<WorkingHours> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSpId = CursorUtil.getColumnIndexOrThrow(_cursor, "sp_id");
          final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "day_of_week");
          final int _cursorIndexOfStartMinutesAfterMidnight = CursorUtil.getColumnIndexOrThrow(_cursor, "start_minutes");
          final int _cursorIndexOfEndMinutesAfterMidnight = CursorUtil.getColumnIndexOrThrow(_cursor, "end_minutes");
          // The list is sized from the row count. With no ORDER BY, rows come back in whatever
          // order SQLite produces, not sorted by start time.
          final List<WorkingHours> _result = new ArrayList<WorkingHours>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkingHours _item;
            final long _tmpSpId;
            _tmpSpId = _cursor.getLong(_cursorIndexOfSpId);
            final ProDateTimeUtils.DayOfWeek _tmpDayOfWeek;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfDayOfWeek)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfDayOfWeek);
            }
            // When day_of_week is NULL, dayOfWeekFromInt receives null and decides the resulting
            // day.
            _tmpDayOfWeek = __roomConverters.dayOfWeekFromInt(_tmp);
            final int _tmpStartMinutesAfterMidnight;
            _tmpStartMinutesAfterMidnight = _cursor.getInt(_cursorIndexOfStartMinutesAfterMidnight);
            final int _tmpEndMinutesAfterMidnight;
            _tmpEndMinutesAfterMidnight = _cursor.getInt(_cursorIndexOfEndMinutesAfterMidnight);
            // Each row becomes one WorkingHours with its minute counts copied unchanged.
            _item = new WorkingHours(_tmpSpId,_tmpDayOfWeek,_tmpStartMinutesAfterMidnight,_tmpEndMinutesAfterMidnight);
            _result.add(_item);
          }
          // The list is empty when nothing matches and is never null, so the Single emits it
          // rather than failing for lack of a result.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in get(), the pooled query is returned only when this callable is garbage collected,
      // which keeps it reusable across subscriptions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, so the database has no converter instances to supply for this class;
  // RoomConverters is created inline in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
