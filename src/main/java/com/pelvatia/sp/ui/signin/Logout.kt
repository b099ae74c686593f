package com.pelvatia.sp.ui.signin

/**
 * The user signed out: the session is cleared.
 */
object Logout
