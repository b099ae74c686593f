package com.pelvatia.mobile.core

/** An action or state that belongs to one scope. */
interface Scoped {
    val scope: Any
}
