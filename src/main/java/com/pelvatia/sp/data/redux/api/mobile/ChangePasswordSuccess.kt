/*
 * ChangePasswordApiCall state with both flags false by default; newPassword is required.
 */
package com.pelvatia.sp.data.redux.api.mobile

data class ChangePasswordSuccess(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val newPassword: String
) : ChangePasswordApiCall
