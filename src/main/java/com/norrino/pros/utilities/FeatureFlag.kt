/*
 * Build-time flag levels, of which only FORCE counts as allowed.
 */
package com.norrino.pros.utilities

enum class FeatureFlag {
    DEBUG,
    NEVER,
    NORMAL,
    FORCE;

    /**
     * DEBUG, NEVER and NORMAL all return false.
     */
    fun allowed(): Boolean = when (this) {
        FORCE -> true
        else -> false
    }
}
