package com.pelvatia.sp.data.redux.session

/** The session's service providers are being refreshed. */
object UpdateSessionSPsRequest

/** The session's service providers were refreshed; reducers read them as [serviceProviders]. */
data class UpdateSessionSPsSuccess(val sps: List<SessionServiceProvider>) {
    val serviceProviders: List<SessionServiceProvider> get() = sps
}

/** The session's service providers could not be refreshed. */
data class UpdateSessionSPsFailed(val error: Throwable)
