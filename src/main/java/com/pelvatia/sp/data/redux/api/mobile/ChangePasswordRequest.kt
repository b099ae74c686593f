/*
 * ChangePasswordApiCall state defaulting to isLoading true and isError false.
 */
package com.pelvatia.sp.data.redux.api.mobile

data class ChangePasswordRequest(
    val isLoading: Boolean = true,
    val isError: Boolean = false
) : ChangePasswordApiCall
