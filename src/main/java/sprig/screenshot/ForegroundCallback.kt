/*
 * Zero-argument callback that forwards each call to the receiver's onForeground.
 */
package sprig.screenshot

internal class ForegroundCallback(val receiver: LeadMessageNavigation) : () -> Unit {
    override fun invoke() {
        receiver.onForeground()
    }
}
