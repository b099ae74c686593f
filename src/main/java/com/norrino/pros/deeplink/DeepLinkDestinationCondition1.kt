/*
 * Route condition that holds unconditionally, on every evaluation.
 */
package com.norrino.pros.deeplink

internal val DeepLinkDestinationCondition1: () -> Boolean = { true }
