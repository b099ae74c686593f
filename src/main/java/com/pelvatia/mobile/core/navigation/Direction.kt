/*
 * Names the direction a navigation transition takes.
 */
package com.pelvatia.mobile.core.navigation

enum class Direction {
    FORWARD, BACKWARD, REPLACE
}
