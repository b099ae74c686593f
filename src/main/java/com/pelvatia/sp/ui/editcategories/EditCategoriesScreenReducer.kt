/*
 * Pure reducer functions that turn each screen action into a new EditCategoriesScreenState.
 * reduceEditCategoriesScreenState dispatches on the action's type. Entry and reload-success
 * actions rebuild the whole state, reorder categories against the metrics, and clear loading.
 * Toggle and remove actions edit a copy of the current state and mark it changed. Any other action
 * can only change the loading flag.
 */
package com.pelvatia.sp.ui.editcategories

import com.pelvatia.sp.feature.mybusiness.domain.CategoryMetric
import com.pelvatia.sp.feature.mybusiness.domain.CategoryMetricData
import com.pelvatia.sp.feature.mybusiness.domain.CategoryOptIn
import com.pelvatia.sp.feature.mybusiness.domain.GradeCount
import com.pelvatia.sp.feature.mybusiness.domain.Rating
import com.pelvatia.sp.feature.mybusiness.domain.ServiceProviderCategory

/**
 * Toggle and remove set categoriesChanged to true. The two rebuild branches start from a fresh
 * state, so earlier flags are dropped.
 */
fun reduceEditCategoriesScreenState(
    state: EditCategoriesScreenState,
    action: Any
): EditCategoriesScreenState =
    when (action) {
        is ToEditCategoriesScreen -> reduceToEditCategoriesScreen(action)
        is ReloadCategoriesSuccess -> reduceReloadCategoriesSuccess(action)
        is ToggleCategoryOptInOut -> reduceToggleCategoryOptInOut(action, state)
        is RemoveCategory -> state.copy(
            categories = reduceRemoveCategory(action, state),
            categoriesChanged = true
        )
        else -> state.copy(
            isLoading = reduceIsLoading(state.isLoading, action)
        )
    }

fun reduceToEditCategoriesScreen(
    action: ToEditCategoriesScreen
): EditCategoriesScreenState {
    // The previous state is ignored. categoriesChanged and recyclerViewState take their defaults,
    // so entering the screen never counts as a change.
    return EditCategoriesScreenState(
        categories = reduceCategories(action.categories, action.categoryMetrics),
        categoryMetrics = action.categoryMetrics,
        isLoading = false
    )
}
fun reduceReloadCategoriesSuccess(
    action: ReloadCategoriesSuccess
): EditCategoriesScreenState {
    // A null categoryMetric in the response stays null, so that category later sorts as having no
    // recent grade.
    val categoryMetrics = action.getCategoriesMetricsResponse.categoriesWithDetails.map { it ->
        CategoryMetric(
            categoryId = it.categoryId,
            name = it.name,
            categoryMetric = it.categoryMetric?.let{
                CategoryMetricData(
                    overallGpa = it.overallGpa,
                    overallGrade = it.overallGrade,
                    overallReviewCount = it.overallReviewCount,
                    recentReviewCount = it.recentReviewCount,
                    recentGpa = it.recentGpa,
                    recentGrade = it.recentGrade
                )
            },
            optIns = it.optIns.map{
                CategoryOptIn(
                    optInType = it.optInType,
                    value = it.value
                )
            }
        )
    }
    val categories = action.serviceProviderResponse.overallCategories.map {
        ServiceProviderCategory(
            id = it.id,
            name = it.name,
            numberOfReviews = it.numberOfReviews,
            hasCoupons = it.hasCoupons,
            ratings = it.ratings.map { rating -> Rating(rating.name, rating.grade) },
            counts = it.counts.map { count -> GradeCount(count.grade, count.count) }
        )
    }
    // The scrollToBottom flag from the action is stored as categoriesChanged.
    return EditCategoriesScreenState(
        categories = reduceCategories(categories, categoryMetrics),
        categoryMetrics = categoryMetrics,
        isLoading = false,
        categoriesChanged = action.scrollToBottom
    )
}

// Categories with a recent grade come first, then those with most reviews.
fun reduceCategories(
    categories: List<ServiceProviderCategory>,
    metrics: List<CategoryMetric>
): List<ServiceProviderCategory> {
    // The first key is a Boolean, and false sorts before true. A missing metric or a null
    // recentGrade counts as "N". For example, grade "A" with 3 reviews sorts ahead of no grade
    // with 10 reviews. The sort is stable, so ties keep their input order.
    return  categories
        .asSequence()
        .sortedWith(
            compareBy<ServiceProviderCategory> { category ->
                (metrics.firstOrNull { it.categoryId == category.id }?.categoryMetric?.recentGrade ?: "N") == "N"
            }.thenByDescending { category ->
                category.numberOfReviews
            }
        )
        .toList()
}

fun reduceToggleCategoryOptInOut(
    action: ToggleCategoryOptInOut,
    state: EditCategoriesScreenState
): EditCategoriesScreenState {
    // Only the metrics change here; the category list and its order stay as they were.
    return state.copy(
        categoryMetrics = reduceCategoryOptInOutMetrics(action.categoryId, state.categoryMetrics),
        categoriesChanged = true
    )
}

fun reduceRemoveCategory(
    action: RemoveCategory,
    state: EditCategoriesScreenState
): List<ServiceProviderCategory> {
    val existingCategory = state.categories.firstOrNull { it.id == action.categoryId }
    // Subtracting removes the first element equal to the match. An unknown id returns the list
    // unchanged.
    return existingCategory?.let{state.categories - it} ?: state.categories
}

fun reduceCategoryOptInOutMetrics(
    categoryId: Long,
    metrics: List<CategoryMetric>
): List<CategoryMetric> {
    val existingMetric = metrics.lastOrNull { it.categoryId == categoryId }
    return existingMetric?.let{metric ->
        val value = !(metric.optIns.lastOrNull { optIn -> optIn.optInType == "all" }?.value ?: true)
        // Every other opt-in type on this metric is dropped in favour of the single "all" entry.
        val updatedMetric = metric.copy(optIns = listOf(CategoryOptIn(optInType = "all", value = value)))
        // The updated metric moves to the end of the list.
        metrics - metric + updatedMetric
    } ?: metrics
}

/**
 * A request turns loading on and a failure turns it off. Any other action leaves it unchanged.
 */
private fun reduceIsLoading(state: Boolean, action: Any): Boolean =
    when (action) {
        is ReloadCategoriesRequest -> true
        is ReloadCategoriesFailed -> false
        else -> state
    }
