/*
 * Two header flow values, so a when over them can cover both without an else branch.
 */
package com.norrino.pros.home.header.views

enum class HomeHeaderFlows {
    SWITCH_BUSINESSES_CLICKED,
    NONE,
}
