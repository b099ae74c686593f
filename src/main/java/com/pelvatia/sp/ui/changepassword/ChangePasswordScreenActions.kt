/*
 * Navigates to the change password screen with the given current password.
 */
package com.pelvatia.sp.ui.changepassword

import com.pelvatia.sp.middleware.authedAsyncAction

fun toChangePasswordScreen(currentPassword: String) = authedAsyncAction {
        dispatch(ToChangePasswordScreen(currentPassword = currentPassword)) }
