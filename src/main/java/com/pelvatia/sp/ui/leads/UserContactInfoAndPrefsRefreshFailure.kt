package com.pelvatia.sp.ui.leads

/**
 * User contact info and user prefs failed to fetch
 */
object UserContactInfoAndPrefsRefreshFailure
