package com.pelvatia.sp.ui.changepassword

import com.pelvatia.mobile.core.navigation.NavigateTo

/** Opens the change-password screen with the password the current-password field is checked against. */
data class ToChangePasswordScreen(val currentPassword: String) : NavigateTo(ChangePasswordScreen)
