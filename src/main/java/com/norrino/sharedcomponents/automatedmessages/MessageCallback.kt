/*
 * Declares one no-argument callback that implementers run when triggered.
 */
package com.norrino.sharedcomponents.automatedmessages

interface MessageCallback {
    fun onTrigger()
}
