package com.norrino.pros.spinfomanager

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class UserAttributesObservable(
    initialValue: Set<Int>,
    private val manager: SpInfoManager
) : ObservableProperty<Set<Int>>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: Set<Int>,
        newValue: Set<Int>
    ) {
        // Skips the write when the set is unchanged; set equality ignores order, so reordering
        // never persists.
        if (oldValue != newValue) {
            // The key-value store holds string sets, so ids are stored as strings.
            val set1 = newValue.map { it.toString() }.toSet()
            manager.kvStore.put("USER_ATTRIBUTES_PREFS_KEY", set1)
        }
    }
}
