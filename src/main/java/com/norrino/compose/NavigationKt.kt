/*
 * Registers a navigation destination with fixed 200 ms horizontal slide-and-fade transitions.
 * Forward navigation moves screens leftward and popping moves them rightward, so the entering and
 * leaving screens travel together. The content receives the back stack entry unchanged.
 */
package com.norrino.compose

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.defaultAnimatedComposable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: @Composable (NavBackStackEntry) -> Unit,
) {
    // Shared by the four slides; the fades use separate tweens of the same 200 ms, so both parts
    // of each transition finish together.
    val animSpec = tween<IntOffset>(200)

    // Offset lambdas get the full width in pixels: on a 1080 px screen, forward enter starts at
    // 1080 and exit ends at -1080, while pop enter starts at -1080 and pop exit ends at 1080.
    composable(
        route = route,
        arguments = arguments,
        enterTransition = {
            slideInHorizontally(
                animationSpec = animSpec,
                initialOffsetX = { it },
            ) +
            fadeIn(
                animationSpec = tween(200),
            )
        },
        exitTransition = {
            slideOutHorizontally(
                animationSpec = animSpec,
                targetOffsetX = { -it },
            ) +
            fadeOut(
                animationSpec = tween(200),
            )
        },
        popEnterTransition = {
            slideInHorizontally(
                animationSpec = animSpec,
                initialOffsetX = { -it },
            ) +
            fadeIn(
                animationSpec = tween(200),
            )
        },
        popExitTransition = {
            slideOutHorizontally(
                animationSpec = animSpec,
                targetOffsetX = { it },
            ) +
            fadeOut(
                animationSpec = tween(200),
            )
        },
        content = { navBackStackEntry -> content(navBackStackEntry) },
    )
}
