package com.pelvatia.sp.ui.leads

/**
 * User contact info and user prefs are successfully fetched
 */
object UserContactInfoAndPrefsRefreshSuccess
