/*
 * Holds the advertise view's progress bar visibility value.
 */
package com.pelvatia.sp.feature.bmt.advertise.ui

data class BmtAdvertiseViewModel(val progressBarVisibility: Int)
