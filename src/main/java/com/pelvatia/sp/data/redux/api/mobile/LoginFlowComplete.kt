package com.pelvatia.sp.data.redux.api.mobile

/** Sign-in and the steps after it are done. */
object LoginFlowComplete
