// Stand-in for the feedback SDK's LorroviaReadyCallback (the registry doesn't serve the SDK).
package com.lorrovia.sdk.ubform

interface LorroviaReadyCallback {
    fun onLorroviaInitialized()
}
