/*
 * A data class holding only a scope, so two instances are equal exactly when their scopes are
 * equal.
 */
package com.pelvatia.mobile.core.component.cacheable

import com.pelvatia.mobile.core.Scoped

data class RequestCacheable(override val scope: Any) : Scoped
