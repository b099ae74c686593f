/*
 * Saves each configured Cacheable slice of store state to SharedPreferences and rebuilds those
 * slices from it. subscribe watches the store's state for each instance and writes each emitted
 * Cacheable under that instance's keys. updateState reads the saved values back and puts them into
 * the state through each instance's setFunc. Loading state is not stored, so a restored Cacheable
 * comes back IDLE.
 */
package com.pelvatia.mobile.core.component.cacheable

import android.content.SharedPreferences
import com.pelvatia.mobile.core.DataStore
import com.pelvatia.mobile.core.util.mapDistinct
import com.pelvatia.mobile.rxredux.Store
import com.google.gson.Gson
import org.threeten.bp.Duration
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Used to persist [Cacheable] state values to a [SharedPreferences] instance.
 * For each [CacheableStateInstance], the following are stored under its keys:
 *
 * - [Cacheable.scope]: String, JSON value
 * - Scope type name: String, [Any.javaClass] name
 * - [Cacheable.ttl]: Long (millis)
 * - [Cacheable.lastSet]: String
 * - [Cacheable.value] type name: String, [Any.javaClass] name
 * - [Cacheable.value]: String, JSON value
 *
 * Scope and value are converted to and from JSON with a [Gson] instance.
 */
class CacheableDataStore<S>(private val sharedPrefs: SharedPreferences,
                            private val gson: Gson,
                            private vararg val cacheableInstances: CacheableStateInstance<S>): DataStore<S> {

    /**
     * Each instance gets its own subscription, which maps the full state to that instance's
     * Cacheable through getFunc before it is saved.
     */
    override fun subscribe(store: Store<S, Any>) {
        cacheableInstances.forEach { instance ->
            store.state()
                .compose(mapDistinct(instance.getFunc))
                .subscribe({ persistCacheable(instance, it) })
        }
    }

    /**
     * Instances are applied in declaration order, and each setFunc receives the state already
     * updated by the previous one; an exception from readCacheable stops the whole fold.
     */
    override fun updateState(state: S): S =
        cacheableInstances.fold(state) { newState, instance ->
            instance.setFunc(newState, readCacheable(instance))
        }

    /**
     * The value key is tested against cacheable.value rather than its JSON, because Gson turns
     * null into the string "null". A null value or lastSet removes its key instead.
     */
    private fun persistCacheable(instance: CacheableStateInstance<S>, cacheable: Cacheable<*>) {
        sharedPrefs.edit()
            .putString(instance.scopeKey, gson.toJson(cacheable.scope))
            .putLong(instance.ttlKey, cacheable.ttl.toMillis())
            .putStringOrRemoveIfNull(instance.valueKey, gson.toJson(cacheable.value), cacheable.value)
            .putStringOrRemoveIfNull(instance.lastSetKey, cacheable.lastSet?.format(DATETIME_FORMATTER))
            .putStringOrRemoveIfNull(instance.valueTypeKey, cacheable.value?.javaClass?.name)
            .putString(instance.scopeTypeKey, cacheable.scope.javaClass.name)
            .apply()
    }

    private fun readCacheable(instance: CacheableStateInstance<S>): Cacheable<*> {
        // A missing scope type, scope JSON or ttl falls back to the instance default, or throws
        // when there is none.
        val scopeType = sharedPrefs.getString(instance.scopeTypeKey, null) ?: return instance.default ?: throw IllegalStateException("Saved cacheable scope is null and no default was provided")
        val scopeJson = sharedPrefs.getString(instance.scopeKey, null) ?: return instance.default ?: throw IllegalStateException("Saved cacheable scope is null and no default was provided")
        // getLong needs a default, so -1 marks a missing ttl; any negative stored value is treated
        // the same way.
        val ttl = sharedPrefs.getLong(instance.ttlKey, -1).takeUnless { it < 0 } ?: return instance.default ?: throw IllegalStateException("Saved ttl is invalid and no default was provided")
        val lastSet = sharedPrefs.getString(instance.lastSetKey, null)
        val valueType = sharedPrefs.getString(instance.valueTypeKey, null)
        val valueJson = sharedPrefs.getString(instance.valueKey, null)

        val scope = gson.fromJson(scopeJson, Class.forName(scopeType))
        val lastSetTime = lastSet?.let { time -> ZonedDateTime.parse(time, DATETIME_FORMATTER).withZoneSameInstant(ZoneId.systemDefault()) }
        // The value is restored only when both its class name and its JSON exist; otherwise it is
        // null.
        val value = if (valueType != null && valueJson != null) gson.fromJson(valueJson, Class.forName(valueType)) else null

        return Cacheable(scope, value, lastSet = lastSetTime, ttl = Duration.ofMillis(ttl))
    }

    /**
     * value defaults to valueStr, so a caller passing only the string removes the key exactly when
     * that string is null.
     */
    private fun SharedPreferences.Editor.putStringOrRemoveIfNull(key: String, valueStr: String?, value: Any? = valueStr): SharedPreferences.Editor =
        if (value == null) remove(key) else putString(key, valueStr)
}
