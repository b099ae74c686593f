package com.pelvatia.sp.data.redux.session

/** Scope of the session's cached cid. */
object CidScope

/** Scope of the session's cached epid. */
object EpidScope
