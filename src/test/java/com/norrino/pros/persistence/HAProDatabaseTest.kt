/*
 * Checks the Room database's pro-info and review DAOs against an in-memory instance that allows
 * queries on the main thread and runs its executors in place. Suspend DAO calls run inside
 * runBlocking, while Rx calls are waited on with blockingAwait and blockingGet. Row counts are
 * read with raw SQL through count, so the tests also check the tables behind the DAOs.
 */
package com.norrino.pros.persistence

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.persistence.entity.Review
import com.norrino.pros.persistence.entity.SpInfo
import com.norrino.pros.persistence.entity.WorkingHours
import com.norrino.pros.utilities.ProDateTimeUtils.DayOfWeek
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each test gets a new in-memory database from its own instance of the class, and it is closed
 * after the test.
 */
@RunWith(RobolectricTestRunner::class)
class HAProDatabaseTest {

    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Application>(), HAProDatabase::class.java
    ).allowMainThreadQueries()
        // Room's Rx writes run on its executors; running them in place lets the test read them back.
        .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()

    @After
    fun close() = db.close()

    /**
     * Builds a review for pro spId with the given date and rating; every other field is a fixed
     * value.
     */
    private fun review(id: Long, spId: Long, date: String, rating: Double) = Review(
        id, spId, 100 + id, null, DateTime.parse(date), null, rating, null, null, null, "web",
        "Paint", "Ann", "Austin", "TX", "Good", null, null
    )

    /**
     * Runs the SQL with args bound to its ? placeholders and returns the first column of the first
     * row.
     */
    private fun count(sql: String, vararg args: Any): Int =
        db.query(sql, args).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun upsertKeepsOnlyTheSignedInProAndItsWorkingHours() = runBlocking {
        val dao = db.spInfoDao()
        dao.upsert(SpInfo(entityId = 1, companyName = "Old Co"))
        dao.setWorkingHours(1, listOf(WorkingHours(1, DayOfWeek.Monday, 480, 1020)))
        // Upserting a different pro replaces the stored one. Afterwards only pro 2 is left, with
        // its time zone read back from timeZoneString.
        dao.upsert(SpInfo(entityId = 2, companyName = "New Co", timeZoneString = "America/Chicago"))

        val info = dao.getSpInfo()!!
        assertEquals(2L, info.entityId)
        assertEquals("New Co", info.companyName)
        assertEquals("America/Chicago", info.timeZone.id)
        assertEquals(1, count("select count(*) from sp_info"))
        // The hours of the pro that was removed go with it (foreign key cascade).
        assertEquals(0, count("select count(*) from sp_working_hours"))
    }

    @Test
    fun setWorkingHoursReplacesTheHoursOfThePro() = runBlocking {
        val dao = db.spInfoDao()
        dao.upsert(SpInfo(entityId = 7))
        dao.setWorkingHours(7, listOf(WorkingHours(7, DayOfWeek.Monday, 480, 1020), WorkingHours(7, DayOfWeek.Friday, 600, 900)))
        dao.setWorkingHours(7, listOf(WorkingHours(7, DayOfWeek.Sunday, 60, 120)))
        // Sunday is stored with day_of_week 7, and only it remains after the second call; the
        // Monday and Friday rows are gone.
        assertEquals(1, count("select count(*) from sp_working_hours where sp_id = ? and day_of_week = ?", 7, 7))
        assertEquals(1, count("select count(*) from sp_working_hours"))

        // An empty list clears the pro's hours.
        dao.setWorkingHours(7, emptyList())
        assertEquals(0, count("select count(*) from sp_working_hours"))
    }

    @Test
    fun reviewsOfAProComeNewestFirstAndFilterBySinceDateAndRating() {
        val dao = db.reviewDao()
        dao.saveReviews(listOf(
            review(1, 5, "2024-01-10T10:00:00Z", 5.0),
            review(2, 5, "2024-03-01T10:00:00Z", 3.0),
            review(3, 5, "2024-02-01T10:00:00Z", 4.5),
            review(4, 6, "2024-04-01T10:00:00Z", 5.0),
        )).blockingAwait()

        // Newest first: review 2 (March), review 3 (February), review 1 (January). Review 4
        // belongs to pro 6.
        assertEquals(listOf(2L, 3L, 1L), dao.getReviewsBySpId(5).blockingGet().map { it.id })
        // Review 1 is earlier than January 15 and review 2 is rated 3.0, below 4.0, so only review
        // 3 is left.
        assertEquals(listOf(3L), dao.getFilteredReviews(5, DateTime.parse("2024-01-15T00:00:00Z"), 4.0).map { it.id })

        // Deletes only pro 5's reviews; pro 6 keeps review 4.
        dao.deleteReviewsBySpId(5).blockingAwait()
        assertEquals(emptyList<Long>(), dao.getReviewsBySpId(5).blockingGet().map { it.id })
        assertEquals(listOf(4L), dao.getReviewsBySpId(6).blockingGet().map { it.id })
    }

    @Test
    fun aReviewLaterOnTheSinceDayPassesTheDateFilter() {
        val dao = db.reviewDao()
        dao.saveReviews(listOf(review(1, 5, "2024-01-15T10:00:00Z", 5.0), review(2, 5, "2024-01-14T23:00:00Z", 5.0))).blockingAwait()

        // Both sides are read by datetime(): 10 AM on the since day is after its midnight, 11 PM the day before is not
        assertEquals(listOf(1L), dao.getFilteredReviews(5, DateTime.parse("2024-01-15T00:00:00Z"), 4.0).map { it.id })
        // Midnight at +02:00 is 22:00 UTC on January 14, so review 2, at 23:00 UTC that day, now
        // passes as well. The results are still newest first.
        assertEquals(listOf(1L, 2L), dao.getFilteredReviews(5, DateTime.parse("2024-01-15T00:00:00+02:00"), 4.0).map { it.id })
    }
}
