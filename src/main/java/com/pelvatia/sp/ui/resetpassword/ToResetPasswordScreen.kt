/*
 * Navigation action with ResetPasswordScreen as its target; it holds no data.
 */
package com.pelvatia.sp.ui.resetpassword

import com.pelvatia.mobile.core.navigation.NavigateTo

object ToResetPasswordScreen : NavigateTo(ResetPasswordScreen)
