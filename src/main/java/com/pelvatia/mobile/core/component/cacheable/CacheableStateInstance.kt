package com.pelvatia.mobile.core.component.cacheable

import org.threeten.bp.format.DateTimeFormatter

/** How [Cacheable.lastSet] is written to and read from the preferences. */
internal val DATETIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ISO_ZONED_DATE_TIME

/**
 * One [Cacheable] of the state that [CacheableDataStore] keeps: where it sits in the state
 * (stateSelector, stateUpdater), the preference keys it is saved under (all starting with
 * identifier), and what it starts as when nothing was saved.
 */
class CacheableStateInstance<S>(
    identifier: String,
    stateSelector: (S) -> Cacheable<*>,
    stateUpdater: (S, Cacheable<*>) -> S,
    cacheable: Cacheable<*>? = null
) {
    val getFunc: (S) -> Cacheable<*> = stateSelector
    val setFunc: (S, Cacheable<*>) -> S = stateUpdater
    val default: Cacheable<*>? = cacheable

    val scopeKey = "$identifier.scope"
    val scopeTypeKey = "$identifier.scopeType"
    val ttlKey = "$identifier.ttl"
    val lastSetKey = "$identifier.lastSet"
    val valueKey = "$identifier.value"
    val valueTypeKey = "$identifier.valueType"
}
