/*
 * Maps Review objects to rows of the reviews table through Room and back, and exposes each
 * database call as an RxJava Completable or Maybe that does no work until it is subscribed. The
 * constructor builds one reusable statement helper for each write. Insert and update bind all
 * eighteen columns, delete binds only the id, and the two bulk deletes run shared prepared
 * statements. The three read methods bind their arguments at once; on each subscription they run
 * the query, read every column by name and rebuild Review objects. RoomConverters turns the three
 * date columns between DateTime and strings in both directions. Every write runs inside its own
 * database transaction, so a statement that throws leaves no partial change.
 */
package com.norrino.pros.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrino.pros.persistence.converter.RoomConverters;
import com.norrino.pros.persistence.entity.Review;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Implements each abstract query and write of ReviewDao against one RoomDatabase; the adapters and
 * shared statements made in the constructor live as long as this object and are reused by every
 * call.
 */
@SuppressWarnings("unchecked")
public final class ReviewDao_Impl extends ReviewDao {
  /**
   * Database that every statement, transaction and cursor of this class goes through; held for the
   * object's whole lifetime.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance shared by all binds and reads; it turns DateTime values into the
   * strings stored in the three date columns and back, and a null string it returns is stored as
   * SQL NULL.
   */
  private final RoomConverters __roomConverters = new RoomConverters();

  /**
   * Binds a whole Review to the INSERT statement; the adapter compiles that statement on first use
   * and reuses it for later inserts.
   */
  private final EntityInsertionAdapter<Review> __insertionAdapterOfReview;

  /**
   * Deletes by id only: its statement binds nothing else, so the other fields of the Review passed
   * in are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Review> __deletionAdapterOfReview;

  /**
   * Rewrites all eighteen columns of the row whose id matches the Review's id.
   */
  private final EntityDeletionOrUpdateAdapter<Review> __updateAdapterOfReview;

  /**
   * Parameterless statement that empties the reviews table; it is acquired and released around
   * each deleteAll run.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Statement with one parameter, the sp_id whose rows are deleted; it is bound again on each
   * deleteForSp run.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteForSp;

  /**
   * Only builds the statement helpers; no SQL is compiled or run here, because each helper asks
   * for its createQuery text when it is first used.
   */
  public ReviewDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReview = new EntityInsertionAdapter<Review>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT: if the new row breaks a constraint, such as an id that is already
        // present, the statement throws instead of replacing the row. The caller's transaction
        // then ends without being marked successful, so nothing is written. The column order here
        // fixes bind indexes 1 to 18 below.
        return "INSERT OR ABORT INTO `reviews` (`id`,`sp_id`,`sr_oid`,`svc_req_date`,`review_date`,`modify_date`,`overall_rating`,`quality_score`,`cust_svc_score`,`value_score`,`source`,`task_desc`,`consumer_name`,`consumer_city`,`consumer_state`,`comment`,`sp_response`,`sp_response_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Review value) {
        // Indexes are 1-based and must follow the column order above; id, sp_id and sr_oid are
        // bound with no null check.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSpId());
        stmt.bindLong(3, value.getSrOid());
        final String _tmp;
        // Each date goes through the converter first; when the converter yields null the column is
        // stored as NULL rather than a string, so a Review with no service request date gets NULL
        // in svc_req_date.
        _tmp = __roomConverters.dateTimeToString(value.getServiceRequestDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __roomConverters.dateTimeToString(value.getReviewDate());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __roomConverters.dateTimeToString(value.getModifyDate());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        // overall_rating is bound directly, unlike the three scores after it, each of which may be
        // null and then becomes SQL NULL.
        stmt.bindDouble(7, value.getOverallRating());
        if (value.getQualityScore() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getQualityScore());
        }
        if (value.getCustomerServiceScore() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getCustomerServiceScore());
        }
        if (value.getValueScore() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getValueScore());
        }
        // Text columns 11 to 18 follow one pattern: a null getter value becomes SQL NULL, and any
        // other value is bound as it is.
        if (value.getSource() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSource());
        }
        if (value.getTaskDescription() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTaskDescription());
        }
        if (value.getConsumerName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getConsumerName());
        }
        if (value.getConsumerCity() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getConsumerCity());
        }
        if (value.getConsumerState() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getConsumerState());
        }
        if (value.getComment() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getComment());
        }
        if (value.getSpResponse() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSpResponse());
        }
        if (value.getSpResponseStatus() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSpResponseStatus());
        }
      }
    };
    this.__deletionAdapterOfReview = new EntityDeletionOrUpdateAdapter<Review>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; deleting a Review whose id has no row changes nothing and raises no
        // error.
        return "DELETE FROM `reviews` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Review value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfReview = new EntityDeletionOrUpdateAdapter<Review>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT sets every column, id included, and picks the row by the same id bound
        // again as the 19th parameter, so the id itself never changes through this path. A Review
        // with no stored row updates zero rows without error; a constraint violation throws, and
        // the surrounding transaction rolls back.
        return "UPDATE OR ABORT `reviews` SET `id` = ?,`sp_id` = ?,`sr_oid` = ?,`svc_req_date` = ?,`review_date` = ?,`modify_date` = ?,`overall_rating` = ?,`quality_score` = ?,`cust_svc_score` = ?,`value_score` = ?,`source` = ?,`task_desc` = ?,`consumer_name` = ?,`consumer_city` = ?,`consumer_state` = ?,`comment` = ?,`sp_response` = ?,`sp_response_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Review value) {
        // Indexes 1 to 18 must line up with the SET list exactly as in the insert binding; a
        // shifted index would write a value into the wrong column.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSpId());
        stmt.bindLong(3, value.getSrOid());
        final String _tmp;
        _tmp = __roomConverters.dateTimeToString(value.getServiceRequestDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __roomConverters.dateTimeToString(value.getReviewDate());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __roomConverters.dateTimeToString(value.getModifyDate());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        stmt.bindDouble(7, value.getOverallRating());
        if (value.getQualityScore() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getQualityScore());
        }
        if (value.getCustomerServiceScore() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getCustomerServiceScore());
        }
        if (value.getValueScore() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getValueScore());
        }
        if (value.getSource() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSource());
        }
        if (value.getTaskDescription() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTaskDescription());
        }
        if (value.getConsumerName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getConsumerName());
        }
        if (value.getConsumerCity() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getConsumerCity());
        }
        if (value.getConsumerState() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getConsumerState());
        }
        if (value.getComment() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getComment());
        }
        if (value.getSpResponse() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSpResponse());
        }
        if (value.getSpResponseStatus() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSpResponseStatus());
        }
        // The WHERE parameter takes the same id as index 1, so the statement rewrites its own row:
        // a Review with id 42 sets id = 42 where id = 42.
        stmt.bindLong(19, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the table, whatever its sp_id.
        final String _query = "delete from reviews";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteForSp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the rows whose sp_id equals the bound value; all other rows stay.
        final String _query = "delete from reviews where sp_id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns a deferred Completable: nothing is inserted until it is subscribed, and each new
   * subscription tries the insert again.
   */
  @Override
  public Completable insert(final Review review) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Every write here uses the same commit-or-roll-back steps: begin, mark success only after
        // the write, and end in finally. If the insert throws, the success flag is never set,
        // endTransaction rolls back, and the exception reaches the subscriber as an error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfReview.insert(review);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        // The Void callable has to return a value; null only marks completion, which the
        // Completable turns into onComplete.
        return null;
      }
    });
  }

  /**
   * Deferred like insert; only the Review's id is used to find the row.
   */
  @Override
  public Completable delete(final Review review) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfReview.handle(review);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  /**
   * Deferred like insert; the row rewritten is the one whose id equals the Review's id.
   */
  @Override
  public Completable update(final Review review) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfReview.handle(review);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  /**
   * Runs at once on the calling thread, unlike the Completable methods. It wraps the superclass
   * implementation in one transaction, so the changes made during that call commit together, or
   * are all rolled back if it throws.
   */
  @Override
  protected void upsertInternal(final Review review) {
    __db.beginTransaction();
    try {
      super.upsertInternal(review);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deferred; on subscribe it empties the table in one transaction.
   */
  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so it goes back for reuse whether the delete succeeds or throws. While it is held,
        // another acquire gets a freshly compiled statement instead.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The count of changed rows is discarded, so an already empty table completes the same
          // way as a full one.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public Completable deleteForSp(final long spId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForSp.acquire();
        int _argIndex = 1;
        // spId is bound on the shared statement before the transaction opens; because the
        // statement is reused, each run binds its own value again.
        _stmt.bindLong(_argIndex, spId);
        __db.beginTransaction();
        try {
          // Zero matching rows is not an error; the Completable still completes.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteForSp.release(_stmt);
        }
        return null;
      }
    });
  }

  /**
   * Once subscribed, the returned Maybe always emits a list, which is empty when no row has this
   * sp_id; the callable never returns null, so the Maybe never completes empty.
   */
  @Override
  public Maybe<List<Review>> getAll(final long spId) {
    // Newest first: datetime() normalizes the stored review_date before sorting. Rows whose date
    // is NULL, or a string datetime() cannot read, give NULL, which SQLite places last in a
    // descending sort.
    final String _sql = "select * from reviews where sp_id = ? order by datetime(review_date) desc";
    // The query is taken from a pool and bound here, outside the callable, so spId is fixed when
    // getAll is called, not when the Maybe is subscribed; every subscription reruns the same bound
    // query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, spId);
    return Maybe.fromCallable(new Callable<List<Review>>() {
      @Override
      public List<Review> call() throws Exception {
        // Runs on the subscribing thread; false asks for the cursor without copying it first, and
        // null means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop; a missing column throws
          // here rather than giving wrong values for each row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSpId = CursorUtil.getColumnIndexOrThrow(_cursor, "sp_id");
          final int _cursorIndexOfSrOid = CursorUtil.getColumnIndexOrThrow(_cursor, "sr_oid");
          final int _cursorIndexOfServiceRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "svc_req_date");
          final int _cursorIndexOfReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "review_date");
          final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_date");
          final int _cursorIndexOfOverallRating = CursorUtil.getColumnIndexOrThrow(_cursor, "overall_rating");
          final int _cursorIndexOfQualityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "quality_score");
          final int _cursorIndexOfCustomerServiceScore = CursorUtil.getColumnIndexOrThrow(_cursor, "cust_svc_score");
          final int _cursorIndexOfValueScore = CursorUtil.getColumnIndexOrThrow(_cursor, "value_score");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTaskDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "task_desc");
          final int _cursorIndexOfConsumerName = CursorUtil.getColumnIndexOrThrow(_cursor, "consumer_name");
          final int _cursorIndexOfConsumerCity = CursorUtil.getColumnIndexOrThrow(_cursor, "consumer_city");
          final int _cursorIndexOfConsumerState = CursorUtil.getColumnIndexOrThrow(_cursor, "consumer_state");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfSpResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "sp_response");
          final int _cursorIndexOfSpResponseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sp_response_status");
          // Sized to the row count so the list does not have to grow while it fills.
          final List<Review> _result = new ArrayList<Review>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Review _item;
            final long _tmpId;
            // id, sp_id, sr_oid and overall_rating go into primitive locals with no null check;
            // every other column is checked with isNull first.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpSpId;
            _tmpSpId = _cursor.getLong(_cursorIndexOfSpId);
            final long _tmpSrOid;
            _tmpSrOid = _cursor.getLong(_cursorIndexOfSrOid);
            final String _tmp;
            // A NULL date column hands null to the converter instead of a string, and whatever the
            // converter returns becomes the field value unchanged.
            if (_cursor.isNull(_cursorIndexOfServiceRequestDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServiceRequestDate);
            }
            final org.joda.time.DateTime _tmpServiceRequestDate;
            _tmpServiceRequestDate = __roomConverters.dateTimeFromString(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReviewDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfReviewDate);
            }
            final org.joda.time.DateTime _tmpReviewDate;
            _tmpReviewDate = __roomConverters.dateTimeFromString(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfModifyDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfModifyDate);
            }
            final org.joda.time.DateTime _tmpModifyDate;
            _tmpModifyDate = __roomConverters.dateTimeFromString(_tmp_2);
            final double _tmpOverallRating;
            _tmpOverallRating = _cursor.getDouble(_cursorIndexOfOverallRating);
            final Double _tmpQualityScore;
            // The three scores are boxed Doubles, so a NULL column stays null in the Review
            // instead of becoming 0.0.
            if (_cursor.isNull(_cursorIndexOfQualityScore)) {
              _tmpQualityScore = null;
            } else {
              _tmpQualityScore = _cursor.getDouble(_cursorIndexOfQualityScore);
            }
            final Double _tmpCustomerServiceScore;
            if (_cursor.isNull(_cursorIndexOfCustomerServiceScore)) {
              _tmpCustomerServiceScore = null;
            } else {
              _tmpCustomerServiceScore = _cursor.getDouble(_cursorIndexOfCustomerServiceScore);
            }
            final Double _tmpValueScore;
            if (_cursor.isNull(_cursorIndexOfValueScore)) {
              _tmpValueScore = null;
            } else {
              _tmpValueScore = _cursor.getDouble(_cursorIndexOfValueScore);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpTaskDescription;
            if (_cursor.isNull(_cursorIndexOfTaskDescription)) {
              _tmpTaskDescription = null;
            } else {
              _tmpTaskDescription = _cursor.getString(_cursorIndexOfTaskDescription);
            }
            final String _tmpConsumerName;
            if (_cursor.isNull(_cursorIndexOfConsumerName)) {
              _tmpConsumerName = null;
            } else {
              _tmpConsumerName = _cursor.getString(_cursorIndexOfConsumerName);
            }
            final String _tmpConsumerCity;
            if (_cursor.isNull(_cursorIndexOfConsumerCity)) {
              _tmpConsumerCity = null;
            } else {
              _tmpConsumerCity = _cursor.getString(_cursorIndexOfConsumerCity);
            }
            final String _tmpConsumerState;
            if (_cursor.isNull(_cursorIndexOfConsumerState)) {
              _tmpConsumerState = null;
            } else {
              _tmpConsumerState = _cursor.getString(_cursorIndexOfConsumerState);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpSpResponse;
            if (_cursor.isNull(_cursorIndexOfSpResponse)) {
              _tmpSpResponse = null;
            } else {
              _tmpSpResponse = _cursor.getString(_cursorIndexOfSpResponse);
            }
            final String _tmpSpResponseStatus;
            if (_cursor.isNull(_cursorIndexOfSpResponseStatus)) {
              _tmpSpResponseStatus = null;
            } else {
              _tmpSpResponseStatus = _cursor.getString(_cursorIndexOfSpResponseStatus);
            }
            // The argument order must match the Review constructor's parameter order; swapping two
            // values of the same type, such as consumer city and state, would still compile and
            // mix the fields.
            _item = new Review(_tmpId,_tmpSpId,_tmpSrOid,_tmpServiceRequestDate,_tmpReviewDate,_tmpModifyDate,_tmpOverallRating,_tmpQualityScore,_tmpCustomerServiceScore,_tmpValueScore,_tmpSource,_tmpTaskDescription,_tmpConsumerName,_tmpConsumerCity,_tmpConsumerState,_tmpComment,_tmpSpResponse,_tmpSpResponseStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released even when a column lookup or a converter
          // call throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to its pool only when this callable is garbage collected, so
        // it stays bound and usable for every subscription to the returned Maybe until then.
        _statement.release();
      }
    });
  }

  /**
   * The Maybe completes empty when no row has this id, because the callable then returns null, and
   * emits the Review otherwise.
   */
  @Override
  public Maybe<Review> get(final long id) {
    // id is matched exactly, and only the first row is read; the delete and update statements also
    // treat id as the key of a row.
    final String _sql = "select * from reviews where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Maybe.fromCallable(new Callable<Review>() {
      @Override
      public Review call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSpId = CursorUtil.getColumnIndexOrThrow(_cursor, "sp_id");
          final int _cursorIndexOfSrOid = CursorUtil.getColumnIndexOrThrow(_cursor, "sr_oid");
          final int _cursorIndexOfServiceRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "svc_req_date");
          final int _cursorIndexOfReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "review_date");
          final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_date");
          final int _cursorIndexOfOverallRating = CursorUtil.getColumnIndexOrThrow(_cursor, "overall_rating");
          final int _cursorIndexOfQualityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "quality_score");
          final int _cursorIndexOfCustomerServiceScore = CursorUtil.getColumnIndexOrThrow(_cursor, "cust_svc_score");
          final int _cursorIndexOfValueScore = CursorUtil.getColumnIndexOrThrow(_cursor, "value_score");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTaskDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "task_desc");
          final int _cursorIndexOfConsumerName = CursorUtil.getColumnIndexOrThrow(_cursor, "consumer_name");
          final int _cursorIndexOfConsumerCity = CursorUtil.getColumnIndexOrThrow(_cursor, "consumer_city");
          final int _cursorIndexOfConsumerState = CursorUtil.getColumnIndexOrThrow(_cursor, "consumer_state");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfSpResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "sp_response");
          final int _cursorIndexOfSpResponseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sp_response_status");
          final Review _result;
          // moveToFirst is false on an empty result, which leads to the null result below.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpSpId;
            _tmpSpId = _cursor.getLong(_cursorIndexOfSpId);
            final long _tmpSrOid;
            _tmpSrOid = _cursor.getLong(_cursorIndexOfSrOid);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfServiceRequestDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfServiceRequestDate);
            }
            final org.joda.time.DateTime _tmpServiceRequestDate;
            _tmpServiceRequestDate = __roomConverters.dateTimeFromString(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReviewDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfReviewDate);
            }
            final org.joda.time.DateTime _tmpReviewDate;
            _tmpReviewDate = __roomConverters.dateTimeFromString(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfModifyDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfModifyDate);
            }
            final org.joda.time.DateTime _tmpModifyDate;
            _tmpModifyDate = __roomConverters.dateTimeFromString(_tmp_2);
            final double _tmpOverallRating;
            _tmpOverallRating = _cursor.getDouble(_cursorIndexOfOverallRating);
            final Double _tmpQualityScore;
            if (_cursor.isNull(_cursorIndexOfQualityScore)) {
              _tmpQualityScore = null;
            } else {
              _tmpQualityScore = _cursor.getDouble(_cursorIndexOfQualityScore);
            }
            final Double _tmpCustomerServiceScore;
            if (_cursor.isNull(_cursorIndexOfCustomerServiceScore)) {
              _tmpCustomerServiceScore = null;
            } else {
              _tmpCustomerServiceScore = _cursor.getDouble(_cursorIndexOfCustomerServiceScore);
            }
            final Double _tmpValueScore;
            if (_cursor.isNull(_cursorIndexOfValueScore)) {
              _tmpValueScore = null;
            } else {
              _tmpValueScore = _cursor.getDouble(_cursorIndexOfValueScore);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpTaskDescription;
            if (_cursor.isNull(_cursorIndexOfTaskDescription)) {
              _tmpTaskDescription = null;
            } else {
              _tmpTaskDescription = _cursor.getString(_cursorIndexOfTaskDescription);
            }
            final String _tmpConsumerName;
            if (_cursor.isNull(_cursorIndexOfConsumerName)) {
              _tmpConsumerName = null;
            } else {
              _tmpConsumerName = _cursor.getString(_cursorIndexOfConsumerName);
            }
            final String _tmpConsumerCity;
            if (_cursor.isNull(_cursorIndexOfConsumerCity)) {
              _tmpConsumerCity = null;
            } else {
              _tmpConsumerCity = _cursor.getString(_cursorIndexOfConsumerCity);
            }
            final String _tmpConsumerState;
            if (_cursor.isNull(_cursorIndexOfConsumerState)) {
              _tmpConsumerState = null;
            } else {
              _tmpConsumerState = _cursor.getString(_cursorIndexOfConsumerState);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpSpResponse;
            if (_cursor.isNull(_cursorIndexOfSpResponse)) {
              _tmpSpResponse = null;
            } else {
              _tmpSpResponse = _cursor.getString(_cursorIndexOfSpResponse);
            }
            final String _tmpSpResponseStatus;
            if (_cursor.isNull(_cursorIndexOfSpResponseStatus)) {
              _tmpSpResponseStatus = null;
            } else {
              _tmpSpResponseStatus = _cursor.getString(_cursorIndexOfSpResponseStatus);
            }
            _result = new Review(_tmpId,_tmpSpId,_tmpSrOid,_tmpServiceRequestDate,_tmpReviewDate,_tmpModifyDate,_tmpOverallRating,_tmpQualityScore,_tmpCustomerServiceScore,_tmpValueScore,_tmpSource,_tmpTaskDescription,_tmpConsumerName,_tmpConsumerCity,_tmpConsumerState,_tmpComment,_tmpSpResponse,_tmpSpResponseStatus);
          } else {
            // Returning null from the callable makes the Maybe complete without a value rather
            // than signal an error.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same list shape as getAll, narrowed to reviews of one sp_id whose review date is at or after
   * sinceDate and whose overall rating is at least minimumRating.
   */
  @Override
  public Maybe<List<Review>> getByDateAndRating(final long spId, final DateTime sinceDate,
      final double minimumRating) {
    // Both bounds use >=, so a review rated exactly minimumRating counts: with minimumRating 4.0,
    // ratings 4.0 and 4.5 are kept and 3.9 is dropped. A row whose datetime(review_date) is NULL
    // fails the date test, since no comparison with NULL is true.
    final String _sql = "\n"
            + "        select * from reviews\n"
            + "        where sp_id = ? and datetime(review_date) >= ? and overall_rating >= ?\n"
            + "        order by datetime(review_date) desc\n"
            + "        ";
    // Three parameters, bound in the order they appear in the SQL: sp_id, then the date bound,
    // then the rating bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, spId);
    _argIndex = 2;
    final String _tmp;
    // sinceDate goes through the same converter as the stored dates. If that yields null, NULL is
    // bound, and since nothing compares true against NULL, the query returns an empty list.
    _tmp = __roomConverters.dateTimeToString(sinceDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    // minimumRating is bound as a double, the same way insert and update write overall_rating.
    _statement.bindDouble(_argIndex, minimumRating);
    // As in getAll, all three arguments are already bound, so what each subscription queries was
    // fixed when this method was called.
    return Maybe.fromCallable(new Callable<List<Review>>() {
      @Override
      public List<Review> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSpId = CursorUtil.getColumnIndexOrThrow(_cursor, "sp_id");
          final int _cursorIndexOfSrOid = CursorUtil.getColumnIndexOrThrow(_cursor, "sr_oid");
          final int _cursorIndexOfServiceRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "svc_req_date");
          final int _cursorIndexOfReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "review_date");
          final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_date");
          final int _cursorIndexOfOverallRating = CursorUtil.getColumnIndexOrThrow(_cursor, "overall_rating");
          final int _cursorIndexOfQualityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "quality_score");
          final int _cursorIndexOfCustomerServiceScore = CursorUtil.getColumnIndexOrThrow(_cursor, "cust_svc_score");
          final int _cursorIndexOfValueScore = CursorUtil.getColumnIndexOrThrow(_cursor, "value_score");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTaskDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "task_desc");
          final int _cursorIndexOfConsumerName = CursorUtil.getColumnIndexOrThrow(_cursor, "consumer_name");
          final int _cursorIndexOfConsumerCity = CursorUtil.getColumnIndexOrThrow(_cursor, "consumer_city");
          final int _cursorIndexOfConsumerState = CursorUtil.getColumnIndexOrThrow(_cursor, "consumer_state");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfSpResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "sp_response");
          final int _cursorIndexOfSpResponseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sp_response_status");
          final List<Review> _result = new ArrayList<Review>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Review _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpSpId;
            _tmpSpId = _cursor.getLong(_cursorIndexOfSpId);
            final long _tmpSrOid;
            _tmpSrOid = _cursor.getLong(_cursorIndexOfSrOid);
            // _tmp is already taken by the enclosing method for the converted sinceDate, so the
            // temporaries for each row are numbered from _tmp_1.
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfServiceRequestDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfServiceRequestDate);
            }
            final org.joda.time.DateTime _tmpServiceRequestDate;
            _tmpServiceRequestDate = __roomConverters.dateTimeFromString(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfReviewDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfReviewDate);
            }
            final org.joda.time.DateTime _tmpReviewDate;
            _tmpReviewDate = __roomConverters.dateTimeFromString(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfModifyDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfModifyDate);
            }
            final org.joda.time.DateTime _tmpModifyDate;
            _tmpModifyDate = __roomConverters.dateTimeFromString(_tmp_3);
            final double _tmpOverallRating;
            _tmpOverallRating = _cursor.getDouble(_cursorIndexOfOverallRating);
            final Double _tmpQualityScore;
            if (_cursor.isNull(_cursorIndexOfQualityScore)) {
              _tmpQualityScore = null;
            } else {
              _tmpQualityScore = _cursor.getDouble(_cursorIndexOfQualityScore);
            }
            final Double _tmpCustomerServiceScore;
            if (_cursor.isNull(_cursorIndexOfCustomerServiceScore)) {
              _tmpCustomerServiceScore = null;
            } else {
              _tmpCustomerServiceScore = _cursor.getDouble(_cursorIndexOfCustomerServiceScore);
            }
            final Double _tmpValueScore;
            if (_cursor.isNull(_cursorIndexOfValueScore)) {
              _tmpValueScore = null;
            } else {
              _tmpValueScore = _cursor.getDouble(_cursorIndexOfValueScore);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpTaskDescription;
            if (_cursor.isNull(_cursorIndexOfTaskDescription)) {
              _tmpTaskDescription = null;
            } else {
              _tmpTaskDescription = _cursor.getString(_cursorIndexOfTaskDescription);
            }
            final String _tmpConsumerName;
            if (_cursor.isNull(_cursorIndexOfConsumerName)) {
              _tmpConsumerName = null;
            } else {
              _tmpConsumerName = _cursor.getString(_cursorIndexOfConsumerName);
            }
            final String _tmpConsumerCity;
            if (_cursor.isNull(_cursorIndexOfConsumerCity)) {
              _tmpConsumerCity = null;
            } else {
              _tmpConsumerCity = _cursor.getString(_cursorIndexOfConsumerCity);
            }
            final String _tmpConsumerState;
            if (_cursor.isNull(_cursorIndexOfConsumerState)) {
              _tmpConsumerState = null;
            } else {
              _tmpConsumerState = _cursor.getString(_cursorIndexOfConsumerState);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpSpResponse;
            if (_cursor.isNull(_cursorIndexOfSpResponse)) {
              _tmpSpResponse = null;
            } else {
              _tmpSpResponse = _cursor.getString(_cursorIndexOfSpResponse);
            }
            final String _tmpSpResponseStatus;
            if (_cursor.isNull(_cursorIndexOfSpResponseStatus)) {
              _tmpSpResponseStatus = null;
            } else {
              _tmpSpResponseStatus = _cursor.getString(_cursorIndexOfSpResponseStatus);
            }
            // Each row becomes a new Review in cursor order, so the list keeps the newest-first
            // order set by the SQL.
            _item = new Review(_tmpId,_tmpSpId,_tmpSrOid,_tmpServiceRequestDate,_tmpReviewDate,_tmpModifyDate,_tmpOverallRating,_tmpQualityScore,_tmpCustomerServiceScore,_tmpValueScore,_tmpSource,_tmpTaskDescription,_tmpConsumerName,_tmpConsumerCity,_tmpConsumerState,_tmpComment,_tmpSpResponse,_tmpSpResponseStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returned to the pool only at garbage collection, as in getAll.
        _statement.release();
      }
    });
  }

  /**
   * RoomConverters is created inside this class, and the empty list reports that no converter
   * instance has to be supplied to it from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
