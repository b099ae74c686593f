/*
 * Says which cost check failed, with NONE meaning there is no cost error.
 */
package com.norrino.pros.profile.projects.addeditproject

enum class CostErrorType {
    MIN_COST_ERROR,
    MAX_COST_ERROR,
    COST_ERROR,
    NONE,
}
