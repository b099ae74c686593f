package com.norrino.pros.connectivity

/**
 * Views that should be informed of connectivity changes must implement this interface.
 */
interface InformConnectivityView {
    /**
     * Implement this to handle the method.
     *
     * @param isConnected (Required)
     * - True if there is a connection to the internet.
     * - False if there is no connection to the internet.
     */
    fun informConnectivity(isConnected: Boolean)
}
