/*
 * Carries what the performance view binds: the screen state, the reviews model, four visibilities
 * and the provider's name.
 */
package com.pelvatia.sp.ui.account.dashboard

data class PerformanceViewModel(
    val performanceScreenState: PerformanceScreenState,
    val reviewsViewModelItemModel: PerformanceReviewsViewModel,
    val progressVisibility: Int,
    val contentVisibility: Int,
    val errorVisibility: Int,
    val advertiseWithUsVisibility: Int,
    val spName: String
)
