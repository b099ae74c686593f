/*
 * Property delegate that writes each new SpInfo to the database before accepting it, upserting a
 * non-null value and deleting all rows for null.
 */
package com.norrino.pros.spinfomanager

import com.norrino.pros.persistence.entity.SpInfo

import kotlin.properties.ObservableProperty
import kotlinx.coroutines.runBlocking
import kotlin.reflect.KProperty

class SpInfoVetoable(
    initialValue: SpInfo?,
    private val manager: SpInfoManager
) : ObservableProperty<SpInfo?>(initialValue) {
    override fun beforeChange(
        property: KProperty<*>,
        oldValue: SpInfo?,
        newValue: SpInfo?
    ): Boolean {
        return try {
            // Locking on the spInfoDao object keeps concurrent setters from interleaving writes,
            // and runBlocking holds the setting thread until the write ends.
            synchronized(manager.spInfoDao) {
                runBlocking {
                    if (newValue != null) {
                        manager.spInfoDao.get().upsert(newValue)
                    } else {
                        manager.spInfoDao.get().deleteAll()
                    }
                }
            }
            true
        } catch (e: Throwable) {
            // Any failure vetoes the change, so the property keeps its old value and stays in step
            // with the database; nothing is logged.
            false
        }
    }
}
