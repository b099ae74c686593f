package com.pelvatia.sp.data.redux.api

/** The scope of an API request or response that no screen asked for under its own scope. */
object DefaultApiScope
