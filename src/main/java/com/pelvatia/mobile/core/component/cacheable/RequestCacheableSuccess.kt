/*
 * Pairs a scope with a result value; equality compares both fields.
 */
package com.pelvatia.mobile.core.component.cacheable

import com.pelvatia.mobile.core.Scoped

data class RequestCacheableSuccess<T>(override val scope: Any, val value: T) : Scoped
