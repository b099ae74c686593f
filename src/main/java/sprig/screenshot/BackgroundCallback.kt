/*
 * Zero-argument callback that forwards each call to the receiver's onBackground.
 */
package sprig.screenshot

internal class BackgroundCallback(val receiver: LeadMessageNavigation) : () -> Unit {
    override fun invoke() {
        receiver.onBackground()
    }
}
