/*
 * Reports a failed showcase load; scope defaults to DefaultApiScope, throwable is optional.
 */
package com.pelvatia.sp.ui.showcase.list

import com.pelvatia.sp.data.redux.api.DefaultApiScope

data class GetShowcasesFailed(
    val scope: Any = DefaultApiScope,
    val throwable: Throwable? = null
)
