/*
 * Callback interface that receives an address string when the environment changes.
 */
package com.norrino.library.ui

interface OnEnvironmentChangedCallback {
    fun onEnvironmentChanged(ip: String)
}
