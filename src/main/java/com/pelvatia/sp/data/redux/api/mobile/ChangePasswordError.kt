/*
 * ChangePasswordApiCall state defaulting to isLoading false and isError true.
 */
package com.pelvatia.sp.data.redux.api.mobile

data class ChangePasswordError(
    val isLoading: Boolean = false,
    val isError: Boolean = true
) : ChangePasswordApiCall
