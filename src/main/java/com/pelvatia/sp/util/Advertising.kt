package com.pelvatia.sp.util

/** Whether a provider's advertising status (officehome's UserServiceProvider) is an advertiser's. */
fun isAdvertiser(advertisingStatus: String?): Boolean = advertisingStatus.equals("Advertiser", ignoreCase = true)
