/*
 * Keeps one service-provider row and its working hours through suspend calls. upsert deletes other
 * sp_info rows before upserting, so LIMIT 1 reads return that row. setWorkingHours replaces one
 * provider's hours in a single transaction.
 */
package com.norrino.pros.persistence.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.persistence.entity.SpInfo
import com.norrino.pros.persistence.entity.WorkingHours
import kotlinx.coroutines.flow.Flow

@Dao
@Instrumented
abstract class SpInfoDao {
    @Upsert
    abstract suspend fun insertSpInfo(spInfo: SpInfo)

    @androidx.annotation.CheckResult
    @Query("delete from sp_info")
    abstract suspend fun deleteAll()

    /**
     * Emits again after each change to sp_info, and emits null while the table is empty.
     */
    @Query("select * from sp_info limit 1")
    abstract fun observeSpInfo(): Flow<SpInfo?>

    @Query("SELECT * FROM sp_info LIMIT 1")
    abstract suspend fun getSpInfo(): SpInfo?

    @Upsert
    abstract suspend fun insertWorkingHours(workingHours: List<WorkingHours>)

    @Query("DELETE FROM sp_working_hours WHERE sp_id = :spId")
    abstract suspend fun deleteWorkingHours(spId: Long)

    @Transaction
    open suspend fun setWorkingHours(spId: Long, hours: List<WorkingHours>) {
        // Deleting before inserting inside the transaction means observers never see old and new
        // hours mixed. An empty list leaves the provider with no hours.
        deleteWorkingHours(spId)

        if (hours.isEmpty()) return

        insertWorkingHours(hours)
    }

    @Transaction
    open suspend fun upsert(spInfo: SpInfo){
        // Rows whose id differs from spInfo.entityId are removed first, leaving at most this row
        // after the upsert.
        deleteAllExcept(spInfo.entityId)
        insertSpInfo(spInfo)
    }

    @Query("DELETE FROM sp_info WHERE id != :spId")
    abstract suspend fun deleteAllExcept(spId: Long)
}
