package com.norrino.pros.persistence.dao

import androidx.room.v
import androidx.sqlite.SQLiteStatement
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.persistence.entity.Review

@Instrumented
class ReviewDeleteAdapter : v<Review>() {
    override fun b(): String = "DELETE FROM `reviews` WHERE `id` = ?"

    /**
     * Only the id is bound; other entity fields play no part in matching rows.
     */
    override fun a(statement: SQLiteStatement, entity: Review) {
        statement.bindLong(1, entity.id)
    }
}
