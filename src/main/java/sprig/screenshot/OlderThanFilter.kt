/*
 * Predicate that is true for events stamped before currentTime minus olderThan; with 1000 and 300,
 * timestamps below 700 match.
 */
package sprig.screenshot

import sprig.capture.events.EventDigest

internal class OlderThanFilter(val currentTime: Long, val olderThan: Long) : (EventDigest) -> Boolean {
    override fun invoke(event: EventDigest): Boolean {
        return event.timestamp < (currentTime - olderThan)
    }
}
