/*
 * Stores and reads ReviewSummary rows in the review_summaries table of a Room database, using
 * getSpId() as the id column. The constructor builds three statement adapters once, and each binds
 * the twelve fields. insert, delete and update each wrap one adapter call in a Completable whose
 * transaction runs only on subscription. get returns a Maybe that reads at most one row and
 * completes empty when no row matches. upsertInternal runs the superclass logic inside one
 * transaction on the caller's thread.
 */
package com.norrino.pros.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrino.pros.persistence.entity.ReviewSummary;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ReviewSummaryDao_Impl extends ReviewSummaryDao {
  /**
   * Every adapter and method uses this database, and each write begins and ends its transaction on
   * it.
   */
  private final RoomDatabase db;

  /**
   * The insert uses INSERT OR ABORT, so a constraint violation such as a duplicate id throws. The
   * transaction then rolls back and the Completable emits an error.
   */
  private final EntityInsertionAdapter<ReviewSummary> __insertionAdapterOfReviewSummary;

  private final EntityDeletionOrUpdateAdapter<ReviewSummary> __deletionAdapterOfReviewSummary;

  private final EntityDeletionOrUpdateAdapter<ReviewSummary> __updateAdapterOfReviewSummary;

  public ReviewSummaryDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfReviewSummary = new EntityInsertionAdapter<ReviewSummary>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `review_summaries` (`id`,`total_reviews`,`recommend_count`,`overall_rating_avg`,`quality_rating_avg`,`cust_svc_rating_avg`,`value_rating_avg`,`five_star_count`,`four_star_count`,`three_star_count`,`two_star_count`,`one_star_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewSummary value) {
        // Bind indexes must follow the column list in createQuery: index 1 is id, 4 to 7 are
        // averages bound as doubles, and the rest are counts bound as longs.
        stmt.bindLong(1, value.getSpId());
        stmt.bindLong(2, value.getTotalReviews());
        stmt.bindLong(3, value.getRecommendCount());
        stmt.bindDouble(4, value.getOverallRatingAvg());
        stmt.bindDouble(5, value.getQualityRatingAvg());
        stmt.bindDouble(6, value.getCustomerServiceRatingAvg());
        stmt.bindDouble(7, value.getValueRatingAvg());
        stmt.bindLong(8, value.getFiveStarCount());
        stmt.bindLong(9, value.getFourStarCount());
        stmt.bindLong(10, value.getThreeStarCount());
        stmt.bindLong(11, value.getTwoStarCount());
        stmt.bindLong(12, value.getOneStarCount());
      }
    };
    this.__deletionAdapterOfReviewSummary = new EntityDeletionOrUpdateAdapter<ReviewSummary>(__db) {
      @Override
      public String createQuery() {
        // The delete matches on id alone and ignores the other fields. A summary whose id has no
        // row deletes nothing and raises no error.
        return "DELETE FROM `review_summaries` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewSummary value) {
        stmt.bindLong(1, value.getSpId());
      }
    };
    this.__updateAdapterOfReviewSummary = new EntityDeletionOrUpdateAdapter<ReviewSummary>(__db) {
      @Override
      public String createQuery() {
        // SET writes id too, but parameter 13 in the WHERE clause gets the same getSpId() value.
        // The key therefore cannot change through this update.
        return "UPDATE OR ABORT `review_summaries` SET `id` = ?,`total_reviews` = ?,`recommend_count` = ?,`overall_rating_avg` = ?,`quality_rating_avg` = ?,`cust_svc_rating_avg` = ?,`value_rating_avg` = ?,`five_star_count` = ?,`four_star_count` = ?,`three_star_count` = ?,`two_star_count` = ?,`one_star_count` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewSummary value) {
        stmt.bindLong(1, value.getSpId());
        stmt.bindLong(2, value.getTotalReviews());
        stmt.bindLong(3, value.getRecommendCount());
        stmt.bindDouble(4, value.getOverallRatingAvg());
        stmt.bindDouble(5, value.getQualityRatingAvg());
        stmt.bindDouble(6, value.getCustomerServiceRatingAvg());
        stmt.bindDouble(7, value.getValueRatingAvg());
        stmt.bindLong(8, value.getFiveStarCount());
        stmt.bindLong(9, value.getFourStarCount());
        stmt.bindLong(10, value.getThreeStarCount());
        stmt.bindLong(11, value.getTwoStarCount());
        stmt.bindLong(12, value.getOneStarCount());
        // Parameter 13 is the WHERE key. If it held a different value than index 1, the update
        // would move the row to a new id.
        stmt.bindLong(13, value.getSpId());
      }
    };
  }

  @Override
  public Completable insert(final ReviewSummary summary) {
    // fromCallable defers the work until subscription, and each subscription runs its own
    // transaction. The Callable<Void> has to return null.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfReviewSummary.insert(summary);
          // Setting success before endTransaction commits the change. If the adapter throws, this
          // line is skipped and endTransaction rolls back.
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable delete(final ReviewSummary summary) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          __deletionAdapterOfReviewSummary.handle(summary);
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable update(final ReviewSummary summary) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfReviewSummary.handle(summary);
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        return null;
      }
    });
  }

  /**
   * Unlike the Rx methods this runs at once on the calling thread. Wrapping the base logic in a
   * transaction makes all its steps commit or roll back together.
   */
  @Override
  protected void upsertInternal(final ReviewSummary summary) {
    db.beginTransaction();
    try {
      super.upsertInternal(summary);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Maybe<ReviewSummary> get(final long spId) {
    final String _sql = "select * from review_summaries where id = ?";
    // The query object comes from Room's pool with one argument slot. The spId bound here stays
    // fixed for every subscription to the returned Maybe.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, spId);
    // When the Callable returns null, the Maybe completes empty instead of emitting or failing.
    return Maybe.fromCallable(new Callable<ReviewSummary>() {
      @Override
      public ReviewSummary call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // All column positions are looked up by name before any row is read. A missing column
          // throws IllegalArgumentException here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTotalReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "total_reviews");
          final int _cursorIndexOfRecommendCount = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend_count");
          final int _cursorIndexOfOverallRatingAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "overall_rating_avg");
          final int _cursorIndexOfQualityRatingAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "quality_rating_avg");
          final int _cursorIndexOfCustomerServiceRatingAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "cust_svc_rating_avg");
          final int _cursorIndexOfValueRatingAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "value_rating_avg");
          final int _cursorIndexOfFiveStarCount = CursorUtil.getColumnIndexOrThrow(_cursor, "five_star_count");
          final int _cursorIndexOfFourStarCount = CursorUtil.getColumnIndexOrThrow(_cursor, "four_star_count");
          final int _cursorIndexOfThreeStarCount = CursorUtil.getColumnIndexOrThrow(_cursor, "three_star_count");
          final int _cursorIndexOfTwoStarCount = CursorUtil.getColumnIndexOrThrow(_cursor, "two_star_count");
          final int _cursorIndexOfOneStarCount = CursorUtil.getColumnIndexOrThrow(_cursor, "one_star_count");
          final ReviewSummary _result;
          // Only the first row is read, and any later rows are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpSpId;
            _tmpSpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTotalReviews;
            _tmpTotalReviews = _cursor.getLong(_cursorIndexOfTotalReviews);
            final int _tmpRecommendCount;
            // recommend_count is read as int, while the other counts are read as long, matching
            // the ReviewSummary constructor's parameter types.
            _tmpRecommendCount = _cursor.getInt(_cursorIndexOfRecommendCount);
            final double _tmpOverallRatingAvg;
            _tmpOverallRatingAvg = _cursor.getDouble(_cursorIndexOfOverallRatingAvg);
            final double _tmpQualityRatingAvg;
            _tmpQualityRatingAvg = _cursor.getDouble(_cursorIndexOfQualityRatingAvg);
            final double _tmpCustomerServiceRatingAvg;
            _tmpCustomerServiceRatingAvg = _cursor.getDouble(_cursorIndexOfCustomerServiceRatingAvg);
            final double _tmpValueRatingAvg;
            _tmpValueRatingAvg = _cursor.getDouble(_cursorIndexOfValueRatingAvg);
            final long _tmpFiveStarCount;
            _tmpFiveStarCount = _cursor.getLong(_cursorIndexOfFiveStarCount);
            final long _tmpFourStarCount;
            _tmpFourStarCount = _cursor.getLong(_cursorIndexOfFourStarCount);
            final long _tmpThreeStarCount;
            _tmpThreeStarCount = _cursor.getLong(_cursorIndexOfThreeStarCount);
            final long _tmpTwoStarCount;
            _tmpTwoStarCount = _cursor.getLong(_cursorIndexOfTwoStarCount);
            final long _tmpOneStarCount;
            _tmpOneStarCount = _cursor.getLong(_cursorIndexOfOneStarCount);
            // The constructor arguments follow the same column order as the bind indexes in the
            // adapters.
            _result = new ReviewSummary(_tmpSpId,_tmpTotalReviews,_tmpRecommendCount,_tmpOverallRatingAvg,_tmpQualityRatingAvg,_tmpCustomerServiceRatingAvg,_tmpValueRatingAvg,_tmpFiveStarCount,_tmpFourStarCount,_tmpThreeStarCount,_tmpTwoStarCount,_tmpOneStarCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to Room only when this Callable is finalized. Until then,
        // repeated subscriptions reuse the same bound statement.
        _statement.release();
      }
    });
  }

  /**
   * The list is empty because every field maps directly to an SQLite type.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
