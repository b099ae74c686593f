/*
 * Reduces My Business screen actions into new copies of the screen state and returns the state
 * unchanged for any other action. Each profile, review count, leaf page and category star request
 * sets its own loading flag and clears its error flag, and the matching response or error clears
 * loading and records the data or the failure. A profile response also derives sorted, opt-in
 * filtered categories and the service-area postal codes that are not advertised, after writing
 * star ratings already in the state into the response's category metrics.
 */
package com.pelvatia.sp.feature.mybusiness.domain

import com.pelvatia.sp.data.redux.api.mobile.GetUserSuccess
import com.pelvatia.sp.data.redux.api.mobile.UpdateUserSuccess

/**
 * Both user fetch and user update successes overwrite contactInfo with the user they carry.
 */
fun reduceMyBusinessScreenState(state: MyBusinessScreenState, action: Any): MyBusinessScreenState = when (action) {
    is MyBusinessProfileRequest                  -> state.copy(serviceProviderId = action.spId, zipCode = action.zipCode, profileError = false, myBusinessLoading = true)
    is MyBusinessProfileResponse                 -> reduceMyBusinessProfileLoadedSuccess(state, action)
    is MyBusinessProfileError                    -> state.copy(profileError = true, myBusinessLoading = false)
    is MyBusinessReviewGradeCountRequest         -> state.copy(reviewCountError = false, reviewCountLoading = true)
    is MyBusinessReviewGradeCountResponse        -> state.copy(reviewCountError = false, reviewCountLoading = false, overallReviewCount = action.reviewCount, starRating = action.starRating)
    is MyBusinessReviewGradeCountError           -> state.copy(reviewCountError = true, reviewCountLoading = false)
    is MyBusinessProfileLeafPageRequest          -> state.copy(leafPageError = false, leafPageLoading = true)
    is MyBusinessProfileLeafPageResponse         -> state.copy(leafPageError = false, leafPageLoading = false, leafSlugs = action.leafSlugs)
    is MyBusinessProfileLeafPageError            -> state.copy(leafPageError = true, leafPageLoading = false)
    is MyBusinessCategoryStarRatingRequest      -> state.copy(categoryStarError = false, categoryStarLoading = true)
    is MyBusinessCategoryStarRatingResponse     -> state.copy(categoryStarError = false, categoryStarLoading = false, categoryStarRatings = action.starRatingResults)
    is MyBusinessCategoryStarRatingError        -> state.copy(categoryStarError = true, categoryStarLoading = false)
    is MyBusinessScreenActionCreator.UpdateIntercomUnreadCount -> state.copy(intercomUnreadCount = action.count)
    is GetUserSuccess                           -> state.copy(contactInfo = action.user)
    is UpdateUserSuccess                        -> state.copy(contactInfo = action.user)
    else                                        -> state
}

/**
 * filterCategories reads the state from before this copy, so only star ratings received earlier
 * are applied to the new metrics.
 */
fun reduceMyBusinessProfileLoadedSuccess(state: MyBusinessScreenState, action: MyBusinessProfileResponse): MyBusinessScreenState = state.copy(
    response = action.response,
    profileError = false,
    myBusinessLoading = false,
    filteredCategories = filterCategories(action, state),
    categoryMetrics = action.categoryMetrics,
    serviceAreaPostalCodes = action.serviceAreas,
    advertisingPostalCodes = action.advertisingAreas,
    nonAdvertisingServiceAreaPostalCodes =  reduceNonAdvertisingServiceAreaPostalCodes(action),
    awards = action.ssaAwards
)

// region response reduction helpers
/**
 * Filters categories: The MB categories for SP are all categories listed on their profile (overall), sorted by
 * number of reviews, most first. A category with a category metric that has opt ins is kept only when the last
 * "all" opt in of its metric is on (or there is no such opt in). Categories without opt ins do not get filtered.
 */
fun filterCategories(action: MyBusinessProfileResponse, state: MyBusinessScreenState): List<ServiceProviderCategory> {
    // Ratings are written into the response's metric objects themselves, so the categoryMetrics
    // stored in the state carry them too.
    val categoryMetrics = applyCategoryStarRatings(action.categoryMetrics, state)
    // Sorting happens before filtering and is stable, so categories with equal review counts keep
    // their profile order.
    return action.response.overallCategories
        .asSequence()
        .sortedByDescending { it.numberOfReviews }
        .filter { category ->

        val hasOptIns = categoryMetrics.any { it.categoryId == category.id && it.optIns.isNotEmpty() }
        if (hasOptIns) {
            // Only the first metric with this id is checked, while hasOptIns matched any metric
            // with it; opt ins [all=true, all=false] drop the category, and [all=false, all=true]
            // keep it.
            val hasGlobalOptInForCurrentCategory = categoryMetrics.firstOrNull { it.categoryId == category.id }?.optIns?.lastOrNull { it.optInType == "all" }?.value
            return@filter hasGlobalOptInForCurrentCategory ?: true
        } else {
            return@filter true
        }
    }.toList()
}

fun reduceNonAdvertisingServiceAreaPostalCodes(action: MyBusinessProfileResponse): List<String> {
    // Removes every occurrence of an advertised code: service areas [A, B, B] minus advertising
    // [B] gives [A].
    return action.serviceAreas.minus(action.advertisingAreas)
}

/**
 * Apply the star ratings held in the state to the matching category metrics
 */
fun applyCategoryStarRatings(categoryMetrics: List<CategoryMetric>, state: MyBusinessScreenState): List<CategoryMetric> {
    // Each rating updates every metric with the same category id, metrics whose categoryMetric is
    // null are skipped, and a later rating for the same id overwrites an earlier one.
    state.categoryStarRatings.forEach { categoryStarRating ->
        categoryMetrics.filter { it.categoryId == categoryStarRating.id }.forEach { categoryMetric ->
            categoryMetric.categoryMetric?.overallGpa = categoryStarRating.displayStarRating
        }
    }

    return categoryMetrics
}
// endregion
