/*
 * Deletes one review row by its id. The query has a single placeholder, and bind fills it from the
 * entity's id alone, ignoring every other field.
 */
package com.norrino.pros.persistence.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.persistence.entity.Review

@Instrumented
class ReviewDeleteAdapter : EntityDeleteOrUpdateAdapter<Review>() {
    override fun createQuery(): String = "DELETE FROM `reviews` WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: Review) {
        statement.bindLong(1, entity.id)
    }
}
