/*
 * Holds two shared animation NavOptions, built once when the file loads, and several aliases that
 * return those same instances. The two NavController helpers first look up the action on the
 * current destination and navigate only when it exists. Otherwise, including when there is no
 * current destination, they return null.
 */
package com.norrino.pros.utilities.kotlinextensions

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.norrino.library.R

/**
 * Forward navigation and pops each get their own pair of animations.
 */
val withDefaultTransitionNavOptions: NavOptions = NavOptions.Builder()
    .setEnterAnim(R.anim.in_right)
    .setExitAnim(R.anim.out_left)
    .setPopEnterAnim(R.anim.in_left)
    .setPopExitAnim(R.anim.out_right)
    .build()

/**
 * Pop animations are left unset, and these animations come from the app module's R rather than the
 * library's.
 */
val withVerticalTransitionNavOptions: NavOptions = NavOptions.Builder()
    .setEnterAnim(com.norrino.pros.R.anim.slide_and_fade_in_from_bottom)
    .setExitAnim(com.norrino.pros.R.anim.slide_out_top)
    .build()

// Navigates with the action only if the current destination defines it; returns null otherwise.
fun NavController.popBackStackToAction(@IdRes actionId: Int): Unit? =
    currentDestination?.getAction(actionId)?.let { navigate(actionId) }

// Navigates with the directions only if the current destination defines their action; returns null otherwise.
fun NavController.popBackStackToDestination(destination: NavDirections): Unit? =
    currentDestination?.getAction(destination.actionId)?.let { navigate(destination) }

fun getDefaultTransitionNavOptions(): NavOptions = withDefaultTransitionNavOptions

fun getVerticalTransitionNavOptions(): NavOptions = withVerticalTransitionNavOptions

fun defaultNavOptions(): NavOptions = withDefaultTransitionNavOptions

fun defaultTransitionNavOptions(): NavOptions = withDefaultTransitionNavOptions

/**
 * The rename stops this getter from clashing on the JVM with getDefaultTransitionNavOptions()
 * above.
 */
@get:JvmName("defaultTransitionNavOptionsValue")
val defaultTransitionNavOptions: NavOptions get() = withDefaultTransitionNavOptions
