package com.pelvatia.mobile.core

import com.pelvatia.mobile.rxredux.Store

/** Keeps part of the state outside the store: puts it into a state, and saves what changes. */
interface DataStore<S> {

    fun subscribe(store: Store<S, Any>)

    fun updateState(state: S): S
}
