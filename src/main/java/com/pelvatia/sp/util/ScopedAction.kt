package com.pelvatia.sp.util

/** An action meant for the part of the state that shares its scope (see reduceScoped). */
interface ScopedAction {
    val scope: Any
}
