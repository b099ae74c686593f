/*
 * Builds what the performance screen shows from the redux AppState. toPerformanceViewModel reads
 * the performance tab, unread counts and session into a PerformanceViewModel, which holds a
 * reviews block and the progress, content and error visibility. buildPerformanceViewModel then
 * turns that model into ordered adapter rows: an optional contacts row, a fixed header, the
 * visible category groups, and the reviews row last.
 */
@file:JvmName("PerformanceViewKt")

package com.pelvatia.sp.ui.account.dashboard

import android.view.View
import com.pelvatia.mobile.core.ui.recyclerview.CommonAdapterViewModel
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState

fun PerformanceViewModel.buildPerformanceViewModel(): MutableList<CommonAdapterViewModel> {
    val viewModels = ArrayList<CommonAdapterViewModel>()
    // The contacts row is added only when metrics exist, while the header and reviews rows are
    // always added, so null metrics give a list of two rows.
    if (performanceScreenState.categoryGroupMetrics != null) {
        viewModels.add(ContactsTypeItemViewModel(
            performanceScreenState.categoryGroupMetrics.aggregatedContactCount,
            performanceScreenState.categoryGroupMetrics.contactTypeMetrics)
        )
    }
    viewModels.add(HeaderTypeItemViewModel("Breakdown by Category Group"))
    performanceScreenState.categoryGroupMetrics?.also {
        val sortableCategoryList = ArrayList<CategoryGroupTypeItemViewModel>()
        for (categoryGroup in it.categoryGroupMetrics) {
            if(categoryGroup.isVisibleOnPerformanceTab()) {
                sortableCategoryList.add(CategoryGroupTypeItemViewModel(
                    categoryGroup.aggregatedContactCount,
                    categoryGroup.contactTypeMetrics,
                    categoryGroup.categoryGroup,
                    categoryGroup.categoryGroup.hasAdvertisingIn,
                    categoryGroup.categoryGroup.name))
            }
        }
        // Do a sort only if there are two or more elements
        if (sortableCategoryList.size > 1) {
            // Sorting ascending by hasAdvertisingIn and then reversing gives descending order, and
            // the reverse also flips ties; for example, groups A, B, C with keys x, y, y, where x
            // < y, end up as C, B, A.
            sortableCategoryList.sortBy { c-> c.hasAdvertisingIn }
            sortableCategoryList.reverse()
        }
        viewModels.addAll(sortableCategoryList)
    }
    viewModels.add(MetricTypeItemViewModel(reviewsViewModelItemModel))

    return viewModels
}

fun toPerformanceViewModel(state: AppState): PerformanceViewModel {
    val performanceTabState = state.accountScreenPerformanceTab

    val metricsMap = performanceTabState.reviewsMetric
    val isAdvertiser = performanceTabState.isAdvertiser
    // Any one of the four loading flags counts as loading, and any one of the four error flags
    // counts as an error.
    val isLoading = performanceTabState.metricsLoading
            || performanceTabState.spDetailsLoading
            || performanceTabState.userSpDetailsLoading
            || performanceTabState.serviceProviderMetricsLoading
    val showError = performanceTabState.metricsError
            || performanceTabState.spDetailsError
            || performanceTabState.userSpDetailsError
            || performanceTabState.serviceProviderMetricsError
    val newReviewMetrics = state.unreadCounts.reviewsUnreadCount
    val rating = performanceTabState.starRating
    val reviewMetrics = PerformanceReviewsViewModel(
        R.string.dashboard_reviews_title,
        R.string.dashboard_all_time,
        toMetricItemModel(
            newReviewMetrics,
            R.string.dashboard_reviews_new_review,
            R.string.dashboard_reviews_new_reviews
        ),
        RatingBarModel(rating),
        toMetricItemModel(
            metricsMap?.overallReviewCount ?: 0L,
            R.string.dashboard_reviews_total_review,
            R.string.dashboard_reviews_total_reviews
        ),
        visibleIfTrue(isAdvertiser),
        showError
    )
    // Loading takes priority: the spinner shows whenever loading, content shows only when neither
    // loading nor failed, and the error layout shows only on a failure after loading ends.
    return PerformanceViewModel(
        performanceScreenState = performanceTabState,
        reviewsViewModelItemModel = reviewMetrics,
        progressVisibility = visibleIfTrue(isLoading),
        contentVisibility = visibleIfTrue(!isLoading && !showError),
        errorVisibility = visibleIfTrue(showError && !isLoading),
        View.GONE,
        spName = state.session.sp?.name.orEmpty()
    )
}

fun toMetricItemModel(value: Long, labelSingle: Int, labelPlural: Int): MetricItemModel {
    // Only exactly 1 takes the singular label; 0 and 2 both take the plural.
    val labelText = if (value == 1L) {
        labelSingle
    } else {
        labelPlural
    }
    return MetricItemModel(labelText, value.toString())
}
