/*
 * Implements the review summary DAO against a Room database with hand-bound SQL. The constructor
 * builds one insert, one delete and one update adapter, each pairing a fixed statement with a bind
 * routine that writes entity fields to numbered parameters. The write methods hand an adapter to
 * RxRoom.createCompletable with a writable, transactional connection. findBySpId maps at most one
 * row back into a ReviewSummary, and upsert runs the base class's check-then-write logic through
 * performBlocking.
 */
package com.norrino.pros.persistence.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.persistence.entity.ReviewSummary
import io.reactivex.Completable
import io.reactivex.Maybe
import kotlin.reflect.KClass

@Instrumented
class ReviewSummaryDaoImpl(private val __db: RoomDatabase) : ReviewSummaryDao() {
  /**
   * INSERT OR ABORT turns any constraint violation, such as a repeated key, into a failed
   * statement rather than a replace, which is why upsert looks the row up before choosing insert.
   */
  private val __insertAdapterOfReviewSummary: EntityInsertAdapter<ReviewSummary>

  /**
   * Deletes by id alone, so only spId of the passed summary matters and the other fields are
   * ignored.
   */
  private val __deleteAdapterOfReviewSummary: EntityDeleteOrUpdateAdapter<ReviewSummary>

  /**
   * Rewrites every column of the row whose id equals spId; id is also set, to that same value, so
   * the row keeps its key.
   */
  private val __updateAdapterOfReviewSummary: EntityDeleteOrUpdateAdapter<ReviewSummary>

  init {
    this.__insertAdapterOfReviewSummary = object : EntityInsertAdapter<ReviewSummary>() {
      override fun createQuery(): String =
          "INSERT OR ABORT INTO `review_summaries` (`id`,`total_reviews`,`recommend_count`,`overall_rating_avg`,`quality_rating_avg`,`cust_svc_rating_avg`,`value_rating_avg`,`five_star_count`,`four_star_count`,`three_star_count`,`two_star_count`,`one_star_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter positions 1 to 12 follow the column list in createQuery, and reordering either
      // side without the other stores values in the wrong columns. recommendCount is an Int
      // widened to Long.
      override fun bind(statement: SQLiteStatement, entity: ReviewSummary) {
        statement.bindLong(1, entity.spId)
        statement.bindLong(2, entity.totalReviews)
        statement.bindLong(3, entity.recommendCount.toLong())
        statement.bindDouble(4, entity.overallRatingAvg)
        statement.bindDouble(5, entity.qualityRatingAvg)
        statement.bindDouble(6, entity.customerServiceRatingAvg)
        statement.bindDouble(7, entity.valueRatingAvg)
        statement.bindLong(8, entity.fiveStarCount)
        statement.bindLong(9, entity.fourStarCount)
        statement.bindLong(10, entity.threeStarCount)
        statement.bindLong(11, entity.twoStarCount)
        statement.bindLong(12, entity.oneStarCount)
      }
    }
    this.__deleteAdapterOfReviewSummary = object : EntityDeleteOrUpdateAdapter<ReviewSummary>() {
      override fun createQuery(): String = "DELETE FROM `review_summaries` WHERE `id` = ?"

      override fun bind(statement: SQLiteStatement, entity: ReviewSummary) {
        statement.bindLong(1, entity.spId)
      }
    }
    this.__updateAdapterOfReviewSummary = object : EntityDeleteOrUpdateAdapter<ReviewSummary>() {
      override fun createQuery(): String =
          "UPDATE OR ABORT `review_summaries` SET `id` = ?,`total_reviews` = ?,`recommend_count` = ?,`overall_rating_avg` = ?,`quality_rating_avg` = ?,`cust_svc_rating_avg` = ?,`value_rating_avg` = ?,`five_star_count` = ?,`four_star_count` = ?,`three_star_count` = ?,`two_star_count` = ?,`one_star_count` = ? WHERE `id` = ?"

      // Binds the same twelve values as the insert, then spId again at position 13 for the WHERE
      // clause; when no row has that id the statement changes nothing and raises no error.
      override fun bind(statement: SQLiteStatement, entity: ReviewSummary) {
        statement.bindLong(1, entity.spId)
        statement.bindLong(2, entity.totalReviews)
        statement.bindLong(3, entity.recommendCount.toLong())
        statement.bindDouble(4, entity.overallRatingAvg)
        statement.bindDouble(5, entity.qualityRatingAvg)
        statement.bindDouble(6, entity.customerServiceRatingAvg)
        statement.bindDouble(7, entity.valueRatingAvg)
        statement.bindLong(8, entity.fiveStarCount)
        statement.bindLong(9, entity.fourStarCount)
        statement.bindLong(10, entity.threeStarCount)
        statement.bindLong(11, entity.twoStarCount)
        statement.bindLong(12, entity.oneStarCount)
        statement.bindLong(13, entity.spId)
      }
    }
  }

  /**
   * The affected-row count from handle is dropped, so deleting a summary that is not stored still
   * completes normally.
   */
  override fun deleteSummary(summary: ReviewSummary): Completable =
      RxRoom.createCompletable(__db, false, true) { _connection ->
    __deleteAdapterOfReviewSummary.handle(_connection, summary)
  }

  override fun findBySpId(spId: Long): Maybe<ReviewSummary> {
    val _sql: String = "select * from review_summaries where id = ?"
    // Runs read-only and outside a transaction; the Maybe emits the mapped row, or completes empty
    // when the lambda returns null, which sends upsert down its insert branch.
    return RxRoom.createMaybe(__db, true, false) {
      _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, spId)
        // Indexes are resolved by column name once, before stepping; a missing column throws
        // instead of reading a wrong slot.
        val _columnIndexOfSpId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTotalReviews: Int = getColumnIndexOrThrow(_stmt, "total_reviews")
        val _columnIndexOfRecommendCount: Int = getColumnIndexOrThrow(_stmt, "recommend_count")
        val _columnIndexOfOverallRatingAvg: Int = getColumnIndexOrThrow(_stmt, "overall_rating_avg")
        val _columnIndexOfQualityRatingAvg: Int = getColumnIndexOrThrow(_stmt, "quality_rating_avg")
        val _columnIndexOfCustomerServiceRatingAvg: Int = getColumnIndexOrThrow(_stmt, "cust_svc_rating_avg")
        val _columnIndexOfValueRatingAvg: Int = getColumnIndexOrThrow(_stmt, "value_rating_avg")
        val _columnIndexOfFiveStarCount: Int = getColumnIndexOrThrow(_stmt, "five_star_count")
        val _columnIndexOfFourStarCount: Int = getColumnIndexOrThrow(_stmt, "four_star_count")
        val _columnIndexOfThreeStarCount: Int = getColumnIndexOrThrow(_stmt, "three_star_count")
        val _columnIndexOfTwoStarCount: Int = getColumnIndexOrThrow(_stmt, "two_star_count")
        val _columnIndexOfOneStarCount: Int = getColumnIndexOrThrow(_stmt, "one_star_count")
        val _result: ReviewSummary?
        if (_stmt.step()) {
          val _tmpSpId: Long
          _tmpSpId = _stmt.getLong(_columnIndexOfSpId)
          val _tmpTotalReviews: Long
          _tmpTotalReviews = _stmt.getLong(_columnIndexOfTotalReviews)
          val _tmpRecommendCount: Int
          // The column is read as Long and narrowed, so a stored value above Int.MAX_VALUE wraps:
          // for example, 2147483648 becomes -2147483648.
          _tmpRecommendCount = _stmt.getLong(_columnIndexOfRecommendCount).toInt()
          val _tmpOverallRatingAvg: Double
          _tmpOverallRatingAvg = _stmt.getDouble(_columnIndexOfOverallRatingAvg)
          val _tmpQualityRatingAvg: Double
          _tmpQualityRatingAvg = _stmt.getDouble(_columnIndexOfQualityRatingAvg)
          val _tmpCustomerServiceRatingAvg: Double
          _tmpCustomerServiceRatingAvg = _stmt.getDouble(_columnIndexOfCustomerServiceRatingAvg)
          val _tmpValueRatingAvg: Double
          _tmpValueRatingAvg = _stmt.getDouble(_columnIndexOfValueRatingAvg)
          val _tmpFiveStarCount: Long
          _tmpFiveStarCount = _stmt.getLong(_columnIndexOfFiveStarCount)
          val _tmpFourStarCount: Long
          _tmpFourStarCount = _stmt.getLong(_columnIndexOfFourStarCount)
          val _tmpThreeStarCount: Long
          _tmpThreeStarCount = _stmt.getLong(_columnIndexOfThreeStarCount)
          val _tmpTwoStarCount: Long
          _tmpTwoStarCount = _stmt.getLong(_columnIndexOfTwoStarCount)
          val _tmpOneStarCount: Long
          _tmpOneStarCount = _stmt.getLong(_columnIndexOfOneStarCount)
          _result =
              ReviewSummary(_tmpSpId, _tmpTotalReviews, _tmpRecommendCount, _tmpOverallRatingAvg,
              _tmpQualityRatingAvg, _tmpCustomerServiceRatingAvg, _tmpValueRatingAvg,
              _tmpFiveStarCount, _tmpFourStarCount, _tmpThreeStarCount, _tmpTwoStarCount,
              _tmpOneStarCount)
        } else {
          _result = null
        }
        return@createMaybe _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or read throws.
        _stmt.close()
      }
    }
  }

  /**
   * A failed insert, such as an ABORT on a repeated id, reaches subscribers as onError, and
   * upsert's blockingAwait rethrows it.
   */
  override fun insertSummary(summary: ReviewSummary): Completable =
      RxRoom.createCompletable(__db, false, true) { _connection ->
    __insertAdapterOfReviewSummary.insert(_connection, summary)
  }

  /**
   * Affects zero rows when no stored row has summary.spId, and still completes.
   */
  override fun updateSummary(summary: ReviewSummary): Completable =
      RxRoom.createCompletable(__db, false, true) { _connection ->
    __updateAdapterOfReviewSummary.handle(_connection, summary)
  }

  /**
   * Blocks the calling thread until the base upsert's blockingAwait returns, so errors from the
   * find, update or insert propagate out of this call.
   */
  override fun upsert(summary: ReviewSummary) {
    // Runs the base upsert inside a blocking write transaction.
    performBlocking(__db, false, true) { _ ->
      super@ReviewSummaryDaoImpl.upsert(summary)
    }
  }

  public companion object {
    /**
     * Returns an empty list: this DAO needs no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
