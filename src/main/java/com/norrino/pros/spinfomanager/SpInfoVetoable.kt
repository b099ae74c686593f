package com.norrino.pros.spinfomanager

import com.norrino.pros.persistence.entity.SpInfo

import kotlin.properties.ObservableProperty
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
        // Any failed write returns false, vetoing the change so the old value stays.
        return try {
            // Serialises DAO writes across threads; blockingAwait blocks the caller until done.
            synchronized(manager.spInfoDao) {
                if (newValue != null) {
                    manager.spInfoDao.upsert(newValue).blockingAwait()
                } else {
                    manager.spInfoDao.deleteAll().blockingAwait()
                }
            }
            true
        } catch (e: Throwable) {
            false
        }
    }
}
