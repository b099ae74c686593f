/*
 * Navigation action whose target is SignInScreen; it carries no data.
 */
package com.pelvatia.sp.ui.signin

import com.pelvatia.mobile.core.navigation.NavigateTo

object ToSignInScreen : NavigateTo(SignInScreen)
