package com.pelvatia.sp.data.redux.session

import com.pelvatia.sp.data.redux.AppState

/** The store's dispatch, as async actions receive it. */
typealias Dispatch = (Any) -> Unit

/** Reads the store's current state, as async actions receive it. */
typealias AppStateProvider = () -> AppState
