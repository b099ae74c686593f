/*
 * Room DAO for the reviews table, with RxJava types on most calls. Generated queries filter by
 * sp_id and sort newest first. saveReviews runs saveReviewAsync for each review, and
 * saveReviewAsync runs the blocking upsertReview inside a Completable.
 */
package com.norrino.pros.persistence.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.persistence.entity.Review
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import org.joda.time.DateTime

@Dao
@Instrumented
abstract class ReviewDao {
    @Insert
    abstract fun insertReview(review: Review): Completable

    @Update
    abstract fun updateReview(review: Review): Completable

    @Delete
    abstract fun deleteReview(review: Review): Completable

    @Query("delete from reviews where sp_id = :spId")
    abstract fun deleteReviewsBySpId(spId: Long): Completable

    @Query("delete from reviews")
    abstract fun deleteAllReviews(): Completable

    @Query("select * from reviews where id = :id")
    abstract fun getReviewById(id: Long): Maybe<Review>

    /**
     * SQLite datetime() turns ISO text with offsets into UTC, so the sort compares instants rather
     * than raw strings.
     */
    @Query("select * from reviews where sp_id = :spId order by datetime(review_date) desc")
    abstract fun getReviewsBySpId(spId: Long): Maybe<List<Review>>

    @Query(
        """
        select * from reviews
        where sp_id = :spId and datetime(review_date) >= datetime(:sinceDate) and overall_rating >= :minimumRating
        order by datetime(review_date) desc
        """
    )
    /**
     * Synchronous, unlike the other queries, so the caller chooses the thread. Room rejects
     * main-thread queries by default.
     */
    abstract fun getFilteredReviews(
        spId: Long,
        sinceDate: DateTime,
        minimumRating: Double
    ): List<Review>

    fun saveReviewAsync(review: Review): Completable {
        // The upsert runs only on subscription, on whatever thread the subscriber uses.
        return Completable.fromAction { upsertReview(review) }
    }

    fun saveReviews(reviews: List<Review>): Completable {
        // An empty list completes at once. The first failing save ends the whole Completable with
        // its error.
        return Observable.fromIterable(reviews).flatMapCompletable { review ->
            saveReviewAsync(review)
        }
    }

    // Updates the review when it is already stored, inserts it otherwise
    @Transaction
    open fun upsertReview(review: Review){
        // A stored row with the same id goes through flatMap to an update, whose Maybe.just keeps
        // switchIfEmpty from firing. No row means an insert. For example, id 7 present means
        // update, and id 7 absent means insert. blockingAwait rethrows any error.
        getReviewById(review.id)
            .flatMap{updateReview(review).andThen(Maybe.just(review))}
            .switchIfEmpty(insertReview(review).andThen(Maybe.just(review)))
            .ignoreElement()
            .blockingAwait()
    }
}
