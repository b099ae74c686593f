/*
 * Holds one nullable Whorlwind ReadResult as an immutable data-class value.
 */
package com.pelvatia.sp.data.redux.external.whorlwind

import com.squareup.whorlwind.ReadResult

data class WhorlwindUpdateReadResult(
 val result: ReadResult?
)
