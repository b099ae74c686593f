package com.norrino.pros

import stubs.backend.BackendServer

/**
 * The backend stand-in that RobolectricUnifiedApp points the app at: one for all the starts in a
 * sandbox, at one address, since the started app keeps process-wide singletons (AppPropertyManager
 * and its client among them) that hold the address of the first start.
 */
object StartBackend {
    var server: BackendServer = BackendServer().start()
        private set

    /** Runs [block] while the backend gives no answer at all, then starts it again at its address. */
    fun down(block: () -> Unit) {
        val port = server.host.substringAfterLast(':').toInt()
        server.close()
        try {
            block()
        } finally {
            server = BackendServer(port).start()
        }
    }
}
