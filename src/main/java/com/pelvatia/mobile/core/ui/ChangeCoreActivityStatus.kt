package com.pelvatia.mobile.core.ui

/** Dispatched by [CoreActivity] at each step of its life. */
data class ChangeCoreActivityStatus(val coreActivityStatus: CoreActivityStatus)
