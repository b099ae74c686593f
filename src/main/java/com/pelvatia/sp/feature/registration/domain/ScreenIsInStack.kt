package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.core.flow.UiKey
import com.pelvatia.sp.data.redux.AppState

/** True when the screen is on top of the root navigation or anywhere in its backstack. */
fun screenIsInStack(state: AppState, screen: UiKey): Boolean =
    state.rootNavigation.top.key == screen || state.rootNavigation.backstack.contains(screen)
