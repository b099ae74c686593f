package com.norrino.pros.recommendations

import com.norrino.pros.recommendations.data.RecommendationViewObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Joins the cards' flows into one list, ordered by the categories' priority: a source that has
 * no card (null) or failed is left out, so one failing card does not hide the others.
 */
fun recommendationsCombine(
    flows: Array<Flow<Result<RecommendationViewObject?>>>
): Flow<Result<List<RecommendationViewObject>>> =
    combine(*flows) { results ->
        Result.success(
            results.mapNotNull { it.getOrNull() }.sortedBy { it.categoryPriority }
        )
    }
