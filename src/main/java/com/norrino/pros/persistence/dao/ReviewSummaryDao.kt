/*
 * Declares the Room data access contract for review summaries. Room implements the abstract
 * insert, update, delete and lookup methods. On top of them sit an upsert that looks up the row by
 * spId, updates on a hit and inserts on a miss, and a Completable wrapper that defers that
 * blocking upsert until subscription.
 */
package com.norrino.pros.persistence.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.norrino.pros.persistence.entity.ReviewSummary
import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
abstract class ReviewSummaryDao {
    /**
     * Nothing runs until subscription, and then upsert blocks the subscribing thread.
     */
    fun upsertCompletable(summary: ReviewSummary): Completable {
        return Completable.fromAction { upsert(summary) }
    }

    // Updates the stored summary when one exists for the same id, inserts it otherwise.
    @Transaction
    open fun upsert(summary: ReviewSummary) {
        // The insert Completable is built eagerly as the switchIfEmpty argument but is only
        // subscribed when the lookup comes back empty; blockingAwait rethrows any failure from
        // either branch.
        findBySpId(summary.spId)
            .flatMap { existingSummary ->
                updateSummary(summary).andThen(Maybe.just(summary))
            }
            .switchIfEmpty(insertSummary(summary).andThen(Maybe.just(summary)))
            .ignoreElement()
            .blockingAwait()
    }

    @Delete
    abstract fun deleteSummary(summary: ReviewSummary): Completable

    /**
     * The id column is compared against the spId argument.
     */
    @Query("select * from review_summaries where id = :spId")
    abstract fun findBySpId(spId: Long): Maybe<ReviewSummary>

    @Insert
    abstract fun insertSummary(summary: ReviewSummary): Completable

    @Update
    abstract fun updateSummary(summary: ReviewSummary): Completable
}
