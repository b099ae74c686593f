/*
 * Holds the store page address that a positive rating tap opens.
 */
@file:JvmName("AppReviewBarViewEventHandlerKt")

package com.pelvatia.sp.ui.appreviewbar

const val STORE_URL = "https://play.google.com/store/apps/details?id=com.example.reviewapp"
