package com.pelvatia.mobile.core.flow

interface HandlesBack {
    /** True when the back press was consumed. */
    fun onBackPressed(): Boolean
}
