/*
 * Names the kinds of animation a screen change can use, with one boolean shortcut per kind.
 */
package com.pelvatia.mobile.core.flow

enum class Transition {
    EAST_WEST,
    NORTH_SOUTH,
    FADE,
    NONE;

    val isEastWest: Boolean get() = this == EAST_WEST
    val isNorthSouth: Boolean get() = this == NORTH_SOUTH
    val isFade: Boolean get() = this == FADE
    val isNone: Boolean get() = this == NONE
}
