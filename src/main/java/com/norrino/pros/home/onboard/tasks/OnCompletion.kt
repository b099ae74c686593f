/*
 * Pairs an optional Store with optional Analytics; either may be null.
 */
package com.norrino.pros.home.onboard.tasks

data class OnCompletion(val store: Store?, val analytics: Analytics?)
