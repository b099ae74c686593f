/*
 * Supplies a Timber tree tagged MESSAGING_V2, re-tagged on each access.
 */
package com.obridex.androidmessaging.v2.core.data.analytics

import timber.log.Timber

const val MESSAGING_TAG = "MESSAGING_V2"

val messagingLog: Timber.Tree
    get() = Timber.tag(MESSAGING_TAG)
