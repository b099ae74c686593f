/*
 * Property delegate that keeps a non-null value in an atomic reference and throws on any read made
 * before the first write.
 */
package com.twilio.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.atomicfu.atomic

internal class AtomicNotNullVar<T : Any> : ReadWriteProperty<Any?, T> {
    private var value by atomic<T?>(null)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val currentValue = value
        // The atomic is read once into a local, so the null check and the returned value use the
        // same snapshot.
        if (currentValue == null) {
            throw IllegalStateException(
                "Property ${property.name} should be initialized before get."
            )
        }
        return currentValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
