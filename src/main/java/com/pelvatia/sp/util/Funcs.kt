/*
 * Selector functions that read single slices of AppState: navigation, session, bottom-bar root
 * state and inbox feature availability.
 */
package com.pelvatia.sp.util

import com.pelvatia.mobile.core.navigation.Navigation
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.SessionState

fun toNavigationState(appState: AppState): Navigation = appState.rootNavigation

fun toSessionState(appState: AppState): SessionState = appState.session

fun toBottomNavBarState(appState: AppState): Boolean = appState.rootNavigation.top.key.isRootScreen

/**
 * True only when the mobile feature flags contain "inbox".
 */
fun toMessagesNavBarState(appState: AppState): Boolean =
    appState.featureFlagsState.mobileFlags.contains("inbox")
