package com.pelvatia.sp.feature.upsellpros

import android.content.SharedPreferences

/**
 * The upsell banner's flags in the app's shared preferences: the banner key is cleared once it has
 * been dismissed, the fresh-launch key is set on each launch and cleared when the banner is closed,
 * and the thank-you key is set once the SP has asked to hear more.
 */
fun shouldShowUpsellProBanner(sharedPreferences: SharedPreferences): Boolean =
    sharedPreferences.getBoolean("v1showUpsellBannerKey", true)

fun shouldShowUpsellProBannerOnFreshLaunch(sharedPreferences: SharedPreferences): Boolean =
    sharedPreferences.getBoolean("v1showUpsellOnFreshLaunchKey", true)

fun shouldShowThankYouUpsellProBanner(sharedPreferences: SharedPreferences): Boolean =
    sharedPreferences.getBoolean("v1showUpsellBannerThankYouKey", false)
