/*
 * Reads and writes rows of the reviews table for Room, turning each Review into statement bindings
 * and each result row back into a Review. Inserts, updates, deletes and bulk deletes return RxRoom
 * Completables that run as writes inside a transaction. Single and per-provider reads return
 * Maybes that run read-only without a transaction, while the filtered read and the upsert block
 * the calling thread. Most calls hand the Room-supplied connection to a static helper in the
 * companion that prepares, binds, steps and closes one statement. Date columns pass through one
 * shared RoomConverters instance in both directions, and a stored review date that converts to
 * null makes any read throw.
 */
package com.norrino.pros.persistence.dao

import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.persistence.converter.RoomConverters
import com.norrino.pros.persistence.entity.Review
import io.reactivex.Completable
import io.reactivex.Maybe
import org.joda.time.DateTime
import kotlin.reflect.KClass

/**
 * Supplies Room-backed bodies for the abstract queries of ReviewDao. The db is used only to obtain
 * connections and transactions through RxRoom and performBlocking.
 */
@Instrumented
class ReviewDao2(private val db: RoomDatabase) : ReviewDao() {
    /**
     * A single converter instance is shared by both adapters and all three read helpers, so dates
     * are written and read back through the same conversion.
     */
    private val roomConverters = RoomConverters()

    /**
     * Binds one Review into the INSERT statement. Positions 1 to 18 follow the column list in
     * createQuery, so adding or reordering a column means changing the list and the bind calls
     * together. With OR ABORT, a constraint conflict aborts the statement and raises an error,
     * which fails the calling Completable; no existing row is replaced.
     */
    private val insertAdapterOfReview: EntityInsertAdapter<Review> = object : EntityInsertAdapter<Review>() {
        override fun createQuery(): String = "INSERT OR ABORT INTO `reviews`" +
            " (`id`,`sp_id`,`sr_oid`,`svc_req_date`,`review_date`,`modify_date`,`overall_rating`,`quality_score`,`cust_svc_score`,`value_score`,`source`,`task_desc`,`consumer_name`,`consumer_city`,`consumer_state`,`comment`,`sp_response`,`sp_response_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: Review) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.spId)
            statement.bindLong(3, entity.srOid)
            // Date fields are stored as the converter's text. When the converter returns null, the
            // column gets SQL NULL rather than any text value.
            val serviceRequestDateText = roomConverters.fromDateTime(entity.serviceRequestDate)
            if (serviceRequestDateText == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, serviceRequestDateText)
            }
            val reviewDateText = roomConverters.fromDateTime(entity.reviewDate)
            if (reviewDateText == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, reviewDateText)
            }
            val modifyDateText = roomConverters.fromDateTime(entity.modifyDate)
            if (modifyDateText == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, modifyDateText)
            }
            // overallRating and source are bound directly with no null branch, unlike the optional
            // scores and text fields around them.
            statement.bindDouble(7, entity.overallRating)
            // Each absent optional score is bound as SQL NULL, so the column reads back as null
            // rather than 0.0.
            val qualityScore = entity.qualityScore
            if (qualityScore == null) {
                statement.bindNull(8)
            } else {
                statement.bindDouble(8, qualityScore)
            }
            val custSvcScore = entity.customerServiceScore
            if (custSvcScore == null) {
                statement.bindNull(9)
            } else {
                statement.bindDouble(9, custSvcScore)
            }
            val valueScore = entity.valueScore
            if (valueScore == null) {
                statement.bindNull(10)
            } else {
                statement.bindDouble(10, valueScore)
            }
            statement.bindText(11, entity.source)
            val taskDesc = entity.taskDescription
            if (taskDesc == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, taskDesc)
            }
            val consumerName = entity.consumerName
            if (consumerName == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, consumerName)
            }
            val consumerCity = entity.consumerCity
            if (consumerCity == null) {
                statement.bindNull(14)
            } else {
                statement.bindText(14, consumerCity)
            }
            val consumerState = entity.consumerState
            if (consumerState == null) {
                statement.bindNull(15)
            } else {
                statement.bindText(15, consumerState)
            }
            val comment = entity.comment
            if (comment == null) {
                statement.bindNull(16)
            } else {
                statement.bindText(16, comment)
            }
            val spResponse = entity.spResponse
            if (spResponse == null) {
                statement.bindNull(17)
            } else {
                statement.bindText(17, spResponse)
            }
            val spResponseStatus = entity.spResponseStatus
            if (spResponseStatus == null) {
                statement.bindNull(18)
            } else {
                statement.bindText(18, spResponseStatus)
            }
        }
    }

    /**
     * Deletes by id only, so every other field of the Review passed in has no effect on which row
     * goes.
     */
    private val deleteAdapterOfReview: EntityDeleteOrUpdateAdapter<Review> = ReviewDeleteAdapter()

    /**
     * Binds the same 18 values in the same order as the insert adapter, then the id again for the
     * WHERE clause. Because id is set to the value it is matched on, the row keeps its id. If no
     * row has that id, no row changes and no error is raised.
     */
    private val updateAdapterOfReview: EntityDeleteOrUpdateAdapter<Review> = object : EntityDeleteOrUpdateAdapter<Review>() {
        override fun createQuery(): String = "UPDATE OR ABORT `reviews` SET `id` = ?,`sp_id` = ?,`sr_oid` = ?,`svc_req_date` = ?,`review_date` = ?,`modify_date` = ?,`overall_rating` = ?,`quality_score` = ?,`cust_svc_score` = ?,`value_score` = ?,`source` = ?,`task_desc` = ?,`consumer_name` = ?,`consumer_city` = ?,`consumer_state` = ?,`comment` = ?,`sp_response` = ?,`sp_response_status` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: Review) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.spId)
            statement.bindLong(3, entity.srOid)
            val serviceRequestDateText = roomConverters.fromDateTime(entity.serviceRequestDate)
            if (serviceRequestDateText == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, serviceRequestDateText)
            }
            val reviewDateText = roomConverters.fromDateTime(entity.reviewDate)
            if (reviewDateText == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, reviewDateText)
            }
            val modifyDateText = roomConverters.fromDateTime(entity.modifyDate)
            if (modifyDateText == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, modifyDateText)
            }
            statement.bindDouble(7, entity.overallRating)
            val qualityScore = entity.qualityScore
            if (qualityScore == null) {
                statement.bindNull(8)
            } else {
                statement.bindDouble(8, qualityScore)
            }
            val custSvcScore = entity.customerServiceScore
            if (custSvcScore == null) {
                statement.bindNull(9)
            } else {
                statement.bindDouble(9, custSvcScore)
            }
            val valueScore = entity.valueScore
            if (valueScore == null) {
                statement.bindNull(10)
            } else {
                statement.bindDouble(10, valueScore)
            }
            statement.bindText(11, entity.source)
            val taskDesc = entity.taskDescription
            if (taskDesc == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, taskDesc)
            }
            val consumerName = entity.consumerName
            if (consumerName == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, consumerName)
            }
            val consumerCity = entity.consumerCity
            if (consumerCity == null) {
                statement.bindNull(14)
            } else {
                statement.bindText(14, consumerCity)
            }
            val consumerState = entity.consumerState
            if (consumerState == null) {
                statement.bindNull(15)
            } else {
                statement.bindText(15, consumerState)
            }
            val comment = entity.comment
            if (comment == null) {
                statement.bindNull(16)
            } else {
                statement.bindText(16, comment)
            }
            val spResponse = entity.spResponse
            if (spResponse == null) {
                statement.bindNull(17)
            } else {
                statement.bindText(17, spResponse)
            }
            val spResponseStatus = entity.spResponseStatus
            if (spResponseStatus == null) {
                statement.bindNull(18)
            } else {
                statement.bindText(18, spResponseStatus)
            }
            // Fills the WHERE placeholder. SQLite treats an unbound parameter as NULL, and `id =
            // NULL` is never true, so leaving this out would make every update change nothing.
            statement.bindLong(19, entity.id)
        }
    }

    /**
     * The flags passed to createCompletable mark the block as a write (not read-only) that runs
     * inside a transaction. This matches the other Completable methods here.
     */
    override fun insertReview(review: Review): Completable {
        return RxRoom.createCompletable(db, false, true) { connection ->
            insertReviewInTx(this, review, connection)
        }
    }

    /**
     * Removes every row in the table. On an empty table it completes normally.
     */
    override fun deleteAllReviews(): Completable {
        return RxRoom.createCompletable(db, false, true) { connection ->
            deleteAllInTx("delete from reviews", connection)
        }
    }

    /**
     * Removes all reviews whose sp_id equals the argument. Zero matching rows is not an error.
     */
    override fun deleteReviewsBySpId(spId: Long): Completable {
        return RxRoom.createCompletable(db, false, true) { connection ->
            deleteBySpIdInTx("delete from reviews where sp_id = ?", spId, connection)
        }
    }

    /**
     * Runs read-only and outside a transaction. The helper returns null when no row matches, and
     * the Maybe then completes empty instead of emitting a value or an error.
     */
    override fun getReviewById(id: Long): Maybe<Review> {
        return RxRoom.createMaybe(db, true, false) { connection ->
            findByIdInTx("select * from reviews where id = ?", id, this, connection)
        }
    }

    /**
     * The helper never returns null, so the Maybe emits a list, which may be empty. Rows come
     * newest first by datetime(review_date).
     */
    override fun getReviewsBySpId(spId: Long): Maybe<List<Review>> {
        return RxRoom.createMaybe(db, true, false) { connection ->
            findBySpIdInTx(
                "select * from reviews where sp_id = ? order by datetime(review_date) desc",
                spId,
                this,
                connection,
            )
        }
    }

    /**
     * Blocks the caller until the query finishes. Both bounds are inclusive: with minimumRating
     * 4.0, rows rated 4.0 and 4.5 are kept and a row rated 3.9 is dropped. The dates on both sides
     * are normalized by SQLite's datetime(), and text it cannot parse yields NULL, which leaves
     * that row out.
     */
    override fun getFilteredReviews(spId: Long, sinceDate: DateTime, minimumRating: Double): List<Review> {
        return performBlocking(db, true, false) { connection ->
            findSinceInTx(
                "\n        select * from reviews\n        where sp_id = ? and datetime(review_date) >= datetime(?) and overall_rating >= ?\n        order by datetime(review_date) desc\n        ",
                spId,
                this,
                sinceDate,
                minimumRating,
                connection,
            )
        }
    }

    /**
     * The changed-row count from the adapter is discarded, so the Completable completes even when
     * no row had the review's id.
     */
    override fun updateReview(review: Review): Completable {
        return RxRoom.createCompletable(db, false, true) { connection ->
            updateReviewInTx(this, review, connection)
        }
    }

    /**
     * As with update, a review whose id matches no row still completes without error.
     */
    override fun deleteReview(review: Review): Completable {
        return RxRoom.createCompletable(db, false, true) { connection ->
            deleteReviewInTx(this, review, connection)
        }
    }

    // Runs the base implementation inside a write transaction.
    override fun upsertReview(review: Review) {
        // Holds a write transaction for the whole base call and returns only after it finishes.
        performBlocking(db, false, true) { connection ->
            super.upsertReview(review)
        }
    }

    /**
     * These helpers are static, so each one takes the dao explicitly to reach its private adapters
     * and roomConverters. Every helper that prepares a statement closes it in a finally block, so
     * the statement is released even when binding, stepping or row mapping throws.
     */
    companion object {
        /**
         * Reports no converter classes. Date conversion here goes through the roomConverters field
         * that the DAO creates itself.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()

        @JvmStatic
        private fun deleteAllInTx(sql: String, connection: SQLiteConnection) {
            // A DELETE returns no rows, so a single step() runs it to completion; its return value
            // carries nothing needed here.
            val statement: SQLiteStatement = connection.prepare(sql)
            try {
                statement.step()
            } finally {
                statement.close()
            }
        }

        @JvmStatic
        private fun deleteBySpIdInTx(sql: String, spId: Long, connection: SQLiteConnection) {
            val statement: SQLiteStatement = connection.prepare(sql)
            try {
                // The parameter must be bound before step(). spId fills the query's only
                // placeholder.
                statement.bindLong(1, spId)
                statement.step()
            } finally {
                statement.close()
            }
        }

        @JvmStatic
        private fun insertReviewInTx(dao: ReviewDao2, review: Review, connection: SQLiteConnection) {
            // The adapter binds every column of the review and executes the insert on this
            // connection.
            dao.insertAdapterOfReview.insert(connection, review)
        }

        @JvmStatic
        private fun updateReviewInTx(dao: ReviewDao2, review: Review, connection: SQLiteConnection) {
            // handle returns the number of rows changed, which is ignored here.
            dao.updateAdapterOfReview.handle(connection, review)
        }

        @JvmStatic
        private fun deleteReviewInTx(dao: ReviewDao2, review: Review, connection: SQLiteConnection) {
            // Also ignores the count, so deleting a review that is already gone is silent.
            dao.deleteAdapterOfReview.handle(connection, review)
        }

        /**
         * Returns the first matching row as a Review, or null when the query yields none. Column
         * positions are looked up by name, so the table's column order in `select *` does not need
         * to match the entity's field order.
         */
        @JvmStatic
        private fun findByIdInTx(
            sql: String,
            id: Long,
            dao: ReviewDao2,
            connection: SQLiteConnection,
        ): Review? {
            val statement: SQLiteStatement = connection.prepare(sql)
            try {
                statement.bindLong(1, id)
                // All lookups happen before stepping. If the result lacks any named column, the
                // call throws before any row is read.
                val idColumnIndex = getColumnIndexOrThrow(statement, "id")
                val spIdColumnIndex = getColumnIndexOrThrow(statement, "sp_id")
                val srOidColumnIndex = getColumnIndexOrThrow(statement, "sr_oid")
                val serviceRequestDateColumnIndex = getColumnIndexOrThrow(statement, "svc_req_date")
                val reviewDateColumnIndex = getColumnIndexOrThrow(statement, "review_date")
                val modifyDateColumnIndex = getColumnIndexOrThrow(statement, "modify_date")
                val overallRatingColumnIndex = getColumnIndexOrThrow(statement, "overall_rating")
                val qualityScoreColumnIndex = getColumnIndexOrThrow(statement, "quality_score")
                val customerServiceScoreColumnIndex = getColumnIndexOrThrow(statement, "cust_svc_score")
                val valueScoreColumnIndex = getColumnIndexOrThrow(statement, "value_score")
                val sourceColumnIndex = getColumnIndexOrThrow(statement, "source")
                val taskDescriptionColumnIndex = getColumnIndexOrThrow(statement, "task_desc")
                val consumerNameColumnIndex = getColumnIndexOrThrow(statement, "consumer_name")
                val consumerCityColumnIndex = getColumnIndexOrThrow(statement, "consumer_city")
                val consumerStateColumnIndex = getColumnIndexOrThrow(statement, "consumer_state")
                val commentColumnIndex = getColumnIndexOrThrow(statement, "comment")
                val spResponseColumnIndex = getColumnIndexOrThrow(statement, "sp_response")
                val spResponseStatusColumnIndex = getColumnIndexOrThrow(statement, "sp_response_status")
                // Stays null when step() finds no row, which is how an unknown id reaches the
                // caller.
                var result: Review? = null
                if (statement.step()) {
                    val tmpId = statement.getLong(idColumnIndex)
                    val tmpSpId = statement.getLong(spIdColumnIndex)
                    val tmpSrOid = statement.getLong(srOidColumnIndex)
                    val tmpServiceRequestDate = if (statement.isNull(serviceRequestDateColumnIndex)) {
                        null
                    } else {
                        statement.getText(serviceRequestDateColumnIndex)
                    }
                    // serviceRequestDate and modifyDate may stay null. reviewDate, by contrast, is
                    // required.
                    val serviceRequestDate = dao.roomConverters.toDateTime(tmpServiceRequestDate)
                    val tmpReviewDate = if (statement.isNull(reviewDateColumnIndex)) null else statement.getText(reviewDateColumnIndex)
                    val reviewDate = dao.roomConverters.toDateTime(tmpReviewDate)
                    // A NULL review_date, or text the converter maps to null, throws instead of
                    // building a Review. The exception passes through the finally block, which
                    // closes the statement, and fails the Maybe.
                    if (reviewDate == null) {
                        throw IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.")
                    }
                    val tmpModifyDate = if (statement.isNull(modifyDateColumnIndex)) null else statement.getText(modifyDateColumnIndex)
                    val modifyDate = dao.roomConverters.toDateTime(tmpModifyDate)
                    val tmpOverallRating = statement.getDouble(overallRatingColumnIndex)
                    val qualityScore = if (statement.isNull(qualityScoreColumnIndex)) null else statement.getDouble(qualityScoreColumnIndex)
                    val tmpCustomerServiceScore = if (statement.isNull(customerServiceScoreColumnIndex)) {
                        null
                    } else {
                        statement.getDouble(customerServiceScoreColumnIndex)
                    }
                    val tmpValueScore = if (statement.isNull(valueScoreColumnIndex)) null else statement.getDouble(valueScoreColumnIndex)
                    val tmpSource = statement.getText(sourceColumnIndex)
                    val tmpTaskDescription = if (statement.isNull(taskDescriptionColumnIndex)) null else statement.getText(taskDescriptionColumnIndex)
                    val tmpConsumerName = if (statement.isNull(consumerNameColumnIndex)) null else statement.getText(consumerNameColumnIndex)
                    val tmpConsumerCity = if (statement.isNull(consumerCityColumnIndex)) null else statement.getText(consumerCityColumnIndex)
                    val tmpConsumerState = if (statement.isNull(consumerStateColumnIndex)) null else statement.getText(consumerStateColumnIndex)
                    val tmpComment = if (statement.isNull(commentColumnIndex)) null else statement.getText(commentColumnIndex)
                    val tmpSpResponse = if (statement.isNull(spResponseColumnIndex)) null else statement.getText(spResponseColumnIndex)
                    val tmpSpResponseStatus = if (statement.isNull(spResponseStatusColumnIndex)) null else statement.getText(spResponseStatusColumnIndex)
                    // Builds the entity from the values read above, each field taken from the
                    // column of the same meaning.
                    result = Review(
                        id = tmpId,
                        spId = tmpSpId,
                        srOid = tmpSrOid,
                        serviceRequestDate = serviceRequestDate,
                        reviewDate = reviewDate,
                        modifyDate = modifyDate,
                        overallRating = tmpOverallRating,
                        qualityScore = qualityScore,
                        customerServiceScore = tmpCustomerServiceScore,
                        valueScore = tmpValueScore,
                        source = tmpSource,
                        taskDescription = tmpTaskDescription,
                        consumerName = tmpConsumerName,
                        consumerCity = tmpConsumerCity,
                        consumerState = tmpConsumerState,
                        comment = tmpComment,
                        spResponse = tmpSpResponse,
                        spResponseStatus = tmpSpResponseStatus,
                    )
                }
                return result
            } finally {
                statement.close()
            }
        }

        /**
         * Collects every matching row in the order the SQL produces, which here is newest review
         * date first. When no rows match, it returns an empty list.
         */
        @JvmStatic
        private fun findBySpIdInTx(
            sql: String,
            spId: Long,
            dao: ReviewDao2,
            connection: SQLiteConnection,
        ): List<Review> {
            val statement: SQLiteStatement = connection.prepare(sql)
            try {
                statement.bindLong(1, spId)
                // Indexes are resolved once per statement and reused for every row in the loop
                // below.
                val idColumnIndex = getColumnIndexOrThrow(statement, "id")
                val spIdColumnIndex = getColumnIndexOrThrow(statement, "sp_id")
                val srOidColumnIndex = getColumnIndexOrThrow(statement, "sr_oid")
                val serviceRequestDateColumnIndex = getColumnIndexOrThrow(statement, "svc_req_date")
                val reviewDateColumnIndex = getColumnIndexOrThrow(statement, "review_date")
                val modifyDateColumnIndex = getColumnIndexOrThrow(statement, "modify_date")
                val overallRatingColumnIndex = getColumnIndexOrThrow(statement, "overall_rating")
                val qualityScoreColumnIndex = getColumnIndexOrThrow(statement, "quality_score")
                val customerServiceScoreColumnIndex = getColumnIndexOrThrow(statement, "cust_svc_score")
                val valueScoreColumnIndex = getColumnIndexOrThrow(statement, "value_score")
                val sourceColumnIndex = getColumnIndexOrThrow(statement, "source")
                val taskDescriptionColumnIndex = getColumnIndexOrThrow(statement, "task_desc")
                val consumerNameColumnIndex = getColumnIndexOrThrow(statement, "consumer_name")
                val consumerCityColumnIndex = getColumnIndexOrThrow(statement, "consumer_city")
                val consumerStateColumnIndex = getColumnIndexOrThrow(statement, "consumer_state")
                val commentColumnIndex = getColumnIndexOrThrow(statement, "comment")
                val spResponseColumnIndex = getColumnIndexOrThrow(statement, "sp_response")
                val spResponseStatusColumnIndex = getColumnIndexOrThrow(statement, "sp_response_status")
                val result = mutableListOf<Review>()
                // step() returns true once for each row and false after the last, which ends the
                // loop.
                while (statement.step()) {
                    // Uses the same column-to-field mapping as findByIdInTx. A single row with an
                    // unusable review date throws and discards the rows already collected.
                    val item = Review(
                        id = statement.getLong(idColumnIndex),
                        spId = statement.getLong(spIdColumnIndex),
                        srOid = statement.getLong(srOidColumnIndex),
                        serviceRequestDate = dao.roomConverters.toDateTime(
                            if (statement.isNull(serviceRequestDateColumnIndex)) null else statement.getText(serviceRequestDateColumnIndex),
                        ),
                        reviewDate = dao.roomConverters.toDateTime(
                            if (statement.isNull(reviewDateColumnIndex)) null else statement.getText(reviewDateColumnIndex),
                        )
                            ?: throw IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL."),
                        modifyDate = dao.roomConverters.toDateTime(
                            if (statement.isNull(modifyDateColumnIndex)) null else statement.getText(modifyDateColumnIndex),
                        ),
                        overallRating = statement.getDouble(overallRatingColumnIndex),
                        qualityScore = if (statement.isNull(qualityScoreColumnIndex)) null else statement.getDouble(qualityScoreColumnIndex),
                        customerServiceScore = if (statement.isNull(customerServiceScoreColumnIndex)) null else statement.getDouble(customerServiceScoreColumnIndex),
                        valueScore = if (statement.isNull(valueScoreColumnIndex)) null else statement.getDouble(valueScoreColumnIndex),
                        source = statement.getText(sourceColumnIndex),
                        taskDescription = if (statement.isNull(taskDescriptionColumnIndex)) null else statement.getText(taskDescriptionColumnIndex),
                        consumerName = if (statement.isNull(consumerNameColumnIndex)) null else statement.getText(consumerNameColumnIndex),
                        consumerCity = if (statement.isNull(consumerCityColumnIndex)) null else statement.getText(consumerCityColumnIndex),
                        consumerState = if (statement.isNull(consumerStateColumnIndex)) null else statement.getText(consumerStateColumnIndex),
                        comment = if (statement.isNull(commentColumnIndex)) null else statement.getText(commentColumnIndex),
                        spResponse = if (statement.isNull(spResponseColumnIndex)) null else statement.getText(spResponseColumnIndex),
                        spResponseStatus = if (statement.isNull(spResponseStatusColumnIndex)) null else statement.getText(spResponseStatusColumnIndex),
                    )
                    result.add(item)
                }
                return result
            } finally {
                statement.close()
            }
        }

        /**
         * Binds the three placeholders in query order: spId, then the since date, then the minimum
         * rating. Swapping any two would compare the wrong values without raising an error.
         */
        @JvmStatic
        private fun findSinceInTx(
            sql: String,
            spId: Long,
            dao: ReviewDao2,
            sinceDate: DateTime,
            minimumRating: Double,
            connection: SQLiteConnection,
        ): List<Review> {
            val statement: SQLiteStatement = connection.prepare(sql)
            try {
                statement.bindLong(1, spId)
                // Converts the since date with the same converter used for stored dates, so both
                // sides of the datetime() comparison start from the same format. If the converter
                // returns null, datetime(NULL) is NULL, no row satisfies the comparison, and the
                // result is empty.
                val sinceDateText = dao.roomConverters.fromDateTime(sinceDate)
                if (sinceDateText == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, sinceDateText)
                }
                // The rating is compared with >=, so a review rated exactly minimumRating is
                // included.
                statement.bindDouble(3, minimumRating)
                val idColumnIndex = getColumnIndexOrThrow(statement, "id")
                val spIdColumnIndex = getColumnIndexOrThrow(statement, "sp_id")
                val srOidColumnIndex = getColumnIndexOrThrow(statement, "sr_oid")
                val serviceRequestDateColumnIndex = getColumnIndexOrThrow(statement, "svc_req_date")
                val reviewDateColumnIndex = getColumnIndexOrThrow(statement, "review_date")
                val modifyDateColumnIndex = getColumnIndexOrThrow(statement, "modify_date")
                val overallRatingColumnIndex = getColumnIndexOrThrow(statement, "overall_rating")
                val qualityScoreColumnIndex = getColumnIndexOrThrow(statement, "quality_score")
                val customerServiceScoreColumnIndex = getColumnIndexOrThrow(statement, "cust_svc_score")
                val valueScoreColumnIndex = getColumnIndexOrThrow(statement, "value_score")
                val sourceColumnIndex = getColumnIndexOrThrow(statement, "source")
                val taskDescriptionColumnIndex = getColumnIndexOrThrow(statement, "task_desc")
                val consumerNameColumnIndex = getColumnIndexOrThrow(statement, "consumer_name")
                val consumerCityColumnIndex = getColumnIndexOrThrow(statement, "consumer_city")
                val consumerStateColumnIndex = getColumnIndexOrThrow(statement, "consumer_state")
                val commentColumnIndex = getColumnIndexOrThrow(statement, "comment")
                val spResponseColumnIndex = getColumnIndexOrThrow(statement, "sp_response")
                val spResponseStatusColumnIndex = getColumnIndexOrThrow(statement, "sp_response_status")
                val result = mutableListOf<Review>()
                while (statement.step()) {
                    // Uses the same mapping, and the same required review date, as the other two
                    // read helpers.
                    val item = Review(
                        id = statement.getLong(idColumnIndex),
                        spId = statement.getLong(spIdColumnIndex),
                        srOid = statement.getLong(srOidColumnIndex),
                        serviceRequestDate = dao.roomConverters.toDateTime(
                            if (statement.isNull(serviceRequestDateColumnIndex)) null else statement.getText(serviceRequestDateColumnIndex),
                        ),
                        reviewDate = dao.roomConverters.toDateTime(
                            if (statement.isNull(reviewDateColumnIndex)) null else statement.getText(reviewDateColumnIndex),
                        )
                            ?: throw IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL."),
                        modifyDate = dao.roomConverters.toDateTime(
                            if (statement.isNull(modifyDateColumnIndex)) null else statement.getText(modifyDateColumnIndex),
                        ),
                        overallRating = statement.getDouble(overallRatingColumnIndex),
                        qualityScore = if (statement.isNull(qualityScoreColumnIndex)) null else statement.getDouble(qualityScoreColumnIndex),
                        customerServiceScore = if (statement.isNull(customerServiceScoreColumnIndex)) null else statement.getDouble(customerServiceScoreColumnIndex),
                        valueScore = if (statement.isNull(valueScoreColumnIndex)) null else statement.getDouble(valueScoreColumnIndex),
                        source = statement.getText(sourceColumnIndex),
                        taskDescription = if (statement.isNull(taskDescriptionColumnIndex)) null else statement.getText(taskDescriptionColumnIndex),
                        consumerName = if (statement.isNull(consumerNameColumnIndex)) null else statement.getText(consumerNameColumnIndex),
                        consumerCity = if (statement.isNull(consumerCityColumnIndex)) null else statement.getText(consumerCityColumnIndex),
                        consumerState = if (statement.isNull(consumerStateColumnIndex)) null else statement.getText(consumerStateColumnIndex),
                        comment = if (statement.isNull(commentColumnIndex)) null else statement.getText(commentColumnIndex),
                        spResponse = if (statement.isNull(spResponseColumnIndex)) null else statement.getText(spResponseColumnIndex),
                        spResponseStatus = if (statement.isNull(spResponseStatusColumnIndex)) null else statement.getText(spResponseStatusColumnIndex),
                    )
                    result.add(item)
                }
                // Returns an empty list when nothing passes all three filters.
                return result
            } finally {
                statement.close()
            }
        }
    }
}
