/*
 * Holds only a scope, so equality and hashing follow that scope alone.
 */
package com.pelvatia.mobile.core.component.cacheable

import com.pelvatia.mobile.core.Scoped

data class RequestCacheableFailed(override val scope: Any) : Scoped
