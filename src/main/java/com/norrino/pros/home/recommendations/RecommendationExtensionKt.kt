/*
 * Returns the 1-based position of the first item with the receiver's category (the second item
 * gives 2), or -1 when no item matches.
 */
package com.norrino.pros.home.recommendations

import com.norrino.pros.recommendations.data.RecommendationCategory
import com.norrino.pros.recommendations.data.RecommendationViewObject

fun RecommendationCategory?.findPosition(list: List<RecommendationViewObject>): Int {
    return list.find { it.category == this }?.let { recommendation ->
        list.indexOf(recommendation) + 1
    } ?: -1
}
