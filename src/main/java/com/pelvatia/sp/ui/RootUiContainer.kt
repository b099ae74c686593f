/*
 * Root navigation container: it gets the app store by injection and maps each AppState to its
 * rootNavigation for display.
 */
package com.pelvatia.sp.ui

import android.content.Context
import android.util.AttributeSet

import com.pelvatia.mobile.core.navigation.Navigation
import com.pelvatia.mobile.core.navigation.UiContainer
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState

import javax.inject.Inject

class RootUiContainer(context: Context, attrs: AttributeSet): UiContainer<AppState>(context, attrs) {

    @Inject override lateinit var store: Store<AppState, Any>
    override val mapping: (AppState) -> Navigation = { appState -> appState.rootNavigation }

    init {
        // This fills the lateinit store during construction, so any read of store before this call
        // would throw.
        DaggerService.getAppComponent(context).inject(this)
    }
}
