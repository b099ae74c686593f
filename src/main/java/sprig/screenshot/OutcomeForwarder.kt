/*
 * Wraps a completion handler and passes every DigestResult to it unchanged.
 */
package sprig.screenshot

import sprig.result.DigestResult

internal class OutcomeForwarder(private val completionHandler: (DigestResult) -> Unit) : (DigestResult) -> Unit {
    override fun invoke(digestResult: DigestResult) {
        completionHandler(digestResult)
    }
}
