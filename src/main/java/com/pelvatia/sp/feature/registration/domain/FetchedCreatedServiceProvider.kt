package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.sp.data.redux.session.SessionServiceProvider

/** The new business as the session holds it, fetched after it was created or claimed. */
data class FetchedCreatedServiceProvider(val serviceProvider: SessionServiceProvider)
