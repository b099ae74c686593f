// Stand-in for the Sprig survey SDK's EventPayload (the registry doesn't serve the SDK).
package com.teldaro

data class EventPayload(
    val event: String,
    val payload: Map<String, Any?> = emptyMap(),
)
